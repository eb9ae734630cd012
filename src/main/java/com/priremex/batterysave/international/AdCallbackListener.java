package com.priremex.batterysave.international;

import com.nordetix.ad.widget.b;

final class AdCallbackListener implements b {
	AdCallbackListener(BatterySaveActivityRebuild batterysaveactivity) {
		super();
		activity = batterysaveactivity;
	}

	/**
	 * Hands off to finishAll on the BatterySaveApplication instance.
	 */
	public final void a() {
		((BatterySaveApplication) activity.getApplication()).finishAll();
	}

	final BatterySaveActivityRebuild activity;
}
