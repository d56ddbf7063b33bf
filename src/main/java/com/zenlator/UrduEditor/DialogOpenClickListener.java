/*
 * Opens a new TextEditFragment dialog on click, keeping it in the activity's fontDialogFragment
 * field and showing it through the activity's fragment manager.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class DialogOpenClickListener implements View.OnClickListener {
    final MainActivity activity;

    DialogOpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.fontDialogFragment = new TextEditFragment();
        this.activity.fontDialogFragment.show(this.activity.fragmentManager, "Dialog Fragment");
    }
}
