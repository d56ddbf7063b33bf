package com.android.inputmethod.latin;

/**
 * Where computed suggestions are handed.
 */
public final class SuggestionService {
    public interface SuggestionCallback {
        void onGetSuggestedWords(SuggestedWords suggestedWords);
    }
}
