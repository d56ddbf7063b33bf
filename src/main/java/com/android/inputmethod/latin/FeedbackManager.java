package com.android.inputmethod.latin;

import android.view.SoundEffectConstants;
import android.view.View;

/**
 * Sound feedback for the keyboard's keys.
 */
public final class FeedbackManager {
    private static final FeedbackManager instance = new FeedbackManager();

    public static FeedbackManager getInstance() {
        return instance;
    }

    public void performFeedback(int code, View view) {
        view.playSoundEffect(SoundEffectConstants.CLICK);
    }
}
