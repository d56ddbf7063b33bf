/*
 * Applies a color chosen in the picker to the editor's preview text. AddTextClickListener later
 * copies that color into the text box through getCurrentTextColor.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class TextColorListener implements OnColorSelectedListener {
    final ColorPickerClickListener owner;

    TextColorListener(ColorPickerClickListener clickListener) {
        owner = clickListener;
    }

    public void onColorSelected(View v, int color) {
        owner.editor.previewText.setTextColor(color);
    }
}
