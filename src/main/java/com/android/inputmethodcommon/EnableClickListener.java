package com.android.inputmethodcommon;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens the system's input method settings, where the keyboard is enabled.
 */
class EnableClickListener implements View.OnClickListener {
    final KeyboardStartActivity activity;

    EnableClickListener(KeyboardStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS));
    }
}
