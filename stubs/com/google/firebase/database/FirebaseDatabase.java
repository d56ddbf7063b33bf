// Stand-in for Firebase Realtime Database: no database server is reached. The content is the JSON
// file the app ships (assets/firebase_database.json, in the database's export shape); a reference
// hands its listeners a snapshot of its path, on the main looper.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FirebaseDatabase {
    static final String CONTENT = "firebase_database.json";

    private static FirebaseDatabase instance;
    private final JSONObject root;

    private FirebaseDatabase(JSONObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(load(ActivityThread.currentApplication()));
        }
        return instance;
    }

    private static JSONObject load(Application app) {
        try (InputStream in = app.getAssets().open(CONTENT)) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read the database content " + CONTENT, e);
        }
    }

    /** The content is read from the app, so there is nothing to keep on disk. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The value at a "/"-separated path, or null when nothing is there. */
    Object valueAt(String path) {
        Object value = root;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            if (!(value instanceof JSONObject)) {
                return null;
            }
            value = ((JSONObject) value).opt(key);
        }
        return value;
    }
}
