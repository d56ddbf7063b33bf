package com.zenlator.UrduEditor;

/**
 * Animates swatches 10, 14 and 18 together as a later wave of the staggered reveal.
 */
class DialogRefreshRunnable6 implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    DialogRefreshRunnable6(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch10);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch14);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch18);
    }
}
