/*
 * Opens WelcomeActivity when the view is clicked, using the instant message view's context.
 */
package com.android.inputmethod.keyboard.instantmessage;

import android.content.Intent;
import android.view.View;

import com.zenlator.UrduEditor.WelcomeActivity;

class OpenWelcomeClickListener implements View.OnClickListener {
    final InstantMessageView instantMessageView;
    OpenWelcomeClickListener(InstantMessageView owner) {
        this.instantMessageView=owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(instantMessageView.getContext(), WelcomeActivity.class);
        // Android requires this flag when an activity is started from a context that is not itself
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        instantMessageView.getContext().startActivity(intent);
    }
}
