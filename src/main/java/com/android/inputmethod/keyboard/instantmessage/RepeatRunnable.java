/*
 * Repeats a key by calling releaseKey on the listener's last touched view, then reposting itself
 * every 100 ms until it is removed.
 */
package com.android.inputmethod.keyboard.instantmessage;

class RepeatRunnable implements Runnable{
    final RepeatTouchListener listener;
    RepeatRunnable(RepeatTouchListener owner) {
        this.listener=owner;
    }

    @Override
    public void run() {
        listener.instantMessageView.releaseKey(listener.touchedView);
        listener.handler.postDelayed(this, 100);
    }
}
