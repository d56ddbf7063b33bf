/*
 * Opens a font size dialog on each click. The dialog's counter view becomes the editor's hintView
 * and shows the current size, and the increase and decrease buttons get listeners that change the
 * size through this object's editor field.
 */
package com.zenlator.UrduEditor;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

//Font Size Button Click listener
class FontSizeClickListener implements View.OnClickListener {
    final TextEditFragment editor;

    FontSizeClickListener(TextEditFragment textEditFragment) {
        editor = textEditFragment;
    }

    //On Click Listener
    public void onClick(View v) {
        Dialog dialog = new Dialog(editor.getActivity());
        dialog.setContentView(R.layout.font_size_dialog);
        dialog.setTitle("Set font size");
        ImageView increase, decrease;

        // Each new dialog replaces hintView, so the step listeners update the counter of the
        // dialog opened most recently.
        editor.hintView = dialog.findViewById(R.id.counter);
        editor.hintView.setText(String.valueOf(editor.currentTextSize));
        // Parsing the value just written round-trips it, so 24.0 becomes "24.0" and back to 24.0,
        // leaving the size unchanged.
        editor.currentTextSize = Float.parseFloat(editor.hintView.getText().toString());

        increase = dialog.findViewById(R.id.increase);
        decrease = dialog.findViewById(R.id.decrease);


        increase.setOnClickListener(new IncreaseFontSizeListener(this));

        decrease.setOnClickListener(new DecreaseFontSizeListener(this));

        dialog.show();

    }
}
