/*
 * Opens a new color picker dialog on each click and gives it a TextColorListener, so the chosen
 * color is applied to the editor's preview text.
 */
package com.zenlator.UrduEditor;

import android.view.View;

//Color Picker Click Listener
class ColorPickerClickListener implements View.OnClickListener {
    final TextEditFragment editor;

    ColorPickerClickListener(TextEditFragment textEditFragment) {
        editor = textEditFragment;
    }

    public void onClick(View v) {
        ColorPickerDialog dialog = new ColorPickerDialog(editor.getActivity());
        dialog.setTitle("Select a Color");
        dialog.setColorListener(new TextColorListener(this));
        dialog.show();
    }
}
