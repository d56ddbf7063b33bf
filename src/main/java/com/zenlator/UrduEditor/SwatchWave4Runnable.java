/*
 * Reveals swatch4, swatch8, swatch12 and swatch16 in one run; this group and the SwatchWave5 group
 * are the only groups of four.
 */
package com.zenlator.UrduEditor;

class SwatchWave4Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave4Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch4);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch8);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch12);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch16);
    }
}
