package com.zenlator.easypayas;

import android.widget.Toast;

/**
 * Tells the user the account could not be made.
 */
class CreateUserFailedRunnable implements Runnable {
    final AddAccountActivity activity;

    CreateUserFailedRunnable(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "Account could not be created", Toast.LENGTH_SHORT).show();
    }
}
