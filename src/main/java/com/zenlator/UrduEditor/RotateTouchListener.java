package com.zenlator.UrduEditor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Rotates a ClipArtView's child around the centre of the ClipArtView while a finger drags. The
 * angle is measured from the point where the touch first went down.
 */
class RotateTouchListener implements View.OnTouchListener {
    final ClipArtView target;

    RotateTouchListener(ClipArtView clipArtView) {
        this.target = clipArtView;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onTouch(View v, MotionEvent event) {
        // When the view is locked, nothing here changes and the method returns locked, which is
        // true there, so the event still counts as handled.
        if (!this.target.locked) {
            this.target.layoutParams = (RelativeLayout.LayoutParams) this.target.getLayoutParams();
            this.target.parentLayout = (RelativeLayout) this.target.getParent();
            // Raw coordinates are screen-absolute, so the parent's screen position is subtracted.
            // The touch then lands in the same space as the layout margins used for the centre.
            int[] location = new int[2];
            this.target.parentLayout.getLocationOnScreen(location);
            int x2 = ((int) event.getRawX()) - location[0];
            int y2 = ((int) event.getRawY()) - location[1];
            switch (event.getAction()) {
                // Records the starting rotation and the start vector from the centre. The y
                // difference is flipped so that atan2 works in the usual maths orientation with y
                // pointing up.
                case MotionEvent.ACTION_DOWN:
                    this.target.invalidate();
                    this.target.rotation = this.target.getRotation();
                    this.target.centerX = this.target.layoutParams.leftMargin + (this.target.getWidth() / 2);
                    this.target.centerY = this.target.layoutParams.topMargin + (this.target.getHeight() / 2);
                    this.target.deltaX = x2 - this.target.centerX;
                    this.target.deltaY = this.target.centerY - y2;
                    break;
                // The angle between the start vector and the current vector is added to the
                // rotation recorded at the start, so repeated moves do not add up again and again.
                case MotionEvent.ACTION_MOVE:
                    int centerX = this.target.centerX;
                    int centerY = this.target.centerY;
                    int degrees = (int) (Math.toDegrees(Math.atan2(this.target.deltaY, this.target.deltaX)) - Math.toDegrees(Math.atan2(centerY - y2, x2 - centerX)));
                    // Example: start at 10°, now at 40°, gives -30, which becomes 330. The result
                    // is then taken mod 360 together with the base rotation.
                    if (degrees < 0) {
                        degrees += 360;
                    }
                    this.target.setRotation((this.target.rotation + degrees) % 360.0f);
                    break;
            }
            return true;
        }
        return this.target.locked;
    }
}
