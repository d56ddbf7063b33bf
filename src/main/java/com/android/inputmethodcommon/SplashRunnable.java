package com.android.inputmethodcommon;

/**
 * Leaves the splash screen once its delay is over.
 */
class SplashRunnable implements Runnable {
    final SplashActivity activity;

    SplashRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openKeyboardFromIntent();
    }
}
