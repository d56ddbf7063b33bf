/*
 * Dialog button listener that cancels the mobile number dialog and does nothing else.
 */
package com.zenlator.easypayas;

import android.content.DialogInterface;

/**
 * Drops the account creation; the sign-up screen stays.
 */
class MobileNumberCancelListener implements DialogInterface.OnClickListener {
    final AddAccountActivity activity;

    MobileNumberCancelListener(AddAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel also runs the dialog's cancel listener, if one is set.
        dialog.cancel();
    }
}
