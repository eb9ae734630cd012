/*
 * Cancels the dialog the handler's activity holds in alertDialog when the result dialog's cancel
 * button is clicked.
 */
package com.priremex.batterysave.international;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
	public final void onClick(View view) {
		handler.activity.alertDialog.cancel();
	}

	final UpdateHandler handler;

	DialogCancelListener(UpdateHandler updatehandler) {
		super();
		handler = updatehandler;
	}
}
