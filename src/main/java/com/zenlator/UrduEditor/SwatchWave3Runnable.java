package com.zenlator.UrduEditor;

/**
 * Animates swatches 3, 7 and 11 as one wave of the staggered swatch reveal.
 */
class SwatchWave3Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave3Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch3);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch7);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch11);
    }
}
