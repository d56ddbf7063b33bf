package com.example.urdunews.Activities;

import android.content.Intent;

import app.callback.PositionListener;

/**
 * Sends the refresh broadcast, blocks further automatic refreshes and ends the loading state,
 * whatever result code arrives.
 */
class MainRefreshListener implements PositionListener {
    final MainActivity mainActivity;

    MainRefreshListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onPositionSelected(int code) {
        Intent intent = new Intent("com.example.urdunews.REFRESH_ACTION");
        mainActivity.sendBroadcast(intent);
        MainActivity.refreshAllowed = false;
        MainActivity.loading = false;
    }
}
