/*
 * Finishing the about activity on a tap removes it, so the screen beneath it in the back stack
 * shows again.
 */
package com.android.inputmethodcommon;

import android.view.View;

/**
 * The about screen's image closes it.
 */
class AboutImageClickListener implements View.OnClickListener {
    final Aboutus activity;

    AboutImageClickListener(Aboutus activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
