package com.zenlator.UrduEditor;

/**
 * Animates swatches 4, 8, 12 and 16 together as one diagonal wave of the staggered reveal.
 */
class SwatchWave4Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave4Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch4);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch8);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch12);
        ColorPickerDialog.animateSwatch(this.colorPickerDialog, this.colorPickerDialog.swatch16);
    }
}
