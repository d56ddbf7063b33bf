package com.zenlator.easypayas;

import android.widget.Toast;

/**
 * Tells the user the account was made (the screen restarts to sign in with it).
 */
class CreateUserSuccessRunnable implements Runnable {
    final AddAccountActivity activity;

    CreateUserSuccessRunnable(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "Account created", Toast.LENGTH_SHORT).show();
    }
}
