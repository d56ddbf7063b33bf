/*
 * Handles the OK button of the mobile number dialog. It reads the number from the given EditText,
 * then either continues sign-up or reopens the dialog.
 */
package com.zenlator.easypayas;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Takes the mobile number for a new account and, when it is valid, checks the user name.
 */
class MobileNumberOkListener implements DialogInterface.OnClickListener {
    final AddAccountActivity activity;
    final EditText input;

    MobileNumberOkListener(AddAccountActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String number = input.getText().toString().trim();
        // Surrounding spaces are trimmed before isValidMobileNumber sees the number.
        if (activity.isValidMobileNumber(number)) {
            activity.contact = number;
            // contact is set before the task is created, so the number is already on the activity
            // when the task runs.
            activity.new CheckUserNameTask().execute();
        } else {
            Toast.makeText(activity, "Enter a valid mobile number (3XXXXXXXXX)", Toast.LENGTH_SHORT).show();
            // An invalid number shows a hint and opens the dialog again for another try.
            activity.showMobileNumberDialog();
        }
    }
}
