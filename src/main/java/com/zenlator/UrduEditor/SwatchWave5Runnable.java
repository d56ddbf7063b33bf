package com.zenlator.UrduEditor;

/**
 * Animates swatches 5, 9, 13 and 17 together as the next diagonal wave of the staggered reveal.
 */
class SwatchWave5Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave5Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch5);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch9);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch13);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch17);
    }
}
