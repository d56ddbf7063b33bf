/*
 * Click handler that asks MainActivity's refreshListener to refresh, and does nothing if that
 * listener has not been set.
 */
package com.example.urdunews.Activities;

import android.view.View;

class MainClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (mainActivity.refreshListener != null)
            mainActivity.refreshListener.onRefresh();
    }
}
