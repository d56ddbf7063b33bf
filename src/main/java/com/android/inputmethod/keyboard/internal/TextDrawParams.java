package com.android.inputmethod.keyboard.internal;

import android.graphics.Typeface;

/**
 * The colour, size and typeface a key label is drawn with.
 */
public final class TextDrawParams {
    public int textColor;
    public float textSize;
    public Typeface typeface;

    /** Half the given height, in the theme's colour and typeface. */
    public void updateParams(int height, VisualAttributes attributes) {
        textSize = height / 2f;
        textColor = attributes.textColor;
        typeface = attributes.typeface;
    }
}
