/*
 * Asks the user to confirm deleting a clip-art view when clicked. It builds an alert dialog whose
 * Delete button goes to ConfirmDeleteListener and whose Cancel button goes to
 * CancelDeleteListener. Both receive this listener and reach the target view through it.
 */
package com.zenlator.UrduEditor;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.View;

class ShowDeleteDialogListener implements View.OnClickListener {
    final Context context;
    final ClipArtView target;

    ShowDeleteDialogListener(ClipArtView targetView, Context context) {
        this.target = targetView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog;
        // From API 21 the Material alert theme is used, and older versions get the default dialog
        // theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog = new AlertDialog.Builder(this.context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialog = new AlertDialog.Builder(this.context);
        }
        dialog.setTitle("Delete").setMessage("Are you sure you want to delete?").setPositiveButton("Delete", new ConfirmDeleteListener(this)).setNegativeButton("Cancel", new CancelDeleteListener(this)).setIcon(android.R.drawable.ic_dialog_alert).show();
    }
}
