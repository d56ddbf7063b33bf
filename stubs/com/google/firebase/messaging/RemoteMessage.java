// Stand-in for Firebase Cloud Messaging's message, under the names the app calls: T() the sender,
// S() the data payload, U() the notification payload (null when there is none).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        this.from = from;
        this.data = data == null ? Collections.<String, String>emptyMap() : new HashMap<>(data);
        this.notification = notification;
    }

    public String T() {
        return from;
    }

    public Map<String, String> S() {
        return data;
    }

    public Notification U() {
        return notification;
    }

    /** The notification payload; a() is its body. */
    public static class Notification {
        private final String body;

        public Notification(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
