/*
 * Opens a new BackgroundFragment dialog on click, keeping it in the activity's fontFragment field
 * and showing it through the activity's fragment manager.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class BackgroundDialogClickListener implements View.OnClickListener {
    final MainActivity activity;

    BackgroundDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.fontFragment = new BackgroundFragment();
        this.activity.fontFragment.show(this.activity.fragmentManager, "Background Fragment");
    }
}
