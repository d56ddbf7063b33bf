/*
 * Overrides the request, update, activation and cancel methods of SuggestionSessionHandler with
 * empty bodies, so calls to them do nothing. Because activate and deactivate are both empty,
 * active stays false and isActive always returns false.
 */
package com.android.inputmethod.latin.suggestion;

import android.os.Message;

import com.android.inputmethod.latin.SuggestionService;
import com.android.inputmethod.latin.common.ComposedData;

/**
 * disables suggestions.
 */
final class NoOpSessionHandler extends SuggestionSessionHandler {
    @Override
    public void postRequest(int mode, int sequenceNumber, SuggestionService.SuggestionCallback suggestionCallback) {
    }

    @Override
    public void updateSuggestions(ComposedData scData, int sequenceNumber) {
    }

    @Override
    public void updateSuggestionsBlocking(ComposedData scData, int sequenceNumber) {
    }

    @Override
    public void deactivate() {
    }

    @Override
    public void activate() {
    }

    @Override
    public void cancelPendingRequests() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Treats every message as handled without reading it.
        return true;
    }
}
