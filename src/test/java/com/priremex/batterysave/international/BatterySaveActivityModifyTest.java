/*
 * Tests the older main screen when it is reached through the night clock's launcher helper. open()
 * starts the clock screen and asks the helper to start this screen. It then checks the captured
 * intent's target and builds the screen from that same intent. Finally it drains the main looper
 * so any work posted during setup has run before a test asserts.
 */
package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The older main screen, as the night clock and the notification open it.
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySaveActivityModifyTest {
	private SharedPreferences prefs;
	private Application app;
	private WifiManager wifi;

	@Before
	public void setUp() throws Exception {
		prefs = TestApp.reset();
		app = RuntimeEnvironment.getApplication();
		wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
	}

	private BatterySaveActivityModify open() {
		NightClockActivity clock = TestApp.start(NightClockActivity.class);
		// The helper starts the target through the clock activity, so its intent is read from the
		// clock's shadow.
		ClockUtils.startBatterySaveActivity(clock, null);
		Intent intent = shadowOf(clock).getNextStartedActivity();
		assertEquals(BatterySaveActivityModify.class.getName(), intent.getComponent().getClassName());
		BatterySaveActivityModify modify = Robolectric.buildActivity(BatterySaveActivityModify.class, intent).setup().get();
		// Runs messages posted during create, start and resume, so the views hold their initial
		// state.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		return modify;
	}

	@Test
	public void itOpensFromTheClockAndShowsTheLevel() {
		BatterySaveActivityModify modify = open();
		TestApp.battery(61, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertEquals("61%", ((TextView) modify.findViewById(R.id.batteryLevel)).getText().toString());
	}

	@Test
	public void theSaveButtonFlipsSavingAndAppliesIt() throws Exception {
		wifi.setWifiEnabled(true);
		// The stored wifi flag false becomes the state the worker applies, which turns the enabled
		// radio off.
		prefs.edit().putBoolean("wifi", false).commit();
		BatterySaveActivityModify modify = open();
		modify.findViewById(R.id.save).performClick();
		assertTrue(prefs.getBoolean("issaving", false));
		// This screen's worker takes the stored flags as the states to switch to.
		TestApp.await(() -> !wifi.isWifiEnabled());
		assertFalse(wifi.isWifiEnabled());
		// The first digit of "ps" records that wifi was on before saving.
		assertEquals('1', prefs.getString("ps", "").charAt(0));
	}

	@Test
	public void aWifiBroadcastUpdatesTheToggleIcon() {
		wifi.setWifiEnabled(false);
		BatterySaveActivityModify modify = open();
		// The tap disables the icon until a wifi state broadcast confirms the change.
		modify.statusIcons[0].performClick();
		assertFalse(modify.statusIcons[0].isEnabled());
		// wifi_state 3 is WifiManager.WIFI_STATE_ENABLED, which re-enables the icon and shows the
		// on drawable.
		app.sendBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 3));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertTrue(modify.statusIcons[0].isEnabled());
		// After the broadcast is handled, wifiState is expected to be -1.
		assertEquals(-1, modify.wifiState);
		assertEquals(R.drawable.wifi_on, shadowOf(modify.statusIcons[0].getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tappingTheBatteryOpensTheStylePicker() {
		BatterySaveActivityModify modify = open();
		modify.findViewById(R.id.batteryImage).performClick();
		assertEquals(BatteryStyleSelectActivity.class.getName(),
				shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
		// Opening the picker also closes this screen.
		assertTrue(modify.isFinishing());
	}
}
