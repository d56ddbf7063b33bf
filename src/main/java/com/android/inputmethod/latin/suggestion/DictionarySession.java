package com.android.inputmethod.latin.suggestion;

import com.android.inputmethod.latin.Dictionary;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.common.ComposedData;
import com.android.inputmethod.latin.utils.AsyncResultHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions for the word being typed, from a word list ordered from the most frequent word down.
 */
public class DictionarySession {
    private static final int MAX_SUGGESTIONS = 3;

    public final WordComposer wordComposer = new WordComposer();
    public final SuggestedWords defaultSuggestedWords;
    private final List<String> words;
    volatile SuggestedWords deliveredSuggestedWords;

    public DictionarySession(List<String> words) {
        this.words = words;
        List<SuggestedWords.SuggestedWordInfo> defaults = new ArrayList<>();
        for (String word : words.subList(0, Math.min(MAX_SUGGESTIONS, words.size()))) {
            defaults.add(info(word, 0));
        }
        defaultSuggestedWords = new SuggestedWords(defaults);
    }

    private static SuggestedWords.SuggestedWordInfo info(String word, int score) {
        return new SuggestedWords.SuggestedWordInfo(word, "", score, 0, Dictionary.WORD_LIST, -1, -1);
    }

    /**
     * The most frequent words that start with the typed word; with one or no match, the typed word
     * in front of the defaults.
     */
    public SuggestedWords getSuggestions() {
        String typed = wordComposer.getTypedWord();
        List<SuggestedWords.SuggestedWordInfo> matches = new ArrayList<>();
        for (int i = 0; i < words.size() && matches.size() < MAX_SUGGESTIONS && !typed.isEmpty(); i++) {
            if (words.get(i).startsWith(typed) && !words.get(i).equals(typed)) {
                matches.add(info(words.get(i), words.size() - i));
            }
        }
        SuggestedWords found = new SuggestedWords(matches);
        AsyncResultHolder holder = new AsyncResultHolder();
        new EmptySuggestionCallback(this, holder).onGetSuggestedWords(found);
        return holder.get(found, 0);
    }

    /** The typed word first, then the given words without it. */
    public static SuggestedWords addTypedWord(SuggestedWords.SuggestedWordInfo typedWord, SuggestedWords words) {
        List<SuggestedWords.SuggestedWordInfo> result = new ArrayList<>();
        result.add(typedWord);
        for (int i = 0; i < words.size(); i++) {
            if (!words.getWord(i).equals(typedWord.word)) {
                result.add(words.getInfo(i));
            }
        }
        return new SuggestedWords(result);
    }

    void deliverSuggestedWords(SuggestedWords suggestedWords) {
        deliveredSuggestedWords = suggestedWords;
    }

    /** The word being typed, as the suggestion handler last set it. */
    public static final class WordComposer {
        private volatile String typedWord = "";

        public String getTypedWord() {
            return typedWord;
        }

        public void setComposedData(ComposedData data) {
            typedWord = data.typedWord;
        }
    }
}
