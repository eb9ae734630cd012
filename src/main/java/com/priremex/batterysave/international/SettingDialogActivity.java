/*
 * Dialog-style screen whose content depends on the "position" extra. Position 2 shows a slider for
 * the battery health value "bhv", which is stored as a 0 to 1 fraction and shown as a percentage;
 * position 3 shows two help paragraphs. Confirm saves the slider value and broadcasts the
 * show-notification action, while cancel only closes the screen.
 */
package com.priremex.batterysave.international;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class SettingDialogActivity extends BaseActivity implements View.OnClickListener {

	private Button confirmButton, cancelButton;
	private int position;

	private TextView helpTextView;
	TextView percentTextView;

	private SeekBar seekBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which the switch below calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			position = bundle.getInt("position");
			switch (this.position) {
			case 2:
				setContentView(R.layout.setting_progress_bar_layout);
				percentTextView = (TextView) findViewById(R.id.txt_percent);
				seekBar = (SeekBar) findViewById(R.id.seek_bar);
				SharedPreferences prefs = getSharedPreferences("batterysave",
						MODE_PRIVATE);
				// Stored as a fraction with a default of 1.0; e.g. 0.85 is shown as "85.0%" and
				// sets the progress to 85.
				float batteryValue = prefs.getFloat("bhv", 1.0f);
				batteryValue *= 100;
				percentTextView.setText(batteryValue + "%");
				seekBar.setProgress((int) batteryValue);
				seekBar.setOnSeekBarChangeListener(new SettingSeekBarListener(this));
				confirmButton = (Button) findViewById(R.id.confirm_btn);
				confirmButton.setOnClickListener(this);
				cancelButton = (Button) findViewById(R.id.cancel_btn);
				cancelButton.setOnClickListener(this);
				break;

			case 3:
				setContentView(R.layout.setting_dialog_layout_rebuild);
				helpTextView = (TextView) findViewById(R.id.help_txt);
				String helpMsg1 = getResources().getString(
						R.string.help_msg_one);
				String helpMsg2 = getResources().getString(
						R.string.help_msg_two);
				// Each paragraph is indented with five non-breaking spaces, and a line break
				// separates the two.
				helpTextView.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
						+ helpMsg1
						+ "<br>"
						+ "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + helpMsg2));
				break;

			default:
				break;
			}
		}

	}

	public void onClick(View v) {
		if (v.getId() == R.id.confirm_btn) {
			SharedPreferences prefs = getSharedPreferences("batterysave",
					MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			// Converts progress back to a fraction, so 85 becomes 0.85; the confirm button exists
			// only in the position 2 layout, where seekBar is set.
			float f = seekBar.getProgress() / 100F;
			editor.putFloat("bhv", f);
			editor.commit();
			Toast.makeText(this,
					getResources().getString(R.string.mAH_changed),
					Toast.LENGTH_SHORT).show();
			// Sends the same show-notification action that SettingActivity sends when the value
			// display is turned on.
			sendBroadcast(new Intent("com.priremex.international.shownotification"));
			finish();
		} else if (v.getId() == R.id.cancel_btn) {
			finish();
		}
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
