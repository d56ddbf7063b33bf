package com.zenlator.UrduEditor;

/** Style resource ids. */
public final class StyleRes {
    public static final int dialog_theme = R.style.dialog_theme;
}
