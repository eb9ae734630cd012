/*
 * Dialog click listener that ignores every click; the BatterySaveActivity reference it stores is
 * never read here.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

	/**
     * related activity.
     */
    final BatterySaveActivity activity;
    
    /**
     * creat the listener.
     * @param activity1 the activity.
     */
    NoOpClickListener(final BatterySaveActivity activity1) {
        this.activity = activity1;
    }
	
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }
}
