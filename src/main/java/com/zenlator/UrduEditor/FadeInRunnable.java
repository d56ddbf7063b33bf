/*
 * Fades the dialog's white button into view with the platform fade-in animation, driven by an
 * accelerate interpolator.
 */
package com.zenlator.UrduEditor;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FadeInRunnable implements Runnable {
    final ColorPickerDialog colorPickerDialog;

    FadeInRunnable(ColorPickerDialog colorPickerDialog) {
        this.colorPickerDialog = colorPickerDialog;
    }

    @Override
    public void run() {
        Animation fadeIn = AnimationUtils.loadAnimation(this.colorPickerDialog.getContext(), android.R.anim.fade_in);
        fadeIn.setInterpolator(new AccelerateInterpolator());
        // The animation is attached before the button becomes visible, so the button appears
        // through the fade and not at full opacity.
        this.colorPickerDialog.whiteButton.setAnimation(fadeIn);
        this.colorPickerDialog.whiteButton.setVisibility(View.VISIBLE);
        fadeIn.start();
    }
}
