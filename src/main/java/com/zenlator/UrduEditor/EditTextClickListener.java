/*
 * Opens a text editing dialog when a clip-art text box is clicked, unless the box is locked. The
 * box's current text, alignment, colour, size and style are read from its text view and passed to
 * a new TextEditFragment in a Bundle. The activity also records the box as its selected text box.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

class EditTextClickListener implements View.OnClickListener {
    final Context context;
    final ClipArtView target;

    EditTextClickListener(ClipArtView targetView, Context context) {
        this.target = targetView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (!this.target.locked) {
            // The context must be a MainActivity, or this cast throws ClassCastException.
            MainActivity activity = (MainActivity) this.context;
            TextEditFragment textDialog = new TextEditFragment();
            Bundle args = new Bundle();
            String text = this.target.textView.getText().toString();
            int textAlign = this.target.textView.getGravity();
            int textColor = this.target.textView.getCurrentTextColor();
            float textSize = ClipArtView.convertTextSize(this.target.getContext(), this.target.textView.getPaint().getTextSize());
            // The style is stored as a view tag under this key. If no tag was set, toString throws
            // NullPointerException.
            String textStyle = this.target.textView.getTag(StringResources.app_name).toString();
            activity.selectedTextBox = this.target;
            // These keys must match the ones the fragment reads back.
            args.putString("txt", text);
            args.putInt("txt_align", textAlign);
            args.putInt("txt_color", textColor);
            args.putFloat("txt_size", textSize);
            args.putString("txt_style", textStyle);
            textDialog.setArguments(args);
            textDialog.show(activity.fragmentManager, "Dialog Fragmrent");
        }
    }
}
