/*
 * Passes each suggestion result unchanged to the session's deliverSuggestedWords.
 */
package com.android.inputmethod.latin.suggestion;

import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.SuggestionService;

class ForwardResultCallback implements SuggestionService.SuggestionCallback {
    final DictionarySession session;
    /**
     * The session must not be null, because it is dereferenced on every result.
     */
    ForwardResultCallback(DictionarySession dictionarySession) {
        this.session = dictionarySession;
    }

    @Override
    public void onGetSuggestedWords(SuggestedWords suggestedWords) {
        session.deliverSuggestedWords(suggestedWords);
    }
}
