package com.android.inputmethodcommon;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The keyboard app's own settings: the messaging token, the theme screen's setting switches and its
 * flag.
 */
class PrefsStore {
    private final SharedPreferences prefs;

    PrefsStore(Context context) {
        prefs = context.getSharedPreferences("keyboard_app", Context.MODE_PRIVATE);
    }

    void saveToken(String token) {
        prefs.edit().putString("token", token).apply();
    }

    void setSettingEnabled(int setting, boolean enabled) {
        prefs.edit().putBoolean("setting_" + setting, enabled).apply();
    }

    void setFlag(boolean flag) {
        prefs.edit().putBoolean("flag", flag).apply();
    }
}
