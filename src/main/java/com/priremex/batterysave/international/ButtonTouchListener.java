/*
 * Tracks touches on indicator buttons: a press records its position in the activity's offsetX and
 * offsetY, and a release inside the button refreshes the bluetooth or wifi icon. Returning false
 * leaves the event unconsumed, so the click listener still runs.
 */
package com.priremex.batterysave.international;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchListener implements android.view.View.OnTouchListener {

    final BatterySaveActivityRebuild activity;

    ButtonTouchListener(BatterySaveActivityRebuild batterysaveactivityrebuild) {
        super();
        activity = batterysaveactivityrebuild;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.offsetX = (int) motionEvent.getX();
			activity.offsetY = (int) motionEvent.getY();
			break;

		case MotionEvent.ACTION_UP:
			// Event coordinates are relative to the view, so the screen origin is added before
			// testing against the screen-space rectangle; e.g. a release at (10,5) on a view at
			// (100,200) tests (110,205).
			int x = (int) motionEvent.getX();
			int y = (int) motionEvent.getY();
			int location[] = new int[2];
			view.getLocationOnScreen(location);
			int minX = location[0];
			int minY = location[1];
			int maxX = minX + view.getWidth();
			int maxY = minY + view.getHeight();
			Rect r = new Rect(minX, minY, maxX, maxY);
			if (r.contains(x + location[0], y + location[1])) {
				if (view == activity.indicators[1]) { // 蓝牙
					activity.styleView.updateIcon(view);
				} else if (view == activity.indicators[0]) { // WIFI
					activity.styleView.resetIcon(view);
				}
			}
			break;
		}
        return false;
    }
}
