/*
 * On click, requests internet and write-storage permissions for the fragment's hosting activity
 * under request code 4. Unlike the camera request, it has no Android version check.
 */
package com.zenlator.UrduEditor;

import android.view.View;

import androidx.core.app.ActivityCompat;

class InternetPermissionClickListener implements View.OnClickListener {
    final BackgroundFragment fragment;

    InternetPermissionClickListener(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public void onClick(View v) {
        ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{"android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE"}, 4);
    }
}
