/*
 * Sends a choice from a three-item dialog to the activity's sharing methods, always passing the
 * activity's current bitmap. Items 0 and 1 share to a named package, item 2 uses the general
 * shareImage, and any other index does nothing.
 */
package com.zenlator.UrduEditor;

import android.content.DialogInterface;

class ShareDialogListener implements DialogInterface.OnClickListener {
    ShareDialogListener(MainActivity mainActivity) { activity = mainActivity; }
    final MainActivity activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For a list dialog, which is the position of the tapped item.
        switch (which) {
            case 0:
                activity.shareImageTo("com.whatsapp", activity.bitmap);
                break;
            case 1:
                activity.shareImageTo("com.facebook.katana", activity.bitmap);
                break;
            case 2:
                activity.shareImage(activity.bitmap);
                break;
        }
    }
}
