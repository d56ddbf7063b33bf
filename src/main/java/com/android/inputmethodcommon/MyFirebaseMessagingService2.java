/*
 * Receives Firebase Cloud Messaging messages and turns their notification payloads into system
 * notifications. onMessageReceived first copies the cmd, url and url2 entries of any data payload
 * into fields. When a notification payload is present, it then builds a notification whose tap
 * intent IntentBuilder makes from a KeyboardStartActivity intent and those fields. The fields are
 * shared by the two steps and stay on the service instance across messages.
 */
package com.android.inputmethodcommon;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mylanguageapps.easyhindi.R;

import java.util.Map;

public class MyFirebaseMessagingService2 extends FirebaseMessagingService {

    String TAG = "FMS-FirebaseMsg";
    /**
     * Holds the latest non-empty data payload; it stays null until the first such payload arrives.
     */
    Map<String, String> dataPayload = null;
    String command = "";
    String url = "";
    String url2 = "";
    int notificationIconId;

    /**
     * Only keys that are present overwrite command, url and url2, and nothing is cleared. A key
     * missing from this payload therefore keeps the value from an earlier message handled by this
     * instance.
     */
    private void parseDataPayload() {
        if (dataPayload != null) {
            if (dataPayload.containsKey("cmd")) {
                command = dataPayload.get("cmd");
            }
            if (dataPayload.containsKey("url")) {
                url = dataPayload.get("url");
            }

            if (dataPayload.containsKey("url2")) {
                url2 = dataPayload.get("url2");
            }
            Log.e(TAG, "Data: cmd:" + command + " -  url:" + url + "-url2" + url2);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // data payload
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            dataPayload = remoteMessage.getData();
            parseDataPayload();
        }

        // notification payload
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            showNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification());
        }
    }

    private void showNotification(String message, RemoteMessage.Notification notification) {
        Intent keyboardIntent = new Intent(this, KeyboardStartActivity.class);

        IntentBuilder intentBuilder = new IntentBuilder();
        Intent intent = intentBuilder.buildIntent(keyboardIntent, command, url, url2, this);

        // CLEAR_TOP brings an existing instance of the target activity to the top and closes the
        // activities above it. Request code 0 with FLAG_ONE_SHOT lets the pending intent be sent
        // only once.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        notificationIconId = R.drawable.ic_easyhindi_notification;

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Channel id "121" must match the channel created below, because on Android O and later a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "121")
                .setSmallIcon(notificationIconId)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentTitle(getResources().getString(R.string.english_ime_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second one, so running this
        // for every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("121", "EASY", NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // random notification id in [100, 150]
        int min = 100, max = 151, random = (int) (Math.random() * (max - min) + min);
        mNotificationManager.notify(random, notificationBuilder.build());
    }
}
