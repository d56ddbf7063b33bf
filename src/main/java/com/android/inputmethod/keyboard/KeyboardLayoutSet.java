package com.android.inputmethod.keyboard;

import android.content.Context;
import android.view.inputmethod.EditorInfo;

/**
 * The keyboard layout for a language and a size.
 */
public final class KeyboardLayoutSet {
    final String subtype;
    final int width, height;

    KeyboardLayoutSet(String subtype, int width, int height) {
        this.subtype = subtype;
        this.width = width;
        this.height = height;
    }

    public static final class Builder {
        private String subtype;
        private int width, height;

        public Builder(Context context, EditorInfo editorInfo) {
        }

        public Builder setSubtype(String subtype) {
            this.subtype = subtype;
            return this;
        }

        public Builder setKeyboardGeometry(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public KeyboardLayoutSet build() {
            return new KeyboardLayoutSet(subtype, width, height);
        }
    }
}
