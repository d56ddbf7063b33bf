/*
 * Sequences the path view's two animations: once the arc sweep finishes, the fade animator starts,
 * and the fade's own listeners take over from there.
 */
package com.android.inputmethodcommon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the arcs' sweep ends, the fade starts.
 */
class PathEndListener extends AnimatorListenerAdapter {
    final AnimatedPathView view;

    PathEndListener(AnimatedPathView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.fadeAnimator.start();
    }
}
