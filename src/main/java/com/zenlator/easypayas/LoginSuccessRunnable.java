package com.zenlator.easypayas;

import android.widget.Toast;

/**
 * Tells the user the sign-in worked (the purchase screen is already opening).
 */
class LoginSuccessRunnable implements Runnable {
    final AddAccountActivity activity;

    LoginSuccessRunnable(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "Signed in", Toast.LENGTH_SHORT).show();
    }
}
