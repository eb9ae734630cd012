/*
 * Tests the background service and its broadcasts, using stored preferences as both input and
 * observed output. "sv" controls the notification, "as" with "auto_save_value" arms auto-save,
 * "issaving" is the saving flag, and "ps" records the states before saving. setUp resets the
 * service's static battery level, because it would otherwise carry over between tests. A save only
 * queues DoSaveService. runSaveWorker pops that queued start and runs it on the test thread, so
 * settings change only after it is called.
 */
package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The background service: boot, the notification, auto-save, screen-off saving and the startsave
 * broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryChangeServiceTest {
	private SharedPreferences prefs;
	private Application app;
	private WifiManager wifi;

	@Before
	public void setUp() throws Exception {
		prefs = TestApp.reset();
		app = RuntimeEnvironment.getApplication();
		wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		// The level is static. Starting each test at 100 keeps it above any auto-save threshold
		// until a test lowers it.
		BatteryChangeService.batteryLevel = 100;
	}

	private BatteryChangeService startService() {
		// Only onCreate runs. The service's broadcast handling is exercised by sending broadcasts,
		// not start commands.
		return Robolectric.buildService(BatteryChangeService.class).create().get();
	}

	/**
	 * Runs the save worker that the service was asked to start, as the system would.
	 */
	private void runSaveWorker() {
		// Takes the oldest queued service start. The assertion fails if anything other than the
		// save worker was queued first.
		Intent intent = shadowOf(app).getNextStartedService();
		assertEquals(BatteryChangeService.DoSaveService.class.getName(), intent.getComponent().getClassName());
		// handleIntent runs the worker's work synchronously, so its effects can be asserted on the
		// next line.
		Robolectric.buildIntentService(BatteryChangeService.DoSaveService.class, intent).create().handleIntent();
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void bootStartsTheService() {
		new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertEquals(BatteryChangeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void theNotificationShowsTheLevelAndFollowsTheSetting() {
		startService();
		TestApp.battery(42, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertEquals(1, notifications().size());
		// The small icon is the entry of iconResIds at the battery level, here index 42.
		assertEquals(IconResources.iconResIds[42], notifications().get(0).icon);

		// The preference is committed before the broadcast, so the service reads the new value
		// when it handles it.
		prefs.edit().putBoolean("sv", false).commit();
		TestApp.broadcast("com.priremex.international.cancelnotification");
		assertEquals(0, notifications().size());
		prefs.edit().putBoolean("sv", true).commit();
		TestApp.broadcast("com.priremex.international.shownotification");
		assertEquals(1, notifications().size());
	}

	@Test
	public void theAutoSaveThresholdTurnsSavingOnAndAppliesIt() {
		wifi.setWifiEnabled(true);
		prefs.edit().putBoolean("as", true).putInt("auto_save_value", 30).commit();
		startService();
		// At 31 the level is above the threshold of 30, so saving stays off. At exactly 30 it
		// turns on, which makes the threshold inclusive.
		TestApp.battery(31, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertFalse(prefs.getBoolean("issaving", false));

		TestApp.battery(30, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertTrue(prefs.getBoolean("issaving", false));
		assertTrue(AppPrefs.isAutoSaveEnabled(app));
		runSaveWorker();
		assertFalse(wifi.isWifiEnabled());
		// A leading '1' in "ps" records that wifi was on before saving turned it off.
		assertEquals('1', prefs.getString("ps", "").charAt(0));
	}

	@Test
	public void screenOffWithTheLockedModeTurnsWifiOffUntilScreenOn() {
		wifi.setWifiEnabled(true);
		// With saving active and wifi_mode set to TRUE_VALUE, screen-off turns wifi off and
		// screen-on turns it back on.
		prefs.edit().putBoolean("issaving", true).putInt("wifi_mode", IntFlags.TRUE_VALUE).commit();
		startService();
		TestApp.broadcast(Intent.ACTION_SCREEN_OFF);
		assertFalse(wifi.isWifiEnabled());
		TestApp.broadcast(Intent.ACTION_SCREEN_ON);
		assertTrue(wifi.isWifiEnabled());
	}

	@Test
	public void theStartsaveBroadcastTogglesSaving() {
		wifi.setWifiEnabled(false);
		// The recorded states start with '1', so turning saving off makes the worker switch wifi
		// back on.
		prefs.edit().putBoolean("issaving", true).putString("ps", "1000000").commit();
		startService();
		TestApp.broadcast("com.priremex.international.startsave");
		assertFalse(prefs.getBoolean("issaving", true));
		runSaveWorker();
		assertTrue(wifi.isWifiEnabled());
		// The same broadcast turns saving back on from off.
		TestApp.broadcast("com.priremex.international.startsave");
		assertTrue(prefs.getBoolean("issaving", false));
	}
}
