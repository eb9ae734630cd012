/*
 * Preference row whose seek bar edits the auto-save percentage stored under auto_save_value in the
 * batterysave preferences file, defaulting to 20. onBindView loads the saved value into the seek
 * bar and its label and registers this object as the listener. The value is saved, reported
 * through callChangeListener and shown only when the user lifts the thumb.
 */
package com.priremex.batterysave.international.customview;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.priremex.batterysave.international.R;

/**
 * CustomAutoSavePreference
 * 
 * 
 */
public class CustomAutoSavePreference extends Preference implements
		SeekBar.OnSeekBarChangeListener {

	private SeekBar seekBar;
	private SharedPreferences prefs;
	private TextView valueText;

	public CustomAutoSavePreference(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	public CustomAutoSavePreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		// onBindView reads prefs, which only this constructor sets.
		prefs = context.getSharedPreferences("batterysave",
				Context.MODE_PRIVATE);
	}

	public CustomAutoSavePreference(Context context) {
		super(context);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// 得到SeekBar
		seekBar = (SeekBar) view.findViewById(R.id.custom_seekbar_value);
		valueText = (TextView) view.findViewById(R.id.custom_seekbar_value_text);

		seekBar.setProgress(prefs.getInt("auto_save_value", 20));
		valueText.setText(prefs.getInt("auto_save_value", 20) + "%");
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putInt("auto_save_value", seekBar.getProgress());
		// commit writes synchronously, so the value is stored before the change listener runs, and
		// the listener's return value does not undo the save.
		edit.commit();
		callChangeListener(seekBar.getProgress());
		valueText.setText(seekBar.getProgress()+"%");
		notifyChanged();
	}
}
