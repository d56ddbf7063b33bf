/*
 * Handles the Delete button of the confirmation dialog by removing the target clip-art view from
 * its parent layout.
 */
package com.zenlator.UrduEditor;

import android.content.DialogInterface;
import android.widget.RelativeLayout;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final ShowDeleteDialogListener parentListener;

    ConfirmDeleteListener(ShowDeleteDialogListener sharedDialogListener) {
        this.parentListener = sharedDialogListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A view that became locked while the dialog was open is left in place.
        if (!this.parentListener.target.locked) {
            // The parent is read at click time. It is clicked before the removal, so its own click
            // handling runs while the view is still attached.
            this.parentListener.target.parentLayout = (RelativeLayout) this.parentListener.target.getParent();
            this.parentListener.target.parentLayout.performClick();
            this.parentListener.target.parentLayout.removeView(this.parentListener.target);
        }
    }
}
