/*
 * Dialog button listener that passes every click, whatever the button index, to the activity's
 * static confirmExit along with the activity it was built with.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class ConfirmDialogListener implements android.content.DialogInterface.OnClickListener {
   public final void onClick(DialogInterface dialoginterface, int i)
    {
    	BatterySaveActivityRebuild.confirmExit(activity);
    }

    ConfirmDialogListener(BatterySaveActivityRebuild batterysaveactivity)
    {
        super();
        activity = batterysaveactivity;
    }

    final BatterySaveActivityRebuild activity;
}
