/*
 * Cancels the font-selection dialog when its Cancel button is pressed; cancelling, unlike
 * dismissing, also fires any cancel listener registered on the dialog.
 */
package com.zenlator.UrduEditor;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final FontDialogOpener fontDialog;

    CancelClickListener(FontDialogOpener fontDialog) {

        this.fontDialog = fontDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.cancel();

    }
}
