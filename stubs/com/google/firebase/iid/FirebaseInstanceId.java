// Stand-in for Firebase Instance ID, under the names the app calls: b() the instance, d() the token,
// c() a task that completes with it. No server is reached: the instance makes a token once and
// keeps it for the process.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {
    private static FirebaseInstanceId instance;
    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId b() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String d() {
        return token;
    }

    public Task<InstanceIdResult> c() {
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
