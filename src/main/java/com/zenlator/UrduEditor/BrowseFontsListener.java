package com.zenlator.UrduEditor;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Leaves the font list and asks for storage read access. The rest of the browse flow continues in
 * the activity's permission callback.
 */
class BrowseFontsListener implements DialogInterface.OnClickListener {

    final FontDialogOpener fontDialog;

    BrowseFontsListener(FontDialogOpener fontDialog) {

        this.fontDialog = fontDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // The dialog is closed first so it is not left open behind the system permission prompt
        // and the folder picker.
        dialog.dismiss();

        // The activity opens the folder picker once storage access is granted (request code 5)
        ActivityCompat.requestPermissions(fontDialog.fragment.getActivity(),new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},5);


    }
}
