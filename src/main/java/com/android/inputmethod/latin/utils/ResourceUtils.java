package com.android.inputmethod.latin.utils;

import android.content.res.Resources;

/**
 * The keyboard's size: the screen's width, and two fifths of its height.
 */
public final class ResourceUtils {
    public static int getKeyboardWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getKeyboardHeight(Resources resources) {
        return resources.getDisplayMetrics().heightPixels * 2 / 5;
    }
}
