/*
 * Dialog with a seek bar for the night clock brightness, stored as a percentage under
 * "nc_screen_light" in the private "batterysave" preferences. onCreate loads the saved value into
 * the bar and the label, and the label follows the bar as it moves. OK saves the bar's value and
 * Cancel discards it; both close the dialog.
 */
package com.priremex.batterysave.international;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

final class ScreenLightDialog extends Dialog implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

	private TextView lightLabel;
	private SeekBar seekBar;
	private Button okButton;
	private Button cancelButton;

	private SharedPreferences prefs;

	final NightClockSetting setting;

	public ScreenLightDialog(NightClockSetting setting, Context context) {
		super(context);
		this.setting = setting;
		this.prefs = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_light_dialog);
		setTitle(R.string.forest_name);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		// Stretches the dialog to full width while its height wraps the content.
		lp.width = ViewGroup.LayoutParams.FILL_PARENT;
		getWindow().setAttributes(lp);
		lightLabel = (TextView) findViewById(R.id.light_label);
		seekBar = (SeekBar) findViewById(R.id.seekbar);
		okButton = (Button) findViewById(R.id.ok);
		cancelButton = (Button) findViewById(R.id.cancel);
		// The default of 50 applies until OK has been pressed once.
		seekBar.setProgress(prefs.getInt("nc_screen_light", 50));
		lightLabel.setText(new StringBuilder().append(seekBar.getProgress()).append("%").toString());
		seekBar.setOnSeekBarChangeListener(this);
		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public final void onProgressChanged(SeekBar seekBar, int value, boolean flag) {
		// Updates the label on every change, whether from a user drag or from code.
		lightLabel.setText(new StringBuilder().append(this.seekBar.getProgress()).append("%").toString());
	}

	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	public final void onClick(View view) {
		if (view.getId() == R.id.ok) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("nc_screen_light", seekBar.getProgress());
			// commit writes synchronously before dismiss, so a dismiss listener that reads this
			// preference file sees the new value.
			editor.commit();
			dismiss();
		} else if (view.getId() == R.id.cancel) {
			dismiss();
		}
	}
}
