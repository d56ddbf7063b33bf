/*
 * Reveals the twentieth swatch through the dialog's showSwatch; the dialog posts it 680 ms after
 * painting the swatches.
 */
package com.zenlator.UrduEditor;

// Animates the twentieth swatch
class AnimateSwatchRunnable implements Runnable {
    final ColorPickerDialog dialog;

    AnimateSwatchRunnable(ColorPickerDialog colorPickerDialog) {
        dialog = colorPickerDialog;
    }
    public void run() {
        dialog.showSwatch(dialog.swatch20);
    }
}
