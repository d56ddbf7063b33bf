/*
 * Moves suggestion lookups onto a dedicated HandlerThread. An update stores the composed data in
 * the session's word composer and posts a message, and handling that message calls
 * LatinIME.getSuggestedWords on the worker thread. The result comes back through a
 * FlagResultCallback to onSuggestionsReady, which shows it through the IME's UI handler and
 * deactivates after a blocking request. Updates are dropped until activate is called, because
 * active starts out false.
 */
package com.android.inputmethod.latin.suggestion;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.android.inputmethod.compat.LooperCompat;
import com.android.inputmethod.latin.LatinIME;
import com.android.inputmethod.latin.SuggestedWords;
import com.android.inputmethod.latin.SuggestionService;
import com.android.inputmethod.latin.common.ComposedData;

/**
 * handle the request of suggestions ommitted of
 * the UI thread.
 */
public class SuggestionSessionHandler implements Handler.Callback {
    /**
     * disables suggestions.
     */
    public static final SuggestionSessionHandler noOpHandler = new NoOpSessionHandler();

    /**
     * Guards the active flag's writes and the check-then-post in updates; the flag is volatile for
     * isActive's unlocked read.
     */
    private final Object lock = new Object();
    private volatile boolean active;
    final Handler handler;
    final LatinIME latinIme;
    final DictionarySession session;

    public SuggestionSessionHandler(LatinIME ime, DictionarySession sl) {
        // The worker thread is named after this class and runs until destroy quits its looper.
        HandlerThread thread=new HandlerThread(SuggestionSessionHandler.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper(),this);
        this.latinIme=ime;
        this.session = sl;
    }

    /**
     * Leaves the handler, IME and session null; NoOpSessionHandler is built through this
     * constructor.
     */
    SuggestionSessionHandler() {
        handler = null;
        latinIme = null;
        session = null;
    }

    public void destroy() {
        LooperCompat.quitSafely(handler.getLooper());
    }

    public boolean isActive() {
        return active;
    }

    public void deactivate() {
        synchronized (lock) {
            active = false;
        }
    }

    public void activate() {
        synchronized (lock) {
            active = true;
        }
    }

    public void cancelPendingRequests() {
        // A null token matches every queued callback and message, so all pending requests are
        // removed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 1 is the only message code this class posts; postRequest puts the mode in arg1 and the
        // sequence number in arg2.
        if (msg.what == 1) {
            latinIme.getSuggestedWords(msg.arg1, msg.arg2, (SuggestionService.SuggestionCallback) msg.obj);
        }
        return true;
    }

    private void updateSuggestions(ComposedData scData, int sequenceNumber, boolean isBlocking) {
        synchronized (lock) {
            // An inactive handler drops the update without touching the word composer.
            if (!active) {
                return;
            }
            session.wordComposer.setComposedData(scData);
            // Mode 3 marks a blocking request and mode 2 a normal one. Either way the request is
            // only queued for the worker thread, not run here.
            postRequest(isBlocking ? 3 : 2, sequenceNumber,new FlagResultCallback(this,isBlocking));
        }
    }

    public void updateSuggestionsBlocking(ComposedData scData, int sequenceNumber) {
        updateSuggestions(scData, sequenceNumber, true);
    }

    void onSuggestionsReady(SuggestedWords suggestedWords, boolean isBlocking) {
        // An empty result is replaced with the session's default suggestions before it is shown.
        if (suggestedWords.isEmpty()) {
            suggestedWords = session.defaultSuggestedWords;
        }
        latinIme.uiHandler.showSuggestions(suggestedWords, isBlocking);
        if (isBlocking) {
            // A blocking result ends the session until it is activated again.
            deactivate();
            latinIme.uiHandler.onSuggestionsFinished(suggestedWords);
        }
    }

    public void updateSuggestions(ComposedData scData, int sequenceNumber) {
        updateSuggestions(scData, sequenceNumber, false);
    }

    public void postRequest(int mode, int sequenceNumber, SuggestionService.SuggestionCallback suggestionCallback) {
        // sendToTarget queues the message on the worker thread's looper, where handleMessage picks
        // it up.
        handler.obtainMessage(1, mode, sequenceNumber, suggestionCallback).sendToTarget();
    }
}
