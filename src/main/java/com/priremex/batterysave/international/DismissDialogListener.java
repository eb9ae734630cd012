/*
 * Dialog button listener that keeps a reference to the activity it was built with but takes no
 * action of its own when a button is clicked.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	 
    }

    DismissDialogListener(BatterySaveActivityRebuild batterysaveactivity)
    {
        super();
        activity = batterysaveactivity;
    }

    final BatterySaveActivityRebuild activity;
}
