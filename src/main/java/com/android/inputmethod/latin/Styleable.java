package com.android.inputmethod.latin;

import com.mylanguageapps.easyhindi.R;

/**
 * The attribute sets the palette reads from its styles.
 */
public final class Styleable {
    public static final int[] KeyboardView = R.styleable.KeyboardView;
    public static final int[] EmojiPalettesView = R.styleable.EmojiPalettesView;
}
