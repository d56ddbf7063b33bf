/*
 * Raises the editor's font size by one per click while it is below 80, shows the new value in the
 * size dialog's counter and applies it to the preview in sp. From 79 it reaches 80 and stops.
 */
package com.zenlator.UrduEditor;

import android.view.View;

// Font Size Increase/Decrease Click Listener
class IncreaseFontSizeListener implements View.OnClickListener {
    final FontSizeClickListener owner;

    IncreaseFontSizeListener(FontSizeClickListener fontSizeClickListener) {
        owner = fontSizeClickListener;
    }
    public void onClick(View v) {

        if (owner.editor.currentTextSize < 80) {
            owner.editor.currentTextSize = owner.editor.currentTextSize + 1;
            owner.editor.hintView.setText(String.valueOf(owner.editor.currentTextSize));
            owner.editor.previewText.setTextSize(owner.editor.currentTextSize);
        }
    }
}
