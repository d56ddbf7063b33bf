/*
 * Resizes a ClipArtView symmetrically about its centre as a handle is dragged, taking the view's
 * rotation into account. ACTION_DOWN stores the press point and the box's starting size and
 * margins on the target. ACTION_MOVE turns the drag into a vector and rotates it into the box's
 * frame. Each dimension then grows by twice its component, and the matching margin shifts back by
 * one component, so both opposite edges move. Nothing changes while target.locked is set.
 */
package com.zenlator.UrduEditor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ResizeTouchListener implements View.OnTouchListener
{
	ResizeTouchListener(ClipArtView view)
	{
		target = view;
	}

	final ClipArtView target;

	@SuppressLint("NewApi")
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (!target.locked)
		{
			int x_cord = (int) event.getRawX();
			int y_cord = (int) event.getRawY();

			// Re-read on every event, so this is the same params object that DragTouchListener
			// later writes its margins into.
			target.layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
			switch (event.getAction())
			{
				case MotionEvent.ACTION_DOWN :
					target.invalidate();
					target.touchX = x_cord;
					target.touchY = y_cord;
					target.startWidth = target.getWidth();
					target.startHeight = target.getHeight();
					int[] location = new int[2];
					target.getLocationOnScreen(location);
					target.startLeftMargin = target.layoutParams.leftMargin;
					target.startTopMargin = target.layoutParams.topMargin;
					break;

				case MotionEvent.ACTION_MOVE :
					// atan2 returns -180 to 180 degrees; a negative angle is shifted into 0 to
					// 360, so -90 becomes 270.
					float angle = (float) Math.toDegrees(Math.atan2(y_cord - target.touchY, x_cord - target.touchX));
					if (angle < 0)
					{
						angle = 360 + angle;
					}

					int xDiff = x_cord - target.touchX;
					int yDiff = y_cord - target.touchY;
					double radius = Math.sqrt(xDiff * xDiff + yDiff * yDiff);

					// Project the drag onto the box's rotated axes
					int newXDiff = (int) (radius * Math.cos(Math.toRadians(angle - target.getRotation())));
					int newYDiff = (int) (radius * Math.sin(Math.toRadians(angle - target.getRotation())));

					// Example at rotation 0: a drag 30 to the right from startWidth 200 gives
					// width 260 and moves leftMargin back by 30, so each side grows by 30.
					int width = target.startWidth + newXDiff * 2;
					int height = target.startHeight + newYDiff * 2;
					// Each axis is applied only when its new size exceeds 150; a smaller result
					// leaves that axis's size and margin unchanged.
					if (width > 150)
					{
						target.layoutParams.width = width;
						target.layoutParams.leftMargin = target.startLeftMargin - newXDiff;
					}
					if (height > 150)
					{
						target.layoutParams.height = height;
						target.layoutParams.topMargin = target.startTopMargin - newYDiff;
					}

					target.setLayoutParams(target.layoutParams);
					// Every move also fires the target's long-click handling.
					target.performLongClick();
					break;
			}
			return true;

		}
		else return true;
	}

}
