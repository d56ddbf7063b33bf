package com.android.inputmethod.latin.common;

import java.util.Locale;

public final class LocaleUtils {
    /** The locale of a tag such as "hi", "en_US" or "en-US". */
    public static Locale forTag(String tag) {
        return Locale.forLanguageTag(tag.replace('_', '-'));
    }
}
