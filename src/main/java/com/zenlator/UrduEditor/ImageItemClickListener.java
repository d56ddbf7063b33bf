/*
 * On a tap in the template list, records the chosen ImageUploadInfo and its URL in the FB
 * activity. It then requests internet and storage permissions, and the answer arrives in the
 * activity's permission-result callback under request code 1700.
 */
package com.zenlator.UrduEditor;

import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;

class ImageItemClickListener implements ImageAdapter.OnItemClickListener {
    final ImagesValueListener owner;

    ImageItemClickListener(ImagesValueListener imagesValueListener) {
        this.owner = imagesValueListener;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes imageInfos directly. This works because ImagesValueListener builds the
        // adapter over that same list, so the two must stay in the same order.
        this.owner.activity.previousImage = this.owner.activity.imageInfos.get(position);
        Log.e("IMAGES URL", "" + this.owner.activity.previousImage.getImageURL());
        this.owner.activity.templateUrl = this.owner.activity.previousImage.getImageURL();
        ActivityCompat.requestPermissions(this.owner.activity, new String[]{"android.permission.INTERNET", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1700);
    }
}
