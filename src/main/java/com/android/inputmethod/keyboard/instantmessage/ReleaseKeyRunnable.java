/*
 * Captures a keyboard view and one key so the release can be deferred. run calls the view's
 * releaseKey with that key, passing true as the second argument.
 */
package com.android.inputmethod.keyboard.instantmessage;

import com.android.inputmethod.keyboard.Key;

class ReleaseKeyRunnable implements Runnable {
    final Key key;
    final InstantMessageKeyboardView keyboardView;

    ReleaseKeyRunnable(final InstantMessageKeyboardView keyboardView, final Key key) {
        this.keyboardView = keyboardView;
        this.key = key;
    }

    @Override
    public void run() {
        keyboardView.releaseKey(key, true);
    }
}
