/*
 * Static helpers that turn date strings into Date objects and back with SimpleDateFormat. Each
 * call builds its own formatter, so calls share no formatter state. parseDate and formatDate
 * report failure by returning null, while convertDate lets ParseException reach the caller.
 */
package app.feed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Output uses the pattern yyyy-MM-dd HH:mm:ss in the default time zone. A null date makes
     * format throw, and the catch turns that into a null result.
     */
    public static String formatDate(Date date){
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try{
            return sdf.format(date);
        } catch(Exception e){
            return null;
        }
    }


    /**
     * Returns null when stringDate cannot be parsed with the given pattern; day and month names
     * are English.
     */
    public static Date parseDate(String stringDate, String dateFormat){
        DateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Date parsedDate;
        try {
            parsedDate=sdf.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
            parsedDate = null;
        }
        return parsedDate;
    }


    /**
     * Parses with dateFormat and reformats with newFormat, both in the default locale; a string
     * that does not match throws ParseException to the caller.
     */
    public static String convertDate(String stringDate, String dateFormat, String newFormat) throws ParseException {
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat(dateFormat);
        Date date=simpleDateFormat.parse(stringDate);
        SimpleDateFormat postFormatter = new SimpleDateFormat(newFormat);
        return postFormatter.format(date);
    }

    public static boolean isValidDate(String inDate, String dateformat) {
        boolean isValidDate=false;
        SimpleDateFormat dateFormat=new SimpleDateFormat(dateformat, Locale.ENGLISH);
        // Strict parsing rejects out-of-range fields such as a day of 32 instead of rolling them
        // into the next month. parse(String) may stop before the end of the text, so trailing text
        // after a match is still accepted.
        dateFormat.setLenient(false);
        try {
            dateFormat.parse(inDate);
            isValidDate= true;
        } catch (ParseException pe) {
            isValidDate= false;
        }
        return isValidDate;
    }
}
