/*
 * Moves a ClipArtView around its parent by touch, writing new left and top margins. ACTION_DOWN
 * records the finger's offset from the box's current margins in touchX and touchY and makes the
 * box the activity's active text box. ACTION_MOVE subtracts that offset from the raw finger
 * position to get new margins, accepting each axis separately. Nothing moves while target.locked
 * is set, yet the touch is still consumed.
 */
package com.zenlator.UrduEditor;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class DragTouchListener implements View.OnTouchListener {
    DragTouchListener(ClipArtView view, Context context) {
        target = view;
        this.context = context;
        // The detector is built with the view's own context, not the context passed to this
        // constructor.
        detector = new GestureDetector(target.context, new GestureListener(this));
    }

    final ClipArtView target;
    final Context context;
    final GestureDetector detector;

	@Override
	public boolean onTouch(View view, MotionEvent ev)
	{

		// Runs even while the box is locked, so a touch still shows the handles.
		target.showButtons();
		if (!target.locked)
		{
			switch (ev.getAction())
			{
				// On press, the cast two lines below needs the context to be a MainActivity,
				// otherwise a ClassCastException is thrown.
				case MotionEvent.ACTION_DOWN :
					target.invalidate();
					detector.onTouchEvent(ev);
					Log.e("chech","hdshgdjshdgjshgd");
					((MainActivity) context).activeTextBox = target;
					target.bringToFront();
					target.performClick() ;
					// Worked example: raw x 300 with leftMargin 120 gives touchX 180, so a later
					// move to raw x 350 sets leftMargin 170 and the grab point stays under the
					// finger.
					target.touchX = (int) (ev.getRawX() - target.layoutParams.leftMargin);
					target.touchY = (int) (ev.getRawY() - target.layoutParams.topMargin);
					break;

				case MotionEvent.ACTION_MOVE :
					int x_cord = (int) ev.getRawX();
					int y_cord = (int) ev.getRawY();

                    // The parent is fetched again on every move and must be a RelativeLayout, or
                    // the cast fails.
                    target.parentLayout = (RelativeLayout) target.getParent();
					// Keep at least a third of the box inside the parent
					if (x_cord - target.touchX > -(target.getWidth() * 2 / 3) && x_cord - target.touchX < target.parentLayout.getWidth() - target.getWidth() / 3)
                        target.layoutParams.leftMargin = x_cord - target.touchX;
					// Same rule vertically: with height 90 and parent height 600, a topMargin is
					// accepted only between -60 and 570, exclusive; a rejected axis keeps its
					// previous margin.
					if (y_cord - target.touchY > -(target.getHeight() * 2 / 3) && y_cord - target.touchY < target.parentLayout.getHeight() - target.getHeight() / 3)
                        target.layoutParams.topMargin = y_cord - target.touchY;
					target.layoutParams.rightMargin = -9999999;
                    target.layoutParams.bottomMargin = -9999999;
                    // Reassigning the params requests a new layout, so the changed margins take
                    // effect.
                    target.setLayoutParams(target.layoutParams);

					break;
			}
		}

		// Returning true in every case, including while locked, keeps this view receiving the rest
		// of the gesture.
		return true;
	}
}
