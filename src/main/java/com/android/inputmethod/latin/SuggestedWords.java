package com.android.inputmethod.latin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An ordered list of suggested words.
 */
public final class SuggestedWords {
    private final List<SuggestedWordInfo> words;

    public SuggestedWords(List<SuggestedWordInfo> words) {
        this.words = Collections.unmodifiableList(new ArrayList<>(words));
    }

    public int size() {
        return words.size();
    }

    public boolean isEmpty() {
        return words.isEmpty();
    }

    public SuggestedWordInfo getInfo(int index) {
        return words.get(index);
    }

    public String getWord(int index) {
        return words.get(index).word;
    }

    public static final class SuggestedWordInfo {
        public final String word;

        public SuggestedWordInfo(String word, String prevWordsContext, int score, int kind, Dictionary source,
                int indexOfTouchPointOfSecondWord, int autoCommitFirstWordConfidence) {
            this.word = word;
        }
    }
}
