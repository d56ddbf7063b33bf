package com.zenlator.easypayas;

import android.widget.Toast;

/**
 * The user name is taken: shows the server's word and links the existing account to this sign-in
 * by updating its password.
 */
class UserNameErrorRunnable implements Runnable {
    final AddAccountActivity activity;
    final String details;

    UserNameErrorRunnable(AddAccountActivity activity, String details) {
        this.activity = activity;
        this.details = details;
    }

    @Override
    public void run() {
        Toast.makeText(activity, details, Toast.LENGTH_SHORT).show();
        activity.new UpdatePasswordTask().execute();
    }
}
