package com.android.inputmethod.keyboard;

/**
 * What a keyboard or the instant-message palette sends: key presses and releases, key codes (32
 * space, -5 delete, -14 back from the palette) and text.
 */
public interface KeyboardActionListener {
    void onPressKey(int code, int repeatCount, boolean isSinglePointer);

    void onReleaseKey(int code, boolean withSliding);

    void onCodeInput(int code, int x, int y, boolean isKeyRepeat);

    void onTextInput(String text);

    KeyboardActionListener EMPTY = new KeyboardActionListener() {
        @Override
        public void onPressKey(int code, int repeatCount, boolean isSinglePointer) {
        }

        @Override
        public void onReleaseKey(int code, boolean withSliding) {
        }

        @Override
        public void onCodeInput(int code, int x, int y, boolean isKeyRepeat) {
        }

        @Override
        public void onTextInput(String text) {
        }
    };
}
