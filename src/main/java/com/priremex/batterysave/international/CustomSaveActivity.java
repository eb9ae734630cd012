/*
 * Shows a preference screen of custom power-saving switches and keeps it in step with stored
 * settings. onCreate loads the XML screen, looks up each preference by key, replays the stored
 * wifi and monet state and close mode onto it without saving, then attaches this activity as
 * listener. Every change comes back through onPreferenceChange. The four plain toggles are written
 * to the "batterysave" shared preferences through the editor field, while the wifi and monet
 * toggles and their close-mode boxes go through AppPrefs and the apply helpers. The apply helpers
 * also set the checked and enabled state, because the change handler always rejects the
 * framework's own update.
 */
package com.priremex.batterysave.international;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.nordetix.moreapp.util.RCAppUtils;
import com.umeng.analytics.MobclickAgent;

//自定义省电设置
public class CustomSaveActivity extends PreferenceActivity implements
		Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

	/**
	 * Master wifi switch (key "wifi"): its checked state decides whether the two wifi close-mode
	 * boxes below can be used.
	 */
	private CheckBoxPreference wifiCloseCheckBox;
	/**
	 * This box and wifiScreenLockCloseCheckBox act as a radio pair: applyWifiCloseMode always
	 * checks exactly one of them.
	 */
	private CheckBoxPreference wifiCloseCheckBox2;
	private CheckBoxPreference wifiScreenLockCloseCheckBox;
	private CheckBoxPreference bluetoothCheckBox;
	private CheckBoxPreference voiceCheckBox;
	private CheckBoxPreference vibrationCheckBox;
	private CheckBoxPreference autoUpdateCheckBox;
	private Preference screenTimeoutPref;
	/**
	 * Master monet switch, paired with the two monet close-mode boxes the same way the wifi switch
	 * is.
	 */
	private CheckBoxPreference monetCheckBox;
	private CheckBoxPreference monetCloseCheckBox;
	private CheckBoxPreference monetScreenLockCloseCheckBox;
	/**
	 * Created once in onCreate and reused by saveCheckBoxPreference, which commits after every
	 * single put.
	 */
	private SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((BatterySaveApplication) getApplication()).addActivity(this);
		addPreferencesFromResource(R.xml.custom_save_level);
		// Same preference file that CustomSaveDetail and NightClockSetting read, so keys written
		// here are visible there.
		SharedPreferences prefs = this.getSharedPreferences("batterysave", MODE_PRIVATE);
		editor = prefs.edit();

		wifiCloseCheckBox = (CheckBoxPreference) findPreference("wifi");
		wifiCloseCheckBox2 = (CheckBoxPreference) findPreference("wifi_close");
		wifiScreenLockCloseCheckBox = (CheckBoxPreference) findPreference("wifi_screen_lock_close");
		bluetoothCheckBox = (CheckBoxPreference) findPreference("bluetooth");
		voiceCheckBox = (CheckBoxPreference) findPreference("voice");
		vibrationCheckBox = (CheckBoxPreference) findPreference("vibration");
		autoUpdateCheckBox = (CheckBoxPreference) findPreference("autoupdate");
		screenTimeoutPref = (Preference) findPreference("screen_timeout");
		monetCheckBox = (CheckBoxPreference) findPreference("monet");
		monetCloseCheckBox = (CheckBoxPreference) findPreference("monet_close");
		monetScreenLockCloseCheckBox = (CheckBoxPreference) findPreference("monet_screen_lock_close");
		// saveToPrefs is false so that opening the screen only copies stored values onto the boxes
		// and writes nothing back.
		applyWifiState(AppPrefs.isWifiEnabled(getApplicationContext()), false);
		applyMonetState(AppPrefs.isMonetEnabled(getApplicationContext()), false);
		applyWifiCloseMode(AppPrefs.getWifiMode(getApplicationContext()), false);
		applyMonetCloseMode(AppPrefs.getMonetMode(getApplicationContext()), false);

		// Listeners are attached only after the stored state has been shown on every box.
		bluetoothCheckBox.setOnPreferenceChangeListener(this);
		voiceCheckBox.setOnPreferenceChangeListener(this);
		vibrationCheckBox.setOnPreferenceChangeListener(this);
		autoUpdateCheckBox.setOnPreferenceChangeListener(this);
		screenTimeoutPref.setOnPreferenceClickListener(this);

		wifiCloseCheckBox.setOnPreferenceChangeListener(this);
		wifiCloseCheckBox2.setOnPreferenceChangeListener(this);
		wifiScreenLockCloseCheckBox.setOnPreferenceChangeListener(this);
		monetCheckBox.setOnPreferenceChangeListener(this);
		monetCloseCheckBox.setOnPreferenceChangeListener(this);
		monetScreenLockCloseCheckBox.setOnPreferenceChangeListener(this);
	}

	// 返回
	@Override
	public void onBackPressed() {
		// Always reports RESULT_OK to the caller, whether or not anything changed.
		setResult(RESULT_OK);
		finish();
	}

	// 设置选中值
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {

		// Dispatches by comparing the key against each field's key; a key matching no branch
		// changes nothing and is still rejected below.
		String name = preference.getKey();

		if (name.equals(bluetoothCheckBox.getKey())) {
			saveCheckBoxPreference(bluetoothCheckBox, "bluetooth",
					newValue);
		}
		else if (name.equals(voiceCheckBox.getKey())) {
			saveCheckBoxPreference(voiceCheckBox, "voice", newValue);
		}
		else if (name.equals(vibrationCheckBox.getKey())) {
			saveCheckBoxPreference(vibrationCheckBox, "vibration",
					newValue);
		}
		else if (name.equals(autoUpdateCheckBox.getKey())) {
			saveCheckBoxPreference(autoUpdateCheckBox, "autoupdate",
					newValue);
		}
		else if (name.equals(monetCheckBox.getKey())) {
			applyMonetState((Boolean) newValue, true);
		}
		else if (name.equals(wifiCloseCheckBox.getKey())) {
			applyWifiState((Boolean) newValue, true);
		}
		else if (name.equals(wifiCloseCheckBox2.getKey())) {
			// newValue is ignored for the close-mode boxes: clicking a box, even to untick it,
			// selects its mode, so one box of the pair always stays checked.
			applyWifiCloseMode(IntFlags.FALSE_VALUE.intValue(), true);
		}
		else if (name.equals(wifiScreenLockCloseCheckBox.getKey())) {
			applyWifiCloseMode(IntFlags.TRUE_VALUE.intValue(), true);
		}
		else if (name.equals(monetCloseCheckBox.getKey())) {
			applyMonetCloseMode(IntFlags.FALSE_VALUE.intValue(), true);
		}
		else if (name.equals(monetScreenLockCloseCheckBox.getKey())) {
			applyMonetCloseMode(IntFlags.TRUE_VALUE.intValue(), true);
		}
		// Returning false stops the framework from applying newValue itself, so boxes only change
		// through the setChecked calls in the helpers above.
		return false;
	}

	/**
	 * 设置wifi连接和空闲状态下关闭
	 */
	private void applyWifiCloseMode(int value, boolean saveToPrefs) {
		if (saveToPrefs) {
			AppPrefs.setWifiMode(getApplicationContext(), value);
		}

		// Any value other than FALSE_VALUE counts as the screen-lock mode, so such a stored mode
		// checks wifiScreenLockCloseCheckBox and unchecks wifiCloseCheckBox2.
		boolean falseSelected = value == IntFlags.FALSE_VALUE.intValue();
		wifiCloseCheckBox2.setChecked(falseSelected);
		wifiScreenLockCloseCheckBox.setChecked(!falseSelected);
	}

	/**
	 * 设置monet连接和空闲状态下关闭
	 */
	private void applyMonetCloseMode(int value, boolean saveToPrefs) {
		if (saveToPrefs) {
			AppPrefs.setMonetMode(getApplicationContext(), value);
		}

		boolean falseSelected = value == IntFlags.FALSE_VALUE.intValue();
		monetCloseCheckBox.setChecked(falseSelected);
		monetScreenLockCloseCheckBox.setChecked(!falseSelected);
	}

	/**
	 * 设置monet状态，以及对应选项的显示
	 */
	private void applyMonetState(boolean enabled, boolean saveToPrefs) {
		// The close-mode boxes are only disabled, not unchecked, so the chosen mode stays visible
		// and returns when the switch is turned on again.
		monetCheckBox.setChecked(enabled);
		monetCloseCheckBox.setEnabled(enabled);
		monetScreenLockCloseCheckBox.setEnabled(enabled);
		if (saveToPrefs) {
			AppPrefs.setMonetEnabled(getApplicationContext(), enabled);
		}
	}

	/**
	 * 设置wifi状态，以及对应选项的显示
	 */
	private void applyWifiState(boolean enabled, boolean saveToPrefs) {
		wifiCloseCheckBox.setChecked(enabled);
		wifiCloseCheckBox2.setEnabled(enabled);
		wifiScreenLockCloseCheckBox.setEnabled(enabled);
		if (saveToPrefs) {
			AppPrefs.setWifiEnabled(getApplicationContext(), enabled);
		}
	}

	// 保存选项
	private void saveCheckBoxPreference(CheckBoxPreference box, String name,
			Object modenow) {
		// The cast relies on checkbox preferences delivering a Boolean as the new value.
		box.setChecked((Boolean) modenow);
		editor.putBoolean(name, (Boolean) modenow);
		// commit writes synchronously, so the value is on disk before the handler returns.
		editor.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the analytics session; it is paired with MobclickAgent.onResume in onResume.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		String key = preference.getKey();
		if (key.equals("monet")) {
			String[] strArray = this.getResources().getStringArray(
					R.array.save_mode);
			int saveMode = AppPrefs.getMonetMode(getApplicationContext());

			createDialogBuilder().setSingleChoiceItems(strArray, saveMode, new CustomSaveLevelListener(this))
					.setTitle(R.string.monet_save).create().show();
		} else if (key.equals("screen_timeout")) {
			String[] strArray = this.getResources().getStringArray(
					R.array.timeout);
			// The stored index preselects a row, so it must lie within the timeout array;
			// CustomSaveOptionListener receives the choice.
			int timeoutIndex = AppPrefs
					.getScreenTimeoutIndex(getApplicationContext());
			createDialogBuilder().setSingleChoiceItems(strArray, timeoutIndex , new CustomSaveOptionListener(this))
					.setTitle(R.string.timeout).create().show();
		} else if (key.equals("wifi")) {
			String[] strArray = this.getResources().getStringArray(
					R.array.save_mode);
			int saveMode = AppPrefs.getWifiMode(getApplicationContext());

			createDialogBuilder().setSingleChoiceItems(strArray, saveMode, new CustomSaveModeListener(this))
					.setTitle(R.string.wifi_save).create().show();
		}
		// Returning false leaves click handling to the framework after the dialog is shown.
		return false;
	}

	@TargetApi(11)
	private android.app.AlertDialog.Builder createDialogBuilder() {
		// Above SDK 10 the builder gets the CustomDialog style; @TargetApi(11) covers that branch,
		// and older platforms use the unstyled builder.
		return Build.VERSION.SDK_INT > 10 ? RCAppUtils
				.getAlertDialogBuilder(this,
						R.style.CustomDialog)
				: RCAppUtils.getAlertDialogBuilder(this);
	}
}
