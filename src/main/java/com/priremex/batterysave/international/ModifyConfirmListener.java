/*
 * Dialog button listener that opens the settings screen of BatterySaveActivityModify whichever
 * button was pressed, since which is ignored.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class ModifyConfirmListener implements DialogInterface.OnClickListener {
	/**
     * related activity.
     */
    final BatterySaveActivityModify activity;

    /**
     * creat the listener.
     * @param activity1 the activity.
     */
    ModifyConfirmListener(final BatterySaveActivityModify activity1) {
        this.activity = activity1;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.openSettings();
    }
}
