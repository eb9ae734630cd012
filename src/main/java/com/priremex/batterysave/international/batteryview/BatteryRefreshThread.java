/*
 * Redraws a BaseBatteryView's surface about every 300 ms until running is cleared. Each pass locks
 * the view's surface holder canvas, passes it to the view's onDraw, and posts it back whenever a
 * canvas was obtained; a failed frame is only logged.
 */
package com.priremex.batterysave.international.batteryview;

import android.graphics.Canvas;

final class BatteryRefreshThread extends Thread {
	final BaseBatteryView view;
	/**
	 * 线程是否还在运行的标志
	 */
	public volatile boolean running;

	private BatteryRefreshThread(final BaseBatteryView view) {
		this.running = true;
		this.view = view;
	}

	/**
	 * The byte argument is ignored; this package-visible constructor only delegates to the private
	 * one.
	 */
	BatteryRefreshThread(final BaseBatteryView view, byte marker) {
		this(view);
	}

	/**
	 * @see java.lang.Thread.run()
	 */
	@Override
	public final void run() {
		while (true) {
			if (!this.running) {
				break;
			}
			Canvas canvas = null;
			try {
				canvas = this.view.surfaceHolder.lockCanvas();
				this.view.onDraw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (canvas != null) {
					this.view.surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				Thread.sleep(300L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
