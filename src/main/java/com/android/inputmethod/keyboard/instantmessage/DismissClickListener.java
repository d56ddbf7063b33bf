/*
 * Sends a fixed key code to the keyboard listener when the view is clicked, first as a code input
 * and then as a key release.
 */
package com.android.inputmethod.keyboard.instantmessage;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final InstantMessageView instantMessageView;
    DismissClickListener(InstantMessageView owner) {
        this.instantMessageView=owner;
    }

    @Override
    public void onClick(View view) {
        // The tag is overwritten on every click, so keyCode always reads back as -14, whatever tag
        // the view had before.
        view.setTag(-14);
        int keyCode;

        keyCode = (int) view.getTag();
        instantMessageView.keyboardListener.onCodeInput(keyCode, -1, -1, false);
        instantMessageView.keyboardListener.onReleaseKey(keyCode, false);

    }
}
