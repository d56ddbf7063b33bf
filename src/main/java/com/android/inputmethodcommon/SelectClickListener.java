package com.android.inputmethodcommon;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens the input method picker; the choice is checked when the screen gets focus back.
 */
class SelectClickListener implements View.OnClickListener {
    final KeyboardSelectActivity activity;

    SelectClickListener(KeyboardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pendingFocusDelay = true;
        activity.imeManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        activity.imeManager.showInputMethodPicker();
    }
}
