package com.android.inputmethod.latin.common;

/**
 * The word being typed.
 */
public final class ComposedData {
    public final String typedWord;

    public ComposedData(String typedWord) {
        this.typedWord = typedWord;
    }
}
