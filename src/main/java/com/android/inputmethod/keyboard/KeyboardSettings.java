package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.mylanguageapps.easyhindi.R;

/**
 * The keyboard's settings, read from the default preferences: its theme, chosen in the theme screen
 * or the settings screen, and the colour of the instant-message bubbles.
 */
public class KeyboardSettings {
    public static final String THEME_KEY = "pref_keyboard_theme_id";
    public static final String MESSAGE_COLOUR_KEY = "pref_message_colour";

    public final int themeId;
    public final String themeName;
    /** The bubble colour chosen in the settings ("#RRGGBB"), or "" for the theme's own. */
    public final String messageColorPreference;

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
        messageColorPreference = PreferenceManager.getDefaultSharedPreferences(context).getString(MESSAGE_COLOUR_KEY, "");
    }

    /**
     * The instant-message bubbles' colour for the given preference: the chosen one, else white on the
     * light theme and dark grey on the others.
     */
    public int getMessageColor(String preference, Context context) {
        if (!preference.isEmpty()) {
            return Color.parseColor(preference);
        }
        return themeName.equals("LXXLight") ? Color.WHITE : Color.DKGRAY;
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
