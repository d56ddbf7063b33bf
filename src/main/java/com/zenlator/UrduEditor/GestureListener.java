/*
 * Supplies gesture callbacks for a DragTouchListener's detector; a double tap returns false, so
 * the event is not consumed, and all other callbacks keep SimpleOnGestureListener's defaults.
 */
package com.zenlator.UrduEditor;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    GestureListener(DragTouchListener instance) { owner = instance; }
    final DragTouchListener owner;

    @Override
    public boolean onDoubleTap (MotionEvent e) {
        return false;
    }
}
