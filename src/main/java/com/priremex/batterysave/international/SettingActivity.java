/*
 * Preference screen for the value display and auto-save options. onCreate loads the preference
 * XML, copies the stored "sv" and "as" flags into the two checkboxes, and registers this activity
 * as the click and change listener. Clicks open other screens, while changes write the
 * "batterysave" file and update summaries. Lifecycle callbacks drive the banner and the analytics
 * sessions, and Back returns to BatterySaveActivityRebuild with clear-top and finishes this
 * screen.
 */
package com.priremex.batterysave.international;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;

import com.flurry.android.FlurryAgent;
import com.nordetix.ad.widget.SmartBannerLayout;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

	private CheckBoxPreference showValueCheckBox, autoSaveCheckBox;
	private Preference customSavePreference, batteryHealthPreference,
			batteryHealthValuePreference, autoSaveValuePreference,
			nightClockPreference;

	/**
	 * Same "batterysave" file that AppPrefs caches, opened here directly.
	 */
	private SharedPreferences prefs; 

	/**
	 * Format with one placeholder, filled with text such as "20%".
	 */
	private String summaryFormat; // auto save percent

	private SmartBannerLayout bannerLayout;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Clear-top brings back an existing BatterySaveActivityRebuild in the task instead of
		// stacking a new one; the key event is still passed to super.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			startActivity(new Intent(this, BatterySaveActivityRebuild.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((BatterySaveApplication) getApplication()).addActivity(this);
		addPreferencesFromResource(R.xml.activity_setting);
		setContentView(R.layout.pref_activity_rebuild);
		prefs = this.getSharedPreferences("batterysave", MODE_PRIVATE);
		bannerLayout = (SmartBannerLayout) findViewById(R.id.banner);
		showValueCheckBox = (CheckBoxPreference) findPreference("show_value");
		autoSaveCheckBox = (CheckBoxPreference) findPreference("auto_save");
		customSavePreference = findPreference("custom_save");
		batteryHealthPreference = findPreference("battery_health");
		batteryHealthValuePreference = findPreference("battery_health_value");
		nightClockPreference = findPreference("night_clock");

		// 设置状态栏开关的状态
		showValueCheckBox.setChecked(prefs.getBoolean("sv", true));
		autoSaveCheckBox.setChecked(prefs.getBoolean("as", false));
		showValueCheckBox.setOnPreferenceChangeListener(this);
		autoSaveCheckBox.setOnPreferenceChangeListener(this);

		customSavePreference.setOnPreferenceClickListener(this);
		batteryHealthPreference.setOnPreferenceClickListener(this);
		batteryHealthValuePreference.setOnPreferenceClickListener(this);
		nightClockPreference.setOnPreferenceClickListener(this);

		// 设置自动省电值的summary
		summaryFormat = getResources().getString(R.string.auto_save_summary);
		// The summary shows the stored percentage, 20 when unset, which gives "20%".
		int percent = prefs.getInt("auto_save_value", 20);
		autoSaveCheckBox.setSummary(String.format(summaryFormat, percent + "%"));

		autoSaveValuePreference = findPreference("auto_save_value");
		autoSaveValuePreference.setOnPreferenceChangeListener(this);
		// The value preference can be edited only while auto-save is checked.
		autoSaveValuePreference.setEnabled(autoSaveCheckBox.isChecked());
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/**
	 * SettingDialogActivity reads "position" to pick its layout: 2 is the health value slider, 3
	 * the help text.
	 */
	private void openDialog(int position) {
		Intent intent = new Intent(this, SettingDialogActivity.class);
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		bannerLayout.pause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		bannerLayout.resume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bannerLayout.destroy();
	}

	public boolean onPreferenceClick(Preference preference) {
		// Returns true for every key, marking the click as handled; keys not listed do nothing.
		if (preference.getKey().equals("battery_style")) {
			// the style preference opens nothing
		} else if (preference.getKey().equals("custom_save")) {
			startActivity(new Intent(this, CustomSaveActivity.class));
		} else if (preference.getKey().equals("battery_health")) {
			openDialog(2);
		} else if (preference.getKey().equals("battery_health_value")) {
			openDialog(3);
		} else if (preference.getKey().equals(nightClockPreference.getKey())) {
			startActivity(new Intent(this, NightClockSetting.class));
		}

		return true;
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {

		if (preference.getKey().equals("show_value")) {

			// Stores the flag first, then broadcasts the show or cancel action to match the new
			// value.
			setAndSaveChecked(showValueCheckBox, "sv", newValue);

			Intent intent = new Intent(Boolean.valueOf((Boolean) newValue)
					.booleanValue() ? "com.priremex.international.shownotification"
					: "com.priremex.international.cancelnotification");
			sendBroadcast(intent);

		} else if (preference.getKey().equals("auto_save")) {

			// Either direction of the checkbox clears the "ias" flag through AppPrefs, while "as"
			// receives the new value.
			AppPrefs.setAutoSaveEnabled(getApplicationContext(), false);

			autoSaveValuePreference.setEnabled((Boolean) newValue);
			setAndSaveChecked(autoSaveCheckBox, "as", newValue);

		} else if (preference.getKey().equals("auto_save_value")) {

			// Only the summary changes here; returning true lets the preference framework keep the
			// new value under its own key.
			autoSaveCheckBox
					.setSummary(String.format(summaryFormat,
							new StringBuilder(String.valueOf(String
									.valueOf(newValue))).append("%")
									.toString()));
		}

		return true;
	}

	/**
	 * Sets the checkbox and its stored key together so the screen and the "batterysave" file
	 * agree; newValue must be a Boolean.
	 */
	private void setAndSaveChecked(CheckBoxPreference checkBox, String key,
			Object newValue) {
		SharedPreferences.Editor editor = prefs.edit();
		checkBox.setChecked((Boolean) newValue);
		editor.putBoolean(key, (Boolean) newValue);
		editor.commit();
	}
}
