package com.android.inputmethodcommon;

import android.animation.ValueAnimator;

/**
 * Applies each frame of the fade's alpha to the arcs' paints.
 */
class FrameUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final AnimatedPathView view;

    FrameUpdateListener(AnimatedPathView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int alpha = (Integer) animation.getAnimatedValue("alpha");
        view.whitePaint.setAlpha(alpha);
        view.orangePaint.setAlpha(alpha);
        view.invalidate();
    }
}
