// Stand-in for Firebase Cloud Messaging's service: no messaging server is reached. The host (a test,
// or a run playing it) calls onMessageReceived with a message and onNewToken when the token changes.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    /** The token was refreshed. */
    public void onNewToken(String token) {
    }
}
