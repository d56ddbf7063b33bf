// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the shipped content. A value
// event listener gets the path's snapshot on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String key = path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
                listener.onDataChange(new DataSnapshot(key, database.valueAt(path)));
            }
        });
        return listener;
    }
}
