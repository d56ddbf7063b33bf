/*
 * Reveals swatch3, swatch7 and swatch11 together through showSwatch. Across the SwatchWave
 * runnables the groups grow from one to four swatches and then shrink back to two.
 */
package com.zenlator.UrduEditor;

class SwatchWave3Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave3Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch3);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch7);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch11);
    }
}
