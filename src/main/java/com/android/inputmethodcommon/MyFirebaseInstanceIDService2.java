package com.android.inputmethodcommon;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Each call of onNewToken stores the current instance id token in PrefsStore and logs it.
 */
public class MyFirebaseInstanceIDService2 extends FirebaseMessagingService {
    PrefsStore tokenStore;

    @Override
    public void onNewToken(String token) {
        tokenStore = new PrefsStore(this);
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        tokenStore.saveToken(refreshedToken);

        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);
    }
}
