package com.android.inputmethod.keyboard;

/**
 * A key: its code, and for code -4 the text it types.
 */
public class Key {
    private final int code;
    private final String outputText;

    public Key(int code, String outputText) {
        this.code = code;
        this.outputText = outputText;
    }

    public int getCode() {
        return code;
    }

    public String getOutputText() {
        return outputText;
    }
}
