package com.android.inputmethodcommon;

/**
 * Asks the dashboard to share the app.
 */
public interface ShareRequestListener {
    void onShareRequested();
}
