/*
 * Opens a color picker for a ClipArtView when its color button is clicked, unless the box is
 * locked; the chosen color reaches the text through BoxTextColorListener.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class ColorButtonListener implements View.OnClickListener {
    final ClipArtView clipArtView;

    ColorButtonListener(ClipArtView clipArtView) {
        this.clipArtView = clipArtView;
    }

    @Override
    public void onClick(View view) {
        if (!this.clipArtView.locked) {
            final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this.clipArtView.getContext());
            colorPickerDialog.setTitle("Select a Color");
            colorPickerDialog.setColorListener(new BoxTextColorListener(this));
            colorPickerDialog.show();
        }
    }
}
