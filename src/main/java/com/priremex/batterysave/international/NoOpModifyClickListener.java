/*
 * Dialog click listener that ignores every click; the BatterySaveActivityModify reference it
 * stores is never read here.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class NoOpModifyClickListener implements DialogInterface.OnClickListener {

	/**
     * related activity.
     */
    final BatterySaveActivityModify activity;
    
    /**
     * creat the listener.
     * @param activity1 the activity.
     */
    NoOpModifyClickListener(final BatterySaveActivityModify activity1) {
        this.activity = activity1;
    }
	
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
