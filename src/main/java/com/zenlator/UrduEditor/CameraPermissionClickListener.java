/*
 * Handles a click inside BackgroundFragment by asking the hosting activity for camera and
 * write-storage permissions. The answer arrives in that activity's permission-result callback
 * under request code 3.
 */
package com.zenlator.UrduEditor;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

class CameraPermissionClickListener implements View.OnClickListener {
    final BackgroundFragment fragment;

    CameraPermissionClickListener(BackgroundFragment backgroundFragment) {
        this.fragment = backgroundFragment;
    }

    @Override
    public void onClick(View v) {
        // Versions up to API 23 get only a toast.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            Toast.makeText(this.fragment.getActivity(), "This feature is not avaliable in your Android version!", Toast.LENGTH_SHORT).show();
        } else {
            // Code 3 separates this request from the storage request (code 1) and the internet
            // request (code 4) made by the sibling listeners.
            ActivityCompat.requestPermissions(this.fragment.getActivity(), new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 3);
        }
    }
}
