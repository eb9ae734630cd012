/*
 * Records double taps for MoreAppWebView: both double-tap callbacks set the view's active flag and
 * stamp the current time, which the view's onTouchEvent then uses to swallow touches that follow.
 */
package com.nordetix.apps.html;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final MoreAppWebView webView;

	DoubleTapListener(MoreAppWebView webView) {
		this.webView = webView;
	}

	@Override
	public final boolean onDoubleTap(final MotionEvent event) {
		webView.doubleTapActive.set(true);
		webView.lastDoubleTapTime.set(System.currentTimeMillis());
		return true;
	}
	@Override
	public final boolean onDoubleTapEvent(final MotionEvent event) {
		webView.doubleTapActive.set(true);
		webView.lastDoubleTapTime.set(System.currentTimeMillis());
        return true;
	}
}
