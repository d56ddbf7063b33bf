/*
 * Stores the fetched instance ID token in the activity's pendingMessage, the text that
 * AppNameTouchListener's five-press toast shows; until this callback runs, the toast shows
 * whatever pendingMessage held before.
 */
package com.android.inputmethodcommon;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Keeps the messaging token for the screen's hidden token display.
 */
class TokenFetchListener implements OnCompleteListener<InstanceIdResult> {
    final KeyboardSelectActivity activity;

    TokenFetchListener(KeyboardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        activity.pendingMessage = task.getResult().getToken();
    }
}
