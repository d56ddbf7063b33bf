/*
 * Checks DateUtils with explicit patterns: strict validation, parsing to a Date or null,
 * formatting, and converting between patterns with a ParseException on bad input.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void strictCheckRejectsOutOfRangeFields() {
        // A leap day passes only in a leap year, and day 32 and free text both fail. So validation
        // rejects out-of-range fields instead of rolling them over.
        assertTrue(DateUtils.isValidDate("2020-02-29", "yyyy-MM-dd"));
        assertFalse(DateUtils.isValidDate("2020-01-32", "yyyy-MM-dd"));
        assertFalse(DateUtils.isValidDate("2021-02-29", "yyyy-MM-dd"));
        assertFalse(DateUtils.isValidDate("yesterday", "yyyy-MM-dd"));
    }

    @Test
    public void parseGivesTheDateOrNull() {
        Date date = DateUtils.parseDate("2020-03-04 05:06:07", "yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        assertEquals(2020, calendar.get(Calendar.YEAR));
        // Calendar months start at zero, so March is compared as Calendar.MARCH, not 3.
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(4, calendar.get(Calendar.DAY_OF_MONTH));
        // formatDate takes no pattern and gives the year-month-day hour:minute:second form.
        assertEquals("2020-03-04 05:06:07", DateUtils.formatDate(date));
        assertNull(DateUtils.parseDate("not a date", "yyyy-MM-dd"));
    }

    @Test
    public void convertReformatsAndThrowsOnBadInput() throws ParseException {
        assertEquals("04/03/2020", DateUtils.convertDate("2020-03-04", "yyyy-MM-dd", "dd/MM/yyyy"));
        try {
            DateUtils.convertDate("4th March", "yyyy-MM-dd", "dd/MM/yyyy");
            // Reached only when convertDate threw nothing, which fails the test.
            throw new AssertionError("expected a ParseException");
        } catch (ParseException expected) {
            // the caller decides what a bad date means
        }
    }
}
