/*
 * Handles the Cancel button of the delete confirmation dialog. Its click does nothing, so the
 * dialog closes and the view stays.
 */
package com.zenlator.UrduEditor;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {
    final ShowDeleteDialogListener parentListener;

    CancelDeleteListener(ShowDeleteDialogListener sharedDialogListener) {
        this.parentListener = sharedDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
