/*
 * View click listener that forwards every click to the activity's openMoreApps method, whichever
 * view was clicked.
 */
package com.priremex.batterysave.international;

import android.view.View;

final class RefreshClickListener implements android.view.View.OnClickListener {
	public final void onClick(View view) {
		activity.openMoreApps();
	}

	final BatterySaveActivityRebuild activity;

	RefreshClickListener(BatterySaveActivityRebuild batterysaveactivity) {
		super();
		activity = batterysaveactivity;
	}
}
