package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.mylanguageapps.easyhindi.R;

/**
 * The keyboard's settings, read from the default preferences: its theme, chosen in the theme screen
 * or the settings screen.
 */
public class KeyboardSettings {
    public static final String THEME_KEY = "pref_keyboard_theme_id";

    public final int themeId;
    public final String themeName;

    public KeyboardSettings(Context context) {
        Resources resources = context.getResources();
        int[] ids = resources.getIntArray(R.array.keyboard_theme_ids);
        String[] names = resources.getStringArray(R.array.keyboard_theme_names);
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString(THEME_KEY, String.valueOf(ids[0]));
        int id = ids[0];
        String name = names[0];
        for (int i = 0; i < ids.length; i++) {
            if (String.valueOf(ids[i]).equals(stored)) {
                id = ids[i];
                name = names[i];
            }
        }
        themeId = id;
        themeName = name;
    }

    public static KeyboardSettings getInstance(Context context) {
        return new KeyboardSettings(context);
    }

    public static KeyboardSettings getKeyboardTheme(Context context) {
        return new KeyboardSettings(context);
    }

    public static void saveThemeId(int themeId, SharedPreferences prefs) {
        prefs.edit().putString(THEME_KEY, String.valueOf(themeId)).apply();
    }
}
