/*
 * Chains two animations: when the intro set finishes, this listener starts the Select button's X
 * and Y scale animators.
 */
package com.android.inputmethodcommon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Once the intro set ends, the Select button pulses.
 */
class AnimationEndListener extends AnimatorListenerAdapter {
    final KeyboardSelectActivity activity;

    AnimationEndListener(KeyboardSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Both axes start in the same frame so the button grows evenly.
        activity.buttonScaleXAnimator.start();
        activity.buttonScaleYAnimator.start();
    }
}
