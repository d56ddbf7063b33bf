/*
 * On click, asks for read-storage permission for the fragment's hosting activity under request
 * code 1, but only above API 16. On older versions the click does nothing.
 */
package com.zenlator.UrduEditor;

import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

class StoragePermissionClickListener implements View.OnClickListener {
    final BackgroundFragment fragment;

    StoragePermissionClickListener(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
    }
}
