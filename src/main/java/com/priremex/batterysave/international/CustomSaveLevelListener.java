/*
 * Dialog click handler that saves the clicked item's index through AppPrefs.setMonetMode and then
 * closes the dialog.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class CustomSaveLevelListener implements DialogInterface.OnClickListener {
	final CustomSaveActivity activity;

	CustomSaveLevelListener(CustomSaveActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// For a list dialog, which is the position of the tapped item.
		AppPrefs.setMonetMode(activity.getApplicationContext(), which);
        dialog.dismiss();
	}
}
