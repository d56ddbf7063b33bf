/*
 * Handles a click on a color swatch: it reports the swatch's color to the dialog's listener, if
 * one is set, and then always dismisses the dialog.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class ColorDialogClickListener implements View.OnClickListener {
    final ColorPickerDialog colorPickerDialog;

    ColorDialogClickListener(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void onClick(View view) {
        if (this.colorPickerDialog.colorListener != null) {
            // The swatch view's tag must be an Integer that holds the color.
            this.colorPickerDialog.colorListener.onColorSelected(view, (Integer) view.getTag());
        }
        this.colorPickerDialog.dismiss();
    }
}
