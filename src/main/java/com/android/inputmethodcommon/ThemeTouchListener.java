/*
 * Watches touches on the list without taking them: each event under a row goes to a gesture
 * detector, and when the detector reports a single tap, the row and its adapter position go to
 * ThemeClickListener.
 */
package com.android.inputmethodcommon;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a theme row into a click on that row's position.
 */
class ThemeTouchListener implements RecyclerView.OnItemTouchListener {
    final RecyclerView list;
    final ThemeClickListener clickListener;
    final GestureDetector detector;

    ThemeTouchListener(Context context, RecyclerView list, ThemeClickListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
        // Only onSingleTapUp returns true, so the detector reports an event as handled only on the
        // up event of a tap; scrolls and long presses yield false.
        this.detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View row = recyclerView.findChildViewUnder(event.getX(), event.getY());
        if (row != null && detector.onTouchEvent(event)) {
            clickListener.onClick(row, recyclerView.getChildAdapterPosition(row));
        }
        // Never intercepting leaves scrolling to RecyclerView, and is why onTouchEvent here is
        // never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallow) {
    }
}
