package com.android.inputmethod.latin;

/**
 * The keyboard's current language: Hindi in Hindi mode, else English.
 */
public final class SubtypeManager {
    public static String getCurrentSubtype() {
        return LatinIME.urduMode ? "hi" : "en";
    }
}
