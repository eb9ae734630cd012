package com.nordetix.ad.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the ad SDK's exit dialog. It shows no ad: it asks whether to leave, and OK calls
 * the callback's onExit(); Cancel only closes it.
 */
public class ExitAdDialog extends AlertDialog implements DialogInterface.OnClickListener {
	private final ExitAdCallback callback;

	public ExitAdDialog(Context context, ExitAdCallback callback) {
		super(context);
		this.callback = callback;
		setMessage("Exit?");
		setButton(BUTTON_POSITIVE, context.getText(android.R.string.ok), this);
		setButton(BUTTON_NEGATIVE, context.getText(android.R.string.cancel), this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dismiss();
		if (which == BUTTON_POSITIVE) {
			callback.onExit();
		}
	}
}
