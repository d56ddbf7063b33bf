package com.android.inputmethod.keyboard.internal;

import android.graphics.Typeface;

/**
 * How the keyboard's labels look in the current theme.
 */
public final class VisualAttributes {
    final int textColor;
    final Typeface typeface;

    public VisualAttributes(int textColor, Typeface typeface) {
        this.textColor = textColor;
        this.typeface = typeface;
    }
}
