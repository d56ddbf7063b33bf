/*
 * Applies a color picked in the dialog that ColorButtonListener opens as the text color of that
 * listener's ClipArtView.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class BoxTextColorListener implements OnColorSelectedListener {
    final ColorButtonListener colorButtonListener;

    BoxTextColorListener(ColorButtonListener colorButtonListener) {
        this.colorButtonListener = colorButtonListener;
    }

    @Override
    public void onColorSelected(View view, int color) {
        colorButtonListener.clipArtView.setTextColors_ca(color);
    }
}
