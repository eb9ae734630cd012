/*
 * Preference screen for the night clock options, stored in the "batterysave" preferences under
 * nc_* keys. onCreate binds the preferences and listeners, onResume reloads every displayed value
 * from those stored preferences each time the screen returns, and each change is committed right
 * away. Pressing back reopens NightClockActivity when the launching intent's "from" extra names
 * that class, then closes this screen.
 */
package com.priremex.batterysave.international;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;

import com.priremex.batterysave.international.customview.ColorPickerPreference;
import com.umeng.analytics.MobclickAgent;

public class NightClockSetting extends PreferenceActivity implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
	private CheckBoxPreference autoStartBox;
	private CheckBoxPreference autoStopBox;
	private ColorPickerPreference clockColorPref;
	private ListPreference backColorPref;
	private CheckBoxPreference toneBox;
	private CheckBoxPreference horizontalBox;
	SharedPreferences prefs;
	Preference screenLightPref;
	/**
	 * The "from" extra; onKeyDown compares it with NightClockActivity's simple name.
	 */
	private String source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((BatterySaveApplication) getApplication()).addActivity(this);
		source = this.getIntent().getStringExtra("from");
		addPreferencesFromResource(R.xml.night_clock_setting);
		// The same preference file the power-saving screens use; values here live under nc_* keys.
		prefs = getSharedPreferences("batterysave", MODE_PRIVATE);
		autoStartBox = (CheckBoxPreference) findPreference("cb_autostart");
		autoStopBox = (CheckBoxPreference) findPreference("cb_autostop");
		clockColorPref = (ColorPickerPreference) findPreference("select_clockcolor");
		backColorPref = (ListPreference) findPreference("select_backcolor");
		horizontalBox = (CheckBoxPreference) findPreference("cb_hori");
		toneBox = (CheckBoxPreference) findPreference("cb_tone");
		screenLightPref = (Preference) findPreference("screen_light");
		autoStartBox.setOnPreferenceChangeListener(this);
		autoStopBox.setOnPreferenceChangeListener(this);
		clockColorPref.setOnPreferenceClickListener(this);
		backColorPref.setOnPreferenceChangeListener(this);
		horizontalBox.setOnPreferenceChangeListener(this);
		toneBox.setOnPreferenceChangeListener(this);
		screenLightPref.setOnPreferenceClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Absent keys fall back to true for the switches, "0" for the background color and 50 for
		// the screen light.
		autoStartBox.setChecked(prefs.getBoolean("nc_auto_start", true));
		autoStopBox.setChecked(prefs.getBoolean("nc_auto_stop", true));
		backColorPref.setValue(prefs.getString("nc_back_color", "0"));
		// The summary shows the label that belongs to the stored value rather than the raw value.
		backColorPref.setSummary(backColorPref.getEntry());
		horizontalBox.setChecked(prefs.getBoolean("nc_hori", true));
		toneBox.setChecked(prefs.getBoolean("nc_tone", true));
		
		// The screen light value is shown as a percentage, e.g. the default 50 shows as "50%".
		screenLightPref.setSummary(new StringBuilder().append(prefs.getInt("nc_screen_light", 50)).append("%").toString());
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		if(preference.getKey().equals(autoStartBox.getKey())) {
			saveBooleanPreference("nc_auto_start", newValue);
		} else if(preference.getKey().equals(autoStopBox.getKey())) {
			saveBooleanPreference("nc_auto_stop", newValue);
		} else if(preference.getKey().equals(backColorPref.getKey())) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("nc_back_color", (String)newValue);
			editor.commit();
			// Refreshes the value and label at once, because onResume does not run again while the
			// screen stays open.
			backColorPref.setValue((String)newValue);
			backColorPref.setSummary(backColorPref.getEntry());
		} else if(preference.getKey().equals(horizontalBox.getKey())) {
			saveBooleanPreference("nc_hori", newValue);
		} else if(preference.getKey().equals(toneBox.getKey())) {
			saveBooleanPreference("nc_tone", newValue);
		} 
		// Returning true also lets each preference accept the new value and update its own widget.
		return true;
	}
	
	private void saveBooleanPreference(String key, Object newValue) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, (Boolean)newValue);
		editor.commit();
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		if(preference.getKey().equals(screenLightPref.getKey())) {
			// A dialog does not pause this activity, so onResume will not refresh the summary;
			// ScreenLightDismissListener gets this activity for the dismissal.
			ScreenLightDialog dialog = new ScreenLightDialog(this, this);
			dialog.setOnDismissListener(new ScreenLightDismissListener(this));
			dialog.show();
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			// A null source is never equal to the class name, so the clock is reopened only when
			// the "from" extra named it.
			if(NightClockActivity.class.getSimpleName().equals(source)) {
				Intent intent = new Intent(this, NightClockActivity.class);
				 startActivity(intent);
			}
			this.finish();
		}
		// Consumes every key; only back does anything.
		return true;
	}
}
