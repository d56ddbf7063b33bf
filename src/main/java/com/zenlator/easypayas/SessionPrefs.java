package com.zenlator.easypayas;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account and the product details, kept in the app's preferences.
 */
class SessionPrefs {
    private final SharedPreferences prefs;

    SessionPrefs(Context context) {
        prefs = context.getSharedPreferences("easypayas_session", Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    String getValue(String key) {
        return prefs.getString(key, "");
    }

    void setValue(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }
}
