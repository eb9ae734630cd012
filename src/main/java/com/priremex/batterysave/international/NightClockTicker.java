/*
 * Redraws the clock view and reposts the view's ticker one second later, which forms a repeating
 * loop.
 */
package com.priremex.batterysave.international;

final class NightClockTicker implements Runnable {
	final NightClockView view;

	NightClockTicker(NightClockView view) {
		this.view = view;
	}

	public final void run() {
		view.postInvalidate();
		view.handler.postDelayed(view.ticker, 1000);
	}
}
