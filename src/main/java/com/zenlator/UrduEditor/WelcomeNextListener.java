/*
 * Moves the welcome pager to the index from welcomeActivity.getItemAt(1) while that index is below
 * the number of slide layouts; at or past that count, it finishes the welcome instead.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class WelcomeNextListener implements View.OnClickListener {
    final WelcomeActivity welcomeActivity;

    WelcomeNextListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }


    @Override
    public void onClick(View view) {
        int itemAt = this.welcomeActivity.getItemAt(1);
        if (itemAt < this.welcomeActivity.slideLayouts.length) {
            this.welcomeActivity.viewPager.setCurrentItem(itemAt);
        } else {
            this.welcomeActivity.finishWelcome();
        }
    }
}
