/*
 * Applies a tapped row's theme: saves its id to the default shared preferences, then updates the
 * activity's and the adapter's copies and rebinds every row so the mark moves.
 */
package com.android.inputmethodcommon;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import com.android.inputmethod.keyboard.KeyboardSettings;

/**
 * A tapped theme becomes the keyboard's theme.
 */
class ThemeClickListener {
    final ThemeSettingsActivity activity;
    final int[] themeIds;
    final String[] themeImages;
    final Context context;

    ThemeClickListener(ThemeSettingsActivity activity, int[] themeIds, String[] themeImages, Context context) {
        this.activity = activity;
        this.themeIds = themeIds;
        this.themeImages = themeImages;
        this.context = context;
    }

    void onClick(View view, int position) {
        // position indexes themeIds directly, so it must be a valid adapter position; -1 would
        // throw.
        KeyboardSettings.saveThemeId(themeIds[position], PreferenceManager.getDefaultSharedPreferences(context));
        activity.currentThemeId = themeIds[position];
        activity.themeAdapter.currentThemeId = themeIds[position];
        activity.themeAdapter.notifyDataSetChanged();
    }
}
