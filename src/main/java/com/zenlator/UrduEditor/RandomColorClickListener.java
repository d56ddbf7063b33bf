/*
 * On click, gives the active text box a random opaque colour and a random font from the activity's
 * font list. When no text box is active, the click does nothing.
 */
package com.zenlator.UrduEditor;

import android.graphics.Color;
import android.view.View;

import java.util.Random;

class RandomColorClickListener implements View.OnClickListener {
    final MainActivity activity;

    RandomColorClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.activeTextBox != null) {
            Random random = new Random();
            // Alpha is fixed at 255. nextInt(256) returns 0 to 255 inclusive, so each channel
            // covers the full range.
            int color = Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256));
            this.activity.activeTextBox.setTextColors_ca(color);
            // fontFiles must not be empty, because nextInt(0) throws.
            this.activity.activeTextBox.setTextStyle_ca(this.activity.fontFiles.get(new Random().nextInt(this.activity.fontFiles.size())));
        }
    }
}
