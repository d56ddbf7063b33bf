package com.zenlator.easypayas;

import android.widget.Toast;

/**
 * Tells the user the existing account is now linked (the screen restarts to sign in with it).
 */
class UpdatePasswordSuccessRunnable implements Runnable {
    final AddAccountActivity activity;

    UpdatePasswordSuccessRunnable(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "Account updated", Toast.LENGTH_SHORT).show();
    }
}
