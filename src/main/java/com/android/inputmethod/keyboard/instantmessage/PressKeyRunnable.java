/*
 * Captures a keyboard view and one key so the press can be deferred. run calls the view's pressKey
 * with that key whenever the runnable is executed.
 */
package com.android.inputmethod.keyboard.instantmessage;

import com.android.inputmethod.keyboard.Key;

class PressKeyRunnable implements Runnable {
    final Key key;
    final InstantMessageKeyboardView keyboardView;

    PressKeyRunnable(final InstantMessageKeyboardView keyboardView, final Key key) {
        this.keyboardView = keyboardView;
        this.key = key;
    }

    @Override
    public void run() {
        keyboardView.pressKey(key);
    }
}
