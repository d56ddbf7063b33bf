package com.android.inputmethod.latin;

/**
 * Where a suggestion comes from.
 */
public final class Dictionary {
    public static final Dictionary TYPED_WORD = new Dictionary("typed");
    public static final Dictionary WORD_LIST = new Dictionary("word list");

    public final String name;

    public Dictionary(String name) {
        this.name = name;
    }
}
