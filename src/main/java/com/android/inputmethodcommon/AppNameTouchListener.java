/*
 * Counts quick presses on the app name; the fifth shows the stored token.
 */
package com.android.inputmethodcommon;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

/**
 * Five quick taps on the app name show the messaging token.
 */
class AppNameTouchListener implements View.OnTouchListener {
    final KeyboardSelectActivity activity;

    AppNameTouchListener(KeyboardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long now = System.currentTimeMillis();
            // Presses under 500 ms apart extend the streak and a longer gap resets it to 1;
            // presses at 0, 300, 600, 900 and 1200 ms reach 5, and a sixth makes 6, so the toast
            // shows once per streak.
            activity.launchCount = now - activity.startedAt < 500 ? activity.launchCount + 1 : 1;
            activity.startedAt = now;
            if (activity.launchCount == 5) {
                Toast.makeText(activity, activity.pendingMessage, Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }
}
