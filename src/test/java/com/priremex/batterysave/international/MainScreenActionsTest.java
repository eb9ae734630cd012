/*
 * Tests the newer main screen's controls against the platform settings they switch. toggleSaving
 * taps the save button and returns the result dialog that ends the worker's run. "ps" holds seven
 * digits, one per item in the order the existing comment gives, and "pbs" holds the brightness
 * before saving. Turning saving off restores from both. setUp marks the first-time flow done, so
 * the save button saves directly. One test sets the first-save flag again to reach the custom-save
 * path.
 */
package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.Menu;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.ad.widget.ExitAdDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/**
 * The main screen's controls: the save button, the quick toggles, the reset menu and Back.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenActionsTest {
	private SharedPreferences prefs;
	private Context app;
	private WifiManager wifi;
	private AudioManager audio;

	@Before
	public void setUp() throws Exception {
		prefs = TestApp.reset();
		app = RuntimeEnvironment.getApplication();
		wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
		audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Without this mark, the save button opens the custom-save screen instead of saving.
		AppPrefs.markFirstTimeDone(app);
	}

	/**
	 * Taps the save button and waits for the result dialog that ends the worker's run.
	 */
	private Dialog toggleSaving(BatterySaveActivityRebuild main) throws Exception {
		// Clears earlier dialogs so the wait below sees only the ones this tap creates.
		ShadowDialog.reset();
		main.findViewById(R.id.save_mode).performClick();
		// The progress dialog is excluded, so the wait ends at the result dialog and not at the
		// dialog shown while the worker runs.
		TestApp.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != main.progressDialog
				&& ShadowDialog.getLatestDialog().isShowing());
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void savingOnTurnsOffTheChosenItemsAndRecordsThem() throws Exception {
		wifi.setWifiEnabled(true);
		audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
		ContentResolver.setMasterSyncAutomatically(true);
		Settings.Global.putInt(app.getContentResolver(), "mobile_data", 1);
		// "monet" true and "voice" false pick which items saving switches.
		prefs.edit().putBoolean("monet", true).putBoolean("voice", false).commit();
		BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);

		Dialog result = toggleSaving(main);
		assertTrue(prefs.getBoolean("issaving", false));
		// wifi, bluetooth, gps, sound, vibrate, sync, mobile data as they were; the brightness level
		assertEquals("1001011", prefs.getString("ps", null));
		// The brightness before saving is kept here, and saving then sets the level to 90.
		assertEquals(102, prefs.getInt("pbs", 0));
		assertFalse(wifi.isWifiEnabled());
		assertFalse(ContentResolver.getMasterSyncAutomatically());
		assertEquals(0, Settings.Global.getInt(app.getContentResolver(), "mobile_data", 1));
		// sound is kept, vibration is not
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals(90, Settings.System.getInt(app.getContentResolver(), "screen_brightness"));
		Intent brightness = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(DoBrightnessActivity.class.getName(), brightness.getComponent().getClassName());
		// The brightness screen gets the level scaled to 0..1: 90 / 255 is about 0.353.
		assertEquals(90 / 255F, brightness.getFloatExtra("screen_brightness", 0), 0.001);

		// The result dialog: the saving title and one row per item with its state.
		assertEquals(main.getString(R.string.text_already_saving),
				((TextView) result.findViewById(R.id.save_detail_title)).getText().toString());
		ListAdapter rows = ((ListView) result.findViewById(R.id.save_detail_list)).getAdapter();
		// There is one row per item, seven in all, matching the seven digits of "ps".
		assertEquals(7, rows.getCount());
		TextView wifiState = (TextView) rows.getView(0, null, null).findViewById(R.id.battery_set_state);
		assertEquals(main.getString(R.string.off), wifiState.getText().toString());
		TextView soundState = (TextView) rows.getView(3, null, null).findViewById(R.id.battery_set_state);
		assertEquals(main.getString(R.string.on), soundState.getText().toString());
	}

	@Test
	public void savingOffRestoresWhatWasRecorded() throws Exception {
		wifi.setWifiEnabled(false);
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		ContentResolver.setMasterSyncAutomatically(false);
		Settings.Global.putInt(app.getContentResolver(), "mobile_data", 0);
		// The stored record says wifi, sound, sync and mobile data were on and brightness was 150,
		// so turning saving off sets each of them back.
		prefs.edit().putBoolean("issaving", true).putString("ps", "1001011").putInt("pbs", 150).commit();
		BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);

		Dialog result = toggleSaving(main);
		assertFalse(prefs.getBoolean("issaving", true));
		assertTrue(wifi.isWifiEnabled());
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertTrue(ContentResolver.getMasterSyncAutomatically());
		assertEquals(1, Settings.Global.getInt(app.getContentResolver(), "mobile_data", 0));
		assertEquals(150, Settings.System.getInt(app.getContentResolver(), "screen_brightness"));
		assertEquals(main.getString(R.string.text_already_normal),
				((TextView) result.findViewById(R.id.save_detail_title)).getText().toString());
	}

	@Test
	public void theFirstSaveOpensCustomSaveAndAppliesOnItsReturn() throws Exception {
		prefs.edit().putBoolean("is_first_time_save", true).commit();
		wifi.setWifiEnabled(true);
		BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);
		main.findViewById(R.id.save_mode).performClick();
		// The first save waits for the custom-save result, so wifi is still on until that result
		// arrives.
		Intent custom = shadowOf(main).getNextStartedActivityForResult().intent;
		assertEquals(CustomSaveActivity.class.getName(), custom.getComponent().getClassName());
		assertTrue(wifi.isWifiEnabled());

		// Returning RESULT_OK starts the save, which turns wifi off asynchronously.
		shadowOf(main).receiveResult(custom, android.app.Activity.RESULT_OK, null);
		TestApp.await(() -> !wifi.isWifiEnabled());
		assertFalse(wifi.isWifiEnabled());
	}

	@Test
	public void theBrightnessScreenAppliesItsLevelAndCloses() throws Exception {
		DoBrightnessActivity activity = org.robolectric.Robolectric.buildActivity(DoBrightnessActivity.class,
				new Intent(app, DoBrightnessActivity.class).putExtra("screen_brightness", 0.25F)).setup().get();
		// The extra is applied directly to the window's brightness, which takes values from 0 to
		// 1.
		assertEquals(0.25F, activity.getWindow().getAttributes().screenBrightness, 0.001);
		// The screen closes itself after applying the level, so the test waits for that.
		TestApp.await(activity::isFinishing);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theWifiToggleSwitchesWifiAndWaitsForTheSystem() {
		wifi.setWifiEnabled(false);
		BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);
		// The tap switches wifi at once and disables the indicator until the system reports state
		// 3, WIFI_STATE_ENABLED.
		main.indicators[0].performClick();
		assertTrue(wifi.isWifiEnabled());
		assertFalse(main.indicators[0].isEnabled());
		app.sendBroadcast(new Intent("android.net.wifi.WIFI_STATE_CHANGED").putExtra("wifi_state", 3));
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertTrue(main.indicators[0].isEnabled());
	}

	@Test
	public void theResetMenuPutsTheSavingChoicesBack() {
		prefs.edit().putBoolean("wifi", false).putBoolean("monet", true).putInt("wifi_mode", 1).commit();
		BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);
		// Menu.FIRST + 4 selects the reset item, which asks for confirmation first.
		main.onMenuItemSelected(0, new RoboMenuItem(Menu.FIRST + 4));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertTrue(AppPrefs.isWifiEnabled(main));
		assertFalse(AppPrefs.isMonetEnabled(main));
		// After the reset, wifi is back to true, monet to false and wifi_mode to FALSE_VALUE, and
		// the settings screen opens.
		assertEquals(IntFlags.FALSE_VALUE.intValue(), AppPrefs.getWifiMode(main));
		assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	@SuppressWarnings("removal")
	public void confirmingTheExitDialogClosesEveryScreen() {
		BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);
		main.onBackPressed();
		ExitAdDialog exit = (ExitAdDialog) ShadowDialog.getLatestDialog();
		assertNotNull(exit);
		// finishAll ends the process; here that is stopped, so the test's own JVM goes on.
		SecurityManager previous = System.getSecurityManager();
		// checkExit throws instead of letting the process exit. The empty checkPermission allows
		// every other operation, including restoring the previous manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			org.robolectric.shadows.ShadowLooper.idleMainLooper();
		} catch (SecurityException expected) {
		} finally {
			// Restores the earlier manager even if the click throws, so later tests run without
			// the exit block.
			System.setSecurityManager(previous);
		}
		assertTrue(main.isFinishing());
	}
}
