/*
 * Dialog click handler that passes the clicked item's index to AppPrefs.setWifiMode for the app
 * context, then closes the dialog.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class CustomSaveModeListener implements DialogInterface.OnClickListener {
	final CustomSaveActivity activity;

	CustomSaveModeListener(CustomSaveActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		AppPrefs.setWifiMode(activity.getApplicationContext(), which);
        dialog.dismiss();
	}
}
