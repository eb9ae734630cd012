package com.priremex.batterysave.international;

import android.content.DialogInterface;

/**
 * Dialog button listener that starts the setting activity.
 * 
 */
final class SaveConfirmListener implements DialogInterface.OnClickListener {

    /**
    * related activity.
    */
    final BatterySaveActivity activity;

    /**
    * creat the listener.
    * @param activity1 the activity.
    */
    SaveConfirmListener(final BatterySaveActivity activity1) {
        this.activity = activity1;
    }

    /**
     * Opens the settings screen whichever button was pressed; the dialog and which are not read.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // launch the preference activity.
    	activity.openSettings();
    }
}
