/*
 * Reveals swatch1 through the dialog's showSwatch; the seven SwatchWave runnables together show
 * swatches 1 to 19, each exactly once.
 */
package com.zenlator.UrduEditor;

import android.util.Log;

class SwatchWave1Runnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;


    SwatchWave1Runnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        Log.e("animator 1", "r");
        this.colorPickerDialog.showSwatch(this.colorPickerDialog.swatch1);
    }
}
