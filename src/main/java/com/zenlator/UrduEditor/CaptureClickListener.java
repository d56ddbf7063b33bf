/*
 * On click, draws the background layout into a copy kept in the activity's bitmap field. It then
 * requests read-storage permission, and the answer arrives in the activity's permission-result
 * callback under request code 2.
 */
package com.zenlator.UrduEditor;

import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;

class CaptureClickListener implements View.OnClickListener {
    final MainActivity activity;

    CaptureClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.refreshTextBoxes();
        this.activity.backgroundLayout.setDrawingCacheEnabled(true);
        this.activity.backgroundLayout.buildDrawingCache(true);
        // The signature view is made visible only after the cache is built, so this change does
        // not appear in the captured bitmap.
        this.activity.signatureView.setVisibility(View.VISIBLE);
        this.activity.bitmap = Bitmap.createBitmap(this.activity.backgroundLayout.getDrawingCache());
        this.activity.backgroundLayout.setDrawingCacheEnabled(false);
        // On API 16 and lower the snapshot is still taken, but no permission request is made.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 2);
        }
    }
}
