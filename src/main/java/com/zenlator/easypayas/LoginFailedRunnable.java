package com.zenlator.easypayas;

/**
 * No account has these credentials yet: asks for the mobile number to create one.
 */
class LoginFailedRunnable implements Runnable {
    final AddAccountActivity activity;

    LoginFailedRunnable(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showMobileNumberDialog();
    }
}
