/*
 * Moves a view by dragging and keeps the finger's offset from the view's top-left corner constant.
 * The offset is stored in SizeAdjust's originX and originY on ACTION_DOWN and reused on each
 * ACTION_MOVE.
 */
package com.zenlator.UrduEditor;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ImageDragListener implements View.OnTouchListener {
    final SizeAdjust sizeAdjust;

    ImageDragListener(SizeAdjust sizeAdjust) {
        this.sizeAdjust = sizeAdjust;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int rawX = (int) motionEvent.getRawX();
        int rawY = (int) motionEvent.getRawY();
        int action = motionEvent.getAction();
        // Masking drops the pointer index bits before the action is compared.
        int i = action & MotionEvent.ACTION_MASK;
        if (i != MotionEvent.ACTION_DOWN) {
            if (i != MotionEvent.ACTION_UP) {
                if (i == MotionEvent.ACTION_MOVE) {
                    Log.e("ACTION", "MOVE");
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                    // With a view at left margin 100 touched at raw x 150, originX is 50; moving
                    // to raw x 300 then sets the margin to 250.
                    layoutParams.leftMargin = rawX - this.sizeAdjust.originX;
                    layoutParams.topMargin = rawY - this.sizeAdjust.originY;
                    layoutParams.rightMargin = -2500;
                    layoutParams.bottomMargin = -2500;
                    view.setLayoutParams(layoutParams);
                }
            } else {
                Log.e("Location Status", "Location Changed");
            }
        } else {
            Log.e("ACTION", "DOWN");
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) view.getLayoutParams();
            this.sizeAdjust.originX = rawX - layoutParams2.leftMargin;
            this.sizeAdjust.originY = rawY - layoutParams2.topMargin;
        }
        this.sizeAdjust.mainLayout.invalidate();
        // Returning true consumes ACTION_DOWN, which lets the view receive the later MOVE and UP
        // events.
        return true;
    }
}
