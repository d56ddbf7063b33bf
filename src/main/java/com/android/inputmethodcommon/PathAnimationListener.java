package com.android.inputmethodcommon;

import android.animation.AnimatorSet;

/**
 * Starts the onboarding's intro set once the arcs have been drawn.
 */
class PathAnimationListener {
    final KeyboardStartActivity activity;
    final AnimatorSet set;

    PathAnimationListener(KeyboardStartActivity activity, AnimatorSet set) {
        this.activity = activity;
        this.set = set;
    }

    void onPathDrawn() {
        set.start();
    }
}
