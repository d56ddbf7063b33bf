/*
 * Shows the keyboard theme list, scrolled to the current theme. onCreate turns on PrefsStore
 * settings 0 to 4 and styles the header with a bundled font. It reads theme names, images,
 * descriptions and ids from four parallel resource arrays and finds the list position of the
 * current theme id. ThemeAdapter receives those arrays and the current id. Item taps pass through
 * ThemeTouchListener to a ThemeClickListener that is given the ids and image names.
 */
package com.android.inputmethodcommon;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.KeyboardSettings;
import com.mylanguageapps.easyhindi.R;

import java.util.Locale;

public class ThemeSettingsActivity extends Activity {
    /**
     * These fields are static, so all instances share them; every onCreate reloads them from
     * string resources.
     */
    private static String adUnitId;
    private static String adColonyAppId;
    static int defaultThemeId;
    int[] lockedThemeIds = new int[]{0, 5, 7, 8, 10, 24, 25, 26, 27, 28, 29};
    LinearLayout headerLayout;
    ImageView logoImage;
    TextView titleText, subtitleText;
    private LinearLayoutManager layoutManager;
    Boolean flagJ = false, flagL = false, flagM = false;
    ThemeAdapter themeAdapter;
    Boolean adsLoaded;
    Boolean pslEnabled = false;
    SwitchCompat adSwitch, themeSwitch;
    int currentThemeId, selectedPosition;
    Typeface titleFont;
    boolean premiumUnlocked;
    ImageView headerImage;
    private RecyclerView themeList;
    private PrefsStore prefsStore;
    KeyboardSettings keyboardSettings;
    TextView footerText, hintText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        keyboardSettings = new KeyboardSettings(this);

        adUnitId = getResources().getString(R.string.RewardedVideoAdUnitID);
        adColonyAppId = getResources().getString(R.string.RewardedVideoAdcolonyAppID);

        prefsStore = new PrefsStore(this);
        // Settings 0 to 4 are set to enabled each time this screen is created, whatever they held
        // before.
        prefsStore.setSettingEnabled(0, true);
        prefsStore.setSettingEnabled(1, true);
        prefsStore.setSettingEnabled(2, true);
        prefsStore.setSettingEnabled(3, true);
        prefsStore.setSettingEnabled(4, true);

        // Formats to "fonts/gilroy.otf", loaded from the app's assets; both header texts use this
        // typeface.
        titleFont = Typeface.createFromAsset(getAssets(), String.format(Locale.US, "fonts/%s", "gilroy.otf"));

        setTitle("Themes");
        if (getActionBar() != null) {
            getActionBar().setIcon(R.drawable.ic_launcher_keyboard);
        }

        setContentView(R.layout.activity_theme_settings);
        if (getIntent().getExtras() != null) {
            // Only an exact "Y" under the key "PSL" enables the flag. A missing key, another value
            // or a lowercase "y" leaves it false.
            if ("Y".equals(getIntent().getExtras().getString("PSL"))) {
                pslEnabled = true;
            }
        }

        titleText = findViewById(R.id.one);
        subtitleText = findViewById(R.id.two);
        logoImage = findViewById(R.id.logo);
        headerLayout = findViewById(R.id.themes_header);

        titleText.setText("Easy Hindi");
        headerLayout.setBackgroundColor(Color.parseColor("#139109"));

        titleText.setTypeface(titleFont);
        subtitleText.setTypeface(titleFont);

        Resources themesResources = getResources();
        // The id returned by KeyboardSettings is written back to the default shared preferences,
        // so the stored theme id matches what this screen treats as current.
        currentThemeId = KeyboardSettings.getKeyboardTheme(this).themeId;
        KeyboardSettings.saveThemeId(currentThemeId, PreferenceManager.getDefaultSharedPreferences(this));
        // These arrays are used as parallel lists indexed by position, so they need the same
        // length and order.
        final String themeNames[] = themesResources.getStringArray(R.array.keyboard_theme_names);
        final String themeImages[] = themesResources.getStringArray(R.array.keyboard_theme_images);
        final String themeDescription[] = themesResources.getStringArray(R.array.keyboard_theme_desc);
        final int themeIds[] = themesResources.getIntArray(R.array.keyboard_theme_ids);

        // This is a second PrefsStore, local to onCreate and separate from the prefsStore field.
        PrefsStore prefsStore = new PrefsStore(this);
        prefsStore.setFlag(true);


        // list position of the current theme
        int position = 0;
        // Without a match, position stays 0; if an id repeats, the last match wins. Example: ids
        // {3, 9, 9} with a current id of 9 give position 2.
        for (int i = 0; i < themeIds.length; i++) {
            if (currentThemeId == themeIds[i]) {
                position = i;
            }
        }

        themeList = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        themeList.setLayoutManager(layoutManager);
        // With the PSL flag, the list opens at position 7 instead of the current theme's position.
        if (pslEnabled) {
            layoutManager.scrollToPosition(7);
        } else {
            layoutManager.scrollToPosition(position);
        }

        themeAdapter = new ThemeAdapter(themeNames, themeImages, themeIds, themeDescription, currentThemeId, this);
        // This needs themeAdapter to exist already, since it writes into the adapter and then
        // notifies it.
        setAdMessage("Click to load video ad.", 0);
        themeList.setAdapter(themeAdapter);
        themeList.addOnItemTouchListener(new ThemeTouchListener(this, themeList, new ThemeClickListener(this, themeIds, themeImages, this)));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case R.array.auto_correction_threshold_modes:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }

    /**
     * Writes the message and status straight into the adapter's fields, then calls
     * notifyDataSetChanged so the bound rows are refreshed. onCreate passes status 0.
     */
    private void setAdMessage(String message, int status) {
        themeAdapter.adMessage = message;
        themeAdapter.adStatus = status;
        themeAdapter.notifyDataSetChanged();
    }

}
