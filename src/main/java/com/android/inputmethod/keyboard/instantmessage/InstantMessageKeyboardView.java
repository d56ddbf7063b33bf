package com.android.inputmethod.keyboard.instantmessage;

import com.android.inputmethod.keyboard.Key;

/**
 * Hands the palette's key presses and releases to its listener.
 */
public class InstantMessageKeyboardView {
    private OnKeyEventListener listener;

    public interface OnKeyEventListener {
        void onPressKey(Key key);

        void onReleaseKey(Key key);
    }

    public void setOnKeyEventListener(OnKeyEventListener listener) {
        this.listener = listener;
    }

    public void pressKey(Key key) {
        listener.onPressKey(key);
    }

    public void releaseKey(Key key, boolean withAnimation) {
        listener.onReleaseKey(key);
    }
}
