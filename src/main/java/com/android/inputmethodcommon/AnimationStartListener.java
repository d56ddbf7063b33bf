/*
 * Starts the Enable button's X and Y scale animators at the moment the intro set begins, so the
 * pulse runs alongside the intro rather than after it.
 */
package com.android.inputmethodcommon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * With the intro set, the Enable button's pulse starts.
 */
class AnimationStartListener extends AnimatorListenerAdapter {
    final KeyboardStartActivity activity;

    AnimationStartListener(KeyboardStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.buttonScaleXAnimator.start();
        activity.buttonScaleYAnimator.start();
    }
}
