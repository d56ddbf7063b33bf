/*
 * Calls showSwatch for swatch15 and swatch19, the two swatches from 1 to 19 that no other
 * SwatchWave runnable shows.
 */
package com.zenlator.UrduEditor;

class SwatchWave7Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave7Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog =colorPickerDialog;
    }

    @Override
    public void run() {
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch15);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch19);
    }
}
