/*
 * Turns touches on a key view into press, repeat and release calls on the instant message view.
 * DOWN presses the key, and the first MOVE starts RepeatRunnable on a new handler. UP or CANCEL
 * stops the repeat and releases the key. RepeatRunnable reads this listener's touchedView and
 * handler fields.
 */
package com.android.inputmethod.keyboard.instantmessage;

import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class RepeatTouchListener implements View.OnTouchListener{
    final InstantMessageView instantMessageView;
   View touchedView;
   Handler handler;
   Runnable repeatRunnable;
    RepeatTouchListener(InstantMessageView owner) {
        this.instantMessageView=owner;
        repeatRunnable=new RepeatRunnable(this);
    }

    @Override

    public boolean onTouch(View view, MotionEvent me) {
// This is updated on every event, so the repeat always acts on the most recently touched view.
touchedView=view;
        int action_type = me.getActionMasked();

        switch (action_type) {
            case MotionEvent.ACTION_DOWN:
                Log.e("ASDA","DOWN");
                instantMessageView.pressKey(view);
                return true;
            case MotionEvent.ACTION_MOVE:
                Log.e("ASDA","MOVE");
                // Only the first move starts the repeat; later moves see a handler and only check
                // the bounds.
                if(handler==null){
                    // A Handler built with no arguments binds to the current thread's looper, so
                    // the repeats run on the thread that delivers the touches.
                    handler = new Handler();
                    handler.postDelayed(repeatRunnable, 100);
                }
                float x=me.getX();
                float y=me.getY();
                // Moving outside the view's bounds only clears its background; the repeat keeps
                // running until UP or CANCEL.
                if (x < 0 || view.getWidth() < x || y < 0 || view.getHeight() < y){
                    instantMessageView.clearBackground(view);

                }
                return true;


            // CANCEL has no return and falls through to UP, so a cancelled gesture also stops the
            // repeat and releases the key.
            case MotionEvent.ACTION_CANCEL:
                Log.e("ASDA","CANCEL");
            case MotionEvent.ACTION_UP:
                if (handler != null) {
                    handler.removeCallbacks(repeatRunnable);
                    handler = null;
                }
                Log.e("ASDA","UP");
                instantMessageView.releaseKey(view);
                return true;
            default:
                return false;
        }


    }
}
