/*
 * On click, only calls the activity's refreshTextBoxes, the same step the capture listener runs
 * before its snapshot.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class ToggleMenuClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToggleMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refreshTextBoxes();
    }
}
