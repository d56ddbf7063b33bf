/*
 * Lowers the editor's font size by one per click while it is above 10, and updates both the size
 * dialog's counter and the preview. From 11 it reaches 10, and after that clicks do nothing.
 */
package com.zenlator.UrduEditor;

import android.view.View;

class DecreaseFontSizeListener implements View.OnClickListener {
    final FontSizeClickListener owner;

    DecreaseFontSizeListener(FontSizeClickListener fontSizeClickListener) {
        owner = fontSizeClickListener;
    }

    public void onClick(View v) {
        if (owner.editor.currentTextSize > 10) {
            owner.editor.currentTextSize = owner.editor.currentTextSize - 1;
            owner.editor.hintView.setText(String.valueOf(owner.editor.currentTextSize));
            owner.editor.previewText.setTextSize(owner.editor.currentTextSize);
        }
    }
}
