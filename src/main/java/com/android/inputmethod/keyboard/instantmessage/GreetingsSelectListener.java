/*
 * Handles a tap on a greeting row. The row's text, with a trailing space, goes to the keyboard
 * listener as text input. A select_content analytics event is logged if analytics is set. Then
 * instant-message mode is turned off and the normal keyboard is restored.
 */
package com.android.inputmethod.keyboard.instantmessage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.inputmethod.keyboard.KeyboardController;
import com.android.inputmethod.latin.LatinIME;
import com.mylanguageapps.easyhindi.R;

class GreetingsSelectListener implements InstantMessageAdapter2.ItemClickListener {
    final InstantMessageView instantMessageView;
    GreetingsSelectListener(InstantMessageView instantMessageView) {
        this.instantMessageView=instantMessageView;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked row must contain a TextView with id tvInstantMessage; the position argument
        // is not used.
        TextView textView = view.findViewById(R.id.tvInstantMessage);
        instantMessageView.keyboardListener.onTextInput(textView.getText().toString()+" ");
        if (instantMessageView.analytics != null) {
            Bundle params = new Bundle();
            params.putString("item_id", "GREETINGS");
            params.putString("item_name", "GREETINGS");
            params.putString("content_type", "INSTANT_MESSAGE");
            instantMessageView.analytics.logEvent("select_content", params);
        }

        LatinIME.instantMessageMode = false;
        KeyboardController.getInstance().restoreKeyboard();
    }
}
