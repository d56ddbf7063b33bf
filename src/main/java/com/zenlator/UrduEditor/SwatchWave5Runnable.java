/*
 * Calls showSwatch for swatch5, swatch9, swatch13 and swatch17 in a single run, so these four
 * start together in the same step of the reveal.
 */
package com.zenlator.UrduEditor;

class SwatchWave5Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave5Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch5);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch9);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch13);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch17);
    }
}
