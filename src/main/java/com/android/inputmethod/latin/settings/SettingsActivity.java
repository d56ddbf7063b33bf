package com.android.inputmethod.latin.settings;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.android.inputmethod.keyboard.KeyboardSettings;
import com.mylanguageapps.easyhindi.R;

/**
 * The keyboard's settings screen: the preferences KeyboardSettings reads.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        int[] ids = getResources().getIntArray(R.array.keyboard_theme_ids);
        String[] values = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = String.valueOf(ids[i]);
        }
        ListPreference theme = new ListPreference(this);
        theme.setKey(KeyboardSettings.THEME_KEY);
        theme.setTitle("Keyboard theme");
        theme.setDialogTitle("Keyboard theme");
        theme.setEntries(R.array.keyboard_theme_names);
        theme.setEntryValues(values);
        theme.setDefaultValue(values[0]);
        theme.setSummary("%s");
        screen.addPreference(theme);
        ListPreference colour = new ListPreference(this);
        colour.setKey(KeyboardSettings.MESSAGE_COLOUR_KEY);
        colour.setTitle("Message colour");
        colour.setDialogTitle("Message colour");
        colour.setEntries(R.array.message_colour_names);
        colour.setEntryValues(R.array.message_colour_values);
        colour.setDefaultValue("");
        colour.setSummary("%s");
        screen.addPreference(colour);
        setPreferenceScreen(screen);
    }
}
