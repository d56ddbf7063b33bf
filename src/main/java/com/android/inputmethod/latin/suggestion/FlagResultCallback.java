/*
 * Routes a suggestion result back to its session handler's onSuggestionsReady, along with whether
 * the request was blocking, so the handler can end the session after a blocking result.
 */
package com.android.inputmethod.latin.suggestion;

import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.SuggestionService;

class FlagResultCallback implements SuggestionService.SuggestionCallback {
    final boolean isBlocking;
    final SuggestionSessionHandler handler;
    FlagResultCallback(SuggestionSessionHandler suggestionSessionHandler, boolean isBlocking) {
        this.handler=suggestionSessionHandler;
        this.isBlocking = isBlocking;
    }

    @Override
    public void onGetSuggestedWords(SuggestedWords suggestedWords) {
        handler.onSuggestionsReady(suggestedWords, isBlocking);
    }
}
