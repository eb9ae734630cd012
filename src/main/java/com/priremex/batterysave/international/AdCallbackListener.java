/*
 * Ends the whole application when the exit ad reports an exit, by calling finishAll on the
 * activity's application object.
 */
package com.priremex.batterysave.international;

import com.nordetix.ad.widget.ExitAdCallback;

final class AdCallbackListener implements ExitAdCallback {
	AdCallbackListener(BatterySaveActivityRebuild batterysaveactivity) {
		super();
		activity = batterysaveactivity;
	}

	public final void onExit() {
		((BatterySaveApplication) activity.getApplication()).finishAll();
	}

	final BatterySaveActivityRebuild activity;
}
