/*
 * Ends the welcome screen on a skip click through finishWelcome, the same call the next button
 * makes after the last slide.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class WelcomeSkipListener implements View.OnClickListener {
    final WelcomeActivity welcomeActivity;

    WelcomeSkipListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void onClick(View view) {
        this.welcomeActivity.finishWelcome();
    }
}
