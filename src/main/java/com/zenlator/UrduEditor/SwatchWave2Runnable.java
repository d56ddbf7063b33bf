/*
 * Reveals swatch2 and swatch6 in one step; their numbers differ by four, as in every multi-swatch
 * SwatchWave group.
 */
package com.zenlator.UrduEditor;

class SwatchWave2Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    SwatchWave2Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch2);
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch6);
    }
}
