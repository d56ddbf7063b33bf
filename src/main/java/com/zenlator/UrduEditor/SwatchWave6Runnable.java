/*
 * Calls showSwatch for swatch10, swatch14 and swatch18 in one run. Unlike the earlier groups, none
 * of these starts from the first five swatch numbers.
 */
package com.zenlator.UrduEditor;

class SwatchWave6Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave6Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch10);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch14);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch18);
    }
}
