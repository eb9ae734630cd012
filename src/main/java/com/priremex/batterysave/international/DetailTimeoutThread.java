/*
 * Background thread that wakes each second and closes the CustomSaveDetail once ten seconds have
 * passed since its startTime.
 */
package com.priremex.batterysave.international;

final class DetailTimeoutThread extends Thread {
	final CustomSaveDetail detail;

	DetailTimeoutThread(CustomSaveDetail detail) {
		super();
		this.detail = detail;
	}

	@Override
	public final void run() {
		boolean waiting = true;
		while (waiting) {
			try {
				// An interrupt is only logged, so the loop keeps polling until the deadline.
				Thread.sleep(1000);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			long currentTime = System.currentTimeMillis();
			if (currentTime - detail.startTime >= 10000) {
				waiting = false;
				detail.finish();
			}
		}
	}
}
