/*
 * Stores and reads one boolean in a private SharedPreferences file: whether the feed is shown as a
 * list or a grid.
 */
package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

public class ViewPrefs {
    /**
     * The fields are static, so each new instance replaces them, and all instances read and write
     * through the most recently created preferences and editor.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    public ViewPrefs(Context context){
        prefs = context.getSharedPreferences("Urdu NewsItem", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // Toggle view between list and Grid
    public boolean isListMode(){
        // A missing value defaults to true, so list mode is used until it is set otherwise.
        return prefs.getBoolean("isList", true);
    }

    public void setListMode(boolean isListMode){
        editor.putBoolean("isList", isListMode);
        // commit writes synchronously on the calling thread; its success flag is ignored.
        editor.commit();
    }
}
