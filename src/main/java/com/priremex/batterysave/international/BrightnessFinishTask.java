/*
 * A TimerTask that closes the DoBrightnessActivity it was given when its timer fires.
 */
package com.priremex.batterysave.international;

import java.util.TimerTask;

final class BrightnessFinishTask extends TimerTask {

	final DoBrightnessActivity activity;

	BrightnessFinishTask(DoBrightnessActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.finish();
	}
}
