package com.android.inputmethodcommon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * As the fade starts, the path's listener (if any) is told the arcs are drawn.
 */
class PathStartListener extends AnimatorListenerAdapter {
    final AnimatedPathView view;

    PathStartListener(AnimatedPathView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (view.animationListener != null) {
            view.animationListener.onPathDrawn();
        }
    }
}
