/*
 * Robolectric tests cover the main settings screen, the battery-health dialog activity and the
 * Custom Save screen. They check the prefs each one stores ("as", "auto_save_value", "sv", "bhv",
 * the Wi-Fi mode), the summaries shown and the status-bar notification.
 */
package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings, the battery-health dialog and Custom Save. Preference changes go through the
 * listeners that the screens set, as the framework calls them.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		prefs = TestApp.reset();
	}

	/**
	 * Returns the listener's answer; false means the framework would not store the new value
	 * itself. A preference with no change listener throws here.
	 */
	private static boolean change(Preference preference, Object value) {
		return preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value);
	}

	@Test
	public void theAutoSaveSliderStoresItsThresholdAndTheSummaryShowsIt() {
		SettingActivity settings = TestApp.start(SettingActivity.class);
		CheckBoxPreference autoSave = (CheckBoxPreference) settings.findPreference("auto_save");
		// Before any change the summary shows the default threshold of 20%.
		assertTrue(autoSave.getSummary().toString().contains("20%"));
		change(autoSave, true);
		assertTrue(prefs.getBoolean("as", false));
		Preference slider = settings.findPreference("auto_save_value");
		assertTrue(slider.isEnabled());

		// getView builds the row as the list would, so the seek bar inside it can be reached.
		android.view.View row = slider.getView(null, (ListView) settings.findViewById(android.R.id.list));
		SeekBar bar = (SeekBar) row.findViewById(R.id.custom_seekbar_value);
		assertEquals(20, bar.getProgress());
		bar.setProgress(35);
		((SeekBar.OnSeekBarChangeListener) slider).onStopTrackingTouch(bar);
		assertEquals(35, prefs.getInt("auto_save_value", 0));
		assertEquals("35%", ((TextView) row.findViewById(R.id.custom_seekbar_value_text)).getText().toString());
		assertTrue(autoSave.getSummary().toString().contains("35%"));
	}

	@Test
	public void turningTheStatusBarValueOffRemovesTheNotification() {
		Robolectric.buildService(BatteryChangeService.class).create();
		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating the service posts exactly one notification, the status-bar value.
		assertEquals(1, shadowOf(manager).getAllNotifications().size());
		SettingActivity settings = TestApp.start(SettingActivity.class);
		change(settings.findPreference("show_value"), false);
		// Lets the removal that the change posted run before the notifications are counted.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertFalse(prefs.getBoolean("sv", true));
		assertEquals(0, shadowOf(manager).getAllNotifications().size());
	}

	@Test
	public void theHealthDialogStoresTheHealthValue() {
		SettingActivity settings = TestApp.start(SettingActivity.class);
		Preference health = settings.findPreference("battery_health");
		health.getOnPreferenceClickListener().onPreferenceClick(health);
		Intent opened = shadowOf(settings).getNextStartedActivity();
		// The dialog is opened with position 2, which the dialog activity reads from the same
		// intent below.
		assertEquals(2, opened.getIntExtra("position", 0));

		// Built from the opened intent, so the activity gets the same extras.
		SettingDialogActivity dialog = Robolectric.buildActivity(SettingDialogActivity.class, opened).setup().get();
		((SeekBar) dialog.findViewById(R.id.seek_bar)).setProgress(85);
		assertEquals("85%", ((TextView) dialog.findViewById(R.id.txt_percent)).getText().toString());
		dialog.findViewById(R.id.confirm_btn).performClick();
		// Progress 85 is stored as the fraction 0.85; the default 1F makes a missing value fail.
		assertEquals(0.85F, prefs.getFloat("bhv", 1F), 0.0001);
		assertEquals(dialog.getString(R.string.mAH_changed), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void aCloseModePairKeepsOneBoxCheckedAndStoresTheMode() {
		CustomSaveActivity custom = TestApp.start(CustomSaveActivity.class);
		CheckBoxPreference always = (CheckBoxPreference) custom.findPreference("wifi_close");
		CheckBoxPreference locked = (CheckBoxPreference) custom.findPreference("wifi_screen_lock_close");
		assertTrue(always.isChecked());
		assertFalse(locked.isChecked());

		// The listener returns false and sets both boxes itself, checking the tapped box and
		// clearing its pair.
		assertFalse(change(locked, true));
		assertEquals(IntFlags.TRUE_VALUE.intValue(), AppPrefs.getWifiMode(custom));
		assertFalse(always.isChecked());
		assertTrue(locked.isChecked());
		// Tapping the checked box again keeps it checked.
		change(locked, false);
		assertTrue(locked.isChecked());

		custom.onBackPressed();
		// Leaving with back sets RESULT_OK for the caller.
		assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());
	}
}
