/*
 * Dialog click handler that maps the clicked item's index to a timeout with
 * AppPrefs.getTimeoutValue, saves it as the screen timeout and closes the dialog.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class CustomSaveOptionListener implements DialogInterface.OnClickListener {
	final CustomSaveActivity activity;

	CustomSaveOptionListener(CustomSaveActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		long value = AppPrefs.getTimeoutValue(which);
		AppPrefs.setScreenTimeout(activity.getApplicationContext(), value);
		dialog.dismiss();
	}
}
