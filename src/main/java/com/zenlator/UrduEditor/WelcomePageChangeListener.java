/*
 * Keeps the welcome screen's controls in step with the selected page: it redraws the dots for that
 * position and sets the next and skip buttons, while scroll callbacks do nothing.
 */
package com.zenlator.UrduEditor;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity welcomeActivity;

    WelcomePageChangeListener(WelcomeActivity welcomeActivity) {
        this.welcomeActivity = welcomeActivity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.welcomeActivity.addDots(position);
        // On the last slide the next button reads START and skip is hidden.
        if (position == this.welcomeActivity.slideLayouts.length - 1) {
            this.welcomeActivity.nextButton.setText("START");
            this.welcomeActivity.skipButton.setVisibility(View.GONE);
            return;
        }
        // Any earlier position restores NEXT and skip, which undoes a previous visit to the last
        // slide; with three slides, position 2 shows START, and 0 or 1 show NEXT.
        this.welcomeActivity.nextButton.setText("NEXT");
        this.welcomeActivity.skipButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
