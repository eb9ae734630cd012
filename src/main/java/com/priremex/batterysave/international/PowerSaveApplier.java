/*
 * Switches the device into battery saving mode in one static call. It applies the saved screen
 * timeout, records the current radio, sound, sync and brightness states, then turns off each
 * feature whose AppPrefs toggle is set and applies the saved brightness level. Wifi and mobile
 * data also depend on their mode setting and on whether the screen is on. Any exception is printed
 * and swallowed, so a failure partway leaves the earlier changes in place.
 */
package com.priremex.batterysave.international;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;

import com.priremex.batterysave.international.util.MobileDataChecker;

/**
 * 省电模式运用工具类
 */
public final class PowerSaveApplier {

	/**
	 * Snapshots the current wifi, bluetooth, gps, ringer, sync, mobile data and brightness into
	 * "ps" and "pbs", then switches off what the user chose. RestoreSettingsThread reads these
	 * keys back. The snapshot must be written before any change, or restore would bring back the
	 * saving state.
	 */
	public static void applyBatterySave(Context context) {

		try {
			// Stored as a long in milliseconds, but the system setting takes an int; the timeout
			// is applied before the snapshot and is not part of it.
			int timeout = (int) AppPrefs.getScreenTimeout(context);

			Settings.System.putInt(context.getContentResolver(),
					"screen_off_timeout", timeout);
			SharedPreferences prefs = AppPrefs.getPrefs(context);

			WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			AudioManager audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);

			boolean isWifiOpen = wifiManager.isWifiEnabled();
			// A setting the device lacks reads as "null": off.
			boolean isBluetoothOpen = String.valueOf(Settings.Secure.getString(context
					.getContentResolver(), "bluetooth_on")).contains("1");
			boolean isGpsOpen = String.valueOf(Settings.Secure.getString(context
					.getContentResolver(), "location_providers_allowed"))
					.contains("gps");
			boolean isVoiceOpen = true;
			boolean isVibrating = true;

			// Normal ringer keeps voice on and takes vibration from the ringer vibrate setting;
			// silent turns both off; vibrate mode keeps only vibration.
			if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
				isVoiceOpen = true;
				isVibrating = audioManager.getVibrateSetting(0) == 1;
			} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				isVoiceOpen = false;
				isVibrating = false;
			} else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
				isVoiceOpen = false;
				isVibrating = true;
			}

			boolean autoSyncEnabled = CustomSaveOperate.getAutoSyncState() == 1;
			// Brightness is recorded as -1 in automatic mode, otherwise as the manual level, with
			// 180 used when that setting is unset. Reading the mode has no default, so a missing
			// setting throws SettingNotFoundException, which is caught at the end.
			int ScreenBrightnessStatus = Settings.System.getInt(context
					.getContentResolver(), "screen_brightness_mode") == 1 ? -1
					: Settings.System.getInt(context.getContentResolver(),
							"screen_brightness", 180);

			// The index order is the contract with restore: 0 wifi, 1 bluetooth, 2 gps, 3 voice, 4
			// vibrate, 5 sync, 6 mobile data. With only wifi and sync on, "ps" is "1000010".
			boolean psBooleanArray[] = new boolean[7];
			psBooleanArray[0] = isWifiOpen;
			psBooleanArray[1] = isBluetoothOpen;
			psBooleanArray[2] = isGpsOpen;
			psBooleanArray[3] = isVoiceOpen;
			psBooleanArray[4] = isVibrating;
			psBooleanArray[5] = autoSyncEnabled;
			psBooleanArray[6] = MobileDataChecker
					.isMobileDataOn(context);
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < psBooleanArray.length; i++) {
				sb.append(psBooleanArray[i] ? 1 : 0);
			}
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("ps", sb.toString());
			editor.putInt("pbs", ScreenBrightnessStatus);
			editor.commit();

			// From here the user's AppPrefs toggles decide what to switch off; each defaults to
			// true except monet, which defaults to false.
			boolean isWifiNeedClose = AppPrefs.isWifiEnabled(context);
			boolean isBluetoothNeedClose = AppPrefs
					.isBluetoothEnabled(context);
			boolean isGpsNeedClose = AppPrefs.isGpsEnabled(context);
			boolean isVoiceNeedClose = AppPrefs.isVoiceEnabled(context);
			boolean isVibrationNeedClose = AppPrefs
					.isVibrationEnabled(context);
			boolean autoSyncNeedClose = AppPrefs
					.isAutoUpdateEnabled(context);
			boolean isMonetNeedClose = AppPrefs.isMonetEnabled(context);
			// "al" selects automatic brightness; otherwise "lv" gives the manual level, 90 when
			// unset.
			boolean isAutoLightEnabled = prefs.getBoolean("al", false);

			int brightnessLevelValue = isAutoLightEnabled ? -1 : prefs.getInt(
					"lv", 90);
			if (isBluetoothNeedClose)
				CustomSaveOperate
						.setBluetoothState(context, false);
			if (isGpsNeedClose)
				CustomSaveOperate
						.setGpsEnabled(context, false);
			if (autoSyncNeedClose)
				CustomSaveOperate
						.setAutoSyncEnabled(false);
			// A feature the user does not want closed keeps its snapshotted state; e.g. with the
			// voice toggle off and a normal ringer, voice stays on while vibration can still be
			// turned off.
			CustomSaveOperate.setRingerAndVibrate(
									audioManager, 
								    isVoiceNeedClose ? false : isVoiceOpen, 
								    isVibrationNeedClose ? false : isVibrating);

			// 自动背光
			if (brightnessLevelValue == -1) {
				Settings.System.putInt(context.getContentResolver(),
						"screen_brightness_mode", 1);
			} else {
				Settings.System.putInt(context.getContentResolver(),
						"screen_brightness_mode", 0);
				Settings.System.putInt(context.getContentResolver(),
						"screen_brightness", brightnessLevelValue);
				Settings.System.putInt(context.getContentResolver(),
						"screen_brightness_mode", 0);
				Settings.System.putInt(context.getContentResolver(),
						"screen_brightness", brightnessLevelValue);
				// Also launches DoBrightnessActivity with the level passed as a 0 to 1 fraction
				// under "screen_brightness"; e.g. 90 becomes 90/255, about 0.353.
				Intent intent = new Intent(context, DoBrightnessActivity.class);
				Bundle bundle = new Bundle();
				bundle.putFloat("screen_brightness",
						(float) brightnessLevelValue / 255F);
				intent.putExtras(bundle);
				PendingIntent pendingIntent = PendingIntent.getActivity(
						context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				pendingIntent.send();
			}

			PowerManager powerManager = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			// Wifi and mobile data are closed only when their mode is FALSE_VALUE or the
			// screen is off.
			boolean isScreenOn = powerManager.isScreenOn();
			// E.g. with the wifi toggle on and a wifi mode other than FALSE_VALUE, wifi stays on
			// if this runs with the screen on and is closed only if it runs with the screen off.
			if (isWifiNeedClose
					&& (AppPrefs.getWifiMode(context) == IntFlags.FALSE_VALUE || !isScreenOn)) {
				CustomSaveOperate
						.setWifiEnabledIfNeeded(wifiManager, false);
			}
			// Mobile data follows the same rule as wifi, using the monet toggle and monet mode.
			if (isMonetNeedClose
					&& (AppPrefs.getMonetMode(context) == IntFlags.FALSE_VALUE || !isScreenOn)) {
			    MobileDataChecker.setMobileDataOn(
											context, 
											false);
			}
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
