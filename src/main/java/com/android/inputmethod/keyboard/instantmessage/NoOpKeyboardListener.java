/*
 * A key event listener whose press and release callbacks do nothing, for use wherever a non-null
 * listener is needed.
 */
package com.android.inputmethod.keyboard.instantmessage;

import com.android.inputmethod.keyboard.Key;

final class NoOpKeyboardListener implements InstantMessageKeyboardView.OnKeyEventListener {
    @Override
    public void onReleaseKey(Key key) {
        // Do nothing.
    }

    @Override
    public void onPressKey(Key key) {
        // Do nothing.
    }
}
