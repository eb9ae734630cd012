/*
 * Applies either the power-saving profile or a stored normal profile on a background thread while
 * a non-cancelable progress dialog is shown. When issaving is set, it first reads the current
 * radio, ringer, sync and brightness states and passes them to saveStates, then loads the saving
 * choices from preferences. Otherwise it takes the six flags from the ps string and the brightness
 * from pbs. Each setting is applied through CustomSaveOperate, a result line is appended to the
 * activity, and message 1 asks the handler to show the outcome.
 */
package com.priremex.batterysave.international;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

final class SaveToggleThread extends Thread {
	public SaveToggleThread(BatterySaveActivityModify batterysaveactivity) {
		super();
		activity = batterysaveactivity;
		activity.progressDialog = ProgressDialog.show(
				activity,
				null,
				activity.getResources().getString(
						R.string.text_saving_waiting), true);
		activity.progressDialog.setCancelable(false);
	}

	public final void run() {
		try {
			try {
				// Gives this worker thread its own Looper, which Android needs before code running
				// on it creates a Handler or Toast.
				Looper.prepare();
				// Fresh buffers replace any left from an earlier run, so result text does not pile
				// up across runs.
				activity.textBuffers = new StringBuffer[4];
				for (int i = 0; i < activity.textBuffers.length; i++) {
					activity.textBuffers[i] = new StringBuffer();
				}
				WifiManager wifimanager = (WifiManager) activity
						.getSystemService("wifi");
				AudioManager audiomanager = (AudioManager) activity
						.getSystemService("audio");
				boolean wflag, bflag, gflag, vflag, rflag, uflag;
				int bslvl;

				if (activity.prefs.getBoolean("issaving", false)) {
					
					wflag = wifimanager.isWifiEnabled();
					// A setting the device lacks reads as "null": off.
					bflag = String.valueOf(Settings.Secure.getString(
							activity.getContentResolver(), "bluetooth_on"))
							.contains("1");
					gflag = String.valueOf(Settings.Secure.getString(
							activity.getContentResolver(),
							"location_providers_allowed")).contains("gps");

					// The defaults hold for any ringer mode not matched below. Normal mode sets
					// vflag true and takes rflag from getVibrateSetting(0) == 1, silent clears
					// both flags, and vibrate sets rflag true and vflag false.
					vflag = true;
					rflag = true;
					if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
						if (audiomanager.getVibrateSetting(0) == 1) {
							rflag = true;
						} else {
							rflag = false;
						}
						vflag = true;
					} else if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
						rflag = false;
						vflag = false;
					} else if (audiomanager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
						rflag = true;
						vflag = false;
					}

					uflag = CustomSaveOperate.getAutoSyncState() == 1;

					// -1 means automatic mode (screen_brightness_mode 1). Otherwise the manual
					// level is used, which is 180 when the setting is missing.
					int currentBrightness = android.provider.Settings.System
							.getInt(activity.getContentResolver(),
									"screen_brightness_mode", 0) == 1 ? -1
							: android.provider.Settings.System.getInt(
									activity.getContentResolver(),
									"screen_brightness",
									180);

					// The array order is Wi-Fi, Bluetooth, GPS, voice, vibration, auto-sync.
					BatterySaveActivityModify.saveStates(
							activity.prefs,
							new boolean[] { wflag, bflag, gflag, vflag, rflag,
									uflag }, currentBrightness);

					// With the snapshot stored, the same flags are overwritten with the user's
					// saving choices, each defaulting to true.
					wflag = activity.prefs.getBoolean("wifi", true);
					bflag = activity.prefs.getBoolean("bluetooth", true);
					gflag = activity.prefs.getBoolean("gps", true);
					vflag = activity.prefs.getBoolean("voice", true);
					rflag = activity.prefs.getBoolean("vibration", true);
					uflag = activity.prefs.getBoolean("autoupdate", true);
					// al selects automatic brightness (-1); otherwise lv gives the manual level,
					// default 90.
					if (activity.prefs.getBoolean("al", false)) {
						bslvl = -1;
					} else {
						bslvl = activity.prefs.getInt("lv", 90);
					}
				} else {
					String status = null;

					// ps is read by position, 0 to 5, in the same Wi-Fi, Bluetooth, GPS, voice,
					// vibration, auto-sync order; the default has six zeros.
					status = activity.prefs.getString("ps", "000000");
					wflag = activity.isFlagSet(status, 0);
					bflag = activity.isFlagSet(status, 1);
					gflag = activity.isFlagSet(status, 2);
					vflag = activity.isFlagSet(status, 3);
					rflag = activity.isFlagSet(status, 4);
					uflag = activity.isFlagSet(status, 5);
					bslvl = activity.prefs.getInt("pbs", 180);
				}
				
				boolean applied = CustomSaveOperate.setWifiEnabledIfNeeded(wifimanager, wflag);
				BatterySaveActivityModify.appendSettingLine(activity, wflag, applied, R.string.flag_wifi);
				applied = CustomSaveOperate.setBluetoothState(activity, bflag);
				BatterySaveActivityModify.appendSettingLine(activity, bflag, applied, R.string.flag_bluetooth);
				applied = CustomSaveOperate.setGpsEnabled(activity, gflag);
				BatterySaveActivityModify.appendSettingLine(activity, gflag, applied, R.string.flag_monet);
				
				applied = CustomSaveOperate.setAutoSyncState(uflag);
				BatterySaveActivityModify.appendSettingLine(activity, uflag, applied, R.string.flag_auto_sync);
				
				applied = CustomSaveOperate.setRingerAndVibrate(audiomanager, vflag, rflag);
				BatterySaveActivityModify.appendToggleLines(activity, vflag, rflag, applied);
				// -1 switches the system to automatic brightness; any other value sets manual mode
				// and then writes the level.
				if (bslvl == -1) {
					Settings.System.putInt(activity.getContentResolver(),
							"screen_brightness_mode", 1);
					BatterySaveActivityModify.appendPercentLine(activity, -1);
				} else {
					Settings.System.putInt(activity.getContentResolver(),
							"screen_brightness_mode", 0);
					Settings.System.putInt(activity.getContentResolver(),
							"screen_brightness", bslvl);
					// ratio is the level as a fraction of 255, so 90 gives about 0.35, and message
					// 0 is then posted to the activity's handler.
					activity.ratio = bslvl / 255f;
					activity.handler.sendEmptyMessage(0);
					// In saving mode the report shows the stored lp percentage. Otherwise it
					// converts the level to percent, so 180 gives 100*180/255 = 70 by integer
					// division.
					if (activity.prefs.getBoolean("issaving", false)) {
						BatterySaveActivityModify.appendPercentLine(activity, activity.prefs.getInt("lp", 30));
					} else {
						BatterySaveActivityModify.appendPercentLine(activity, (100 * bslvl) / 255);
					}
				}
				
				// The result message is only posted while the activity is not destroyed.
				if (!activity.destroyed) {
					activity.handler.sendEmptyMessage(1);
				}
			} catch (Exception exception) {
				exception.printStackTrace();
			}
		} finally {
			// The dialog is dismissed even when applying a setting threw, as long as the activity
			// still exists.
			if (!activity.destroyed) {
				activity.progressDialog.dismiss();
			}
		}

		// After three seconds, a dialog that is still showing gets one more message 1 and is then
		// dismissed.
		try {
			Thread.sleep(3000L);
			if (activity.progressDialog.isShowing()) {
				activity.handler.sendEmptyMessage(1);
				activity.progressDialog.dismiss();
			}
		} catch (Exception exception1) {
			exception1.printStackTrace();
		}
	}

	final BatterySaveActivityModify activity;
}
