package com.android.inputmethodcommon;

import android.content.Intent;

/**
 * After the picker: moves on to the dashboard once this keyboard is the default one.
 */
class FocusRunnable implements Runnable {
    final KeyboardSelectActivity activity;

    FocusRunnable(KeyboardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pendingFocusDelay = false;
        if (activity.isDefaultInputMethodSelected()) {
            activity.startActivity(new Intent(activity, KeyboardDashboard.class));
            activity.finish();
        }
    }
}
