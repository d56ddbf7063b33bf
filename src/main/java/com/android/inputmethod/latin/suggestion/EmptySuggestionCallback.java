/*
 * Decides what a suggestion request stores in the result holder. If more than one word came back,
 * or the typed word has at most one character, the received words are stored as they are.
 * Otherwise the session's default suggestions are stored, combined with the typed word.
 */
package com.android.inputmethod.latin.suggestion;

import com.android.inputmethod.latin.Dictionary;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.SuggestionService;
import com.android.inputmethod.latin.utils.AsyncResultHolder;

class EmptySuggestionCallback implements SuggestionService.SuggestionCallback {
    final AsyncResultHolder resultHolder;
    final DictionarySession session;
    EmptySuggestionCallback(DictionarySession dictionarySession, AsyncResultHolder holder) {
        this.session=dictionarySession;
        this.resultHolder = holder;
    }

    @Override
    public void onGetSuggestedWords(SuggestedWords suggestedWords) {
        String typedWord=session.wordComposer.getTypedWord();
        // The typed word gets score Integer.MAX_VALUE and the TYPED_WORD kind; it is only used in
        // the else branch.
        SuggestedWords.SuggestedWordInfo typedWordInfo = new SuggestedWords.SuggestedWordInfo(typedWord,
                "", Integer.MAX_VALUE,
                0, Dictionary.TYPED_WORD,
                -1,
                -1
        );
        // Example: typing "ab" with one suggestion returned takes the else branch, while typing
        // "a" keeps the received words.
        if (suggestedWords.size() > 1 || typedWord.length() <= 1) {
            resultHolder.set(suggestedWords);
        } else {
            resultHolder.set(DictionarySession.addTypedWord(typedWordInfo, session.defaultSuggestedWords));

        }
    }
}
