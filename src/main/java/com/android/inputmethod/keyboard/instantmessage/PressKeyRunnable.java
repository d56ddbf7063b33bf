package com.android.inputmethod.keyboard.instantmessage;

import com.android.inputmethod.keyboard.Key;

/**
 * Posts a deferred key press to the keyboard view for one fixed key.
 */
class PressKeyRunnable implements Runnable {
    final Key key;
    final InstantMessageKeyboardView keyboardView;

    PressKeyRunnable(final InstantMessageKeyboardView kv, final Key k) {
        keyboardView = kv;
        key = k;
    }

    @Override
    public void run() {
        keyboardView.pressKey(key);
    }
}
