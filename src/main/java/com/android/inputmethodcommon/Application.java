/*
 * Application subclass that turns on Firebase Realtime Database offline persistence at startup and
 * installs MultiDex support.
 */
package com.android.inputmethodcommon;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;

public class Application extends android.app.Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // attachBaseContext runs before onCreate, so MultiDex is installed before onCreate's code
        // runs.
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }
}
