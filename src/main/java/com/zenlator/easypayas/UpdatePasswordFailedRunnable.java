package com.zenlator.easypayas;

import android.widget.Toast;

/**
 * Tells the user the existing account could not be linked.
 */
class UpdatePasswordFailedRunnable implements Runnable {
    final AddAccountActivity activity;

    UpdatePasswordFailedRunnable(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "Account could not be updated", Toast.LENGTH_SHORT).show();
    }
}
