/*
 * Shows an alert dialog that the back key cannot cancel, with an inflated title reading the app
 * name followed by the pro label in parentheses, and an inflated body whose OK and cancel buttons
 * both just dismiss it.
 */
package com.priremex.batterysave.international;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

public class ShowProDialog extends AlertDialog implements View.OnClickListener {
	private Button ok, cancel;
	private TextView title;
	private Context context;

	/**
	 * Calls only the superclass, so no views, title or button listeners are set up.
	 */
	public ShowProDialog(Context context, int theme) {
		super(context, theme);
	}

	public ShowProDialog(Context context) {
		super(context);
		this.context = context;
		setCancelable(false);
		View con = LayoutInflater.from(context).inflate(
				R.layout.showpro_dialog, null);
		WindowManager m = getWindow().getWindowManager();
		// The body's minimum size is half the display height and 70% of its width, truncated, so a
		// 1080x1920 display gives at least 756 by 960 pixels.
		int height = (int) (m.getDefaultDisplay().getHeight() * 0.5f);
		int width = (int) (m.getDefaultDisplay().getWidth() * 0.7f);
		con.setMinimumHeight(height);
		con.setMinimumWidth(width);
		setView(con);
		View titleView = LayoutInflater.from(context).inflate(
				R.layout.showpro_dialog_title, null);
		setCustomTitle(titleView);
		title = (TextView) titleView.findViewById(R.id.tv_title);
		title.setText(context.getText(R.string.app_name) + "("
				+ context.getText(R.string.pro) + ")");
		ok = (Button) con.findViewById(R.id.btn_ok);
		cancel = (Button) con.findViewById(R.id.btn_cancel);
		ok.setOnClickListener(this);
		cancel.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_ok) {
			dismiss();
		} else if (v.getId() == R.id.btn_cancel) {
			dismiss();
		}
	}

}
