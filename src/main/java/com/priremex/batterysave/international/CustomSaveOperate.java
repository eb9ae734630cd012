/*
 * Static helpers that read and switch device features: wifi, bluetooth, GPS, master auto-sync,
 * ringer and vibration, screen brightness and airplane mode. Most setters first read the current
 * state and act only when it differs, returning whether the attempt finished without an exception
 * rather than whether the feature actually changed. Bluetooth on SDK 5 and later is switched
 * through the adapter's enable or disable methods found by reflection. On older platforms
 * bluetooth, and GPS on all platforms, are flipped by a broadcast to the Settings app's widget
 * provider, which toggles rather than sets. The brightness getter and setter share one convention:
 * -1 means automatic mode.
 */
package com.priremex.batterysave.international;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CustomSaveOperate extends Activity {
	public CustomSaveOperate() {

	}

	/**
	 * 设置wifi可用状态
	 */
	public static boolean setWifiEnabledIfNeeded(WifiManager wifi,
			boolean enable) {
		try {
			// An unknown wifi state returns false without touching the radio; otherwise the result
			// is true even when no change was needed.
			if (wifi.getWifiState() != WifiManager.WIFI_STATE_UNKNOWN) {
				if (enable) {
					if (!wifi.isWifiEnabled()) {
						wifi.setWifiEnabled(true);
					}
				} else {
					if (wifi.isWifiEnabled()) {
						wifi.setWifiEnabled(false);
					}
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * 
	 * 不等于未知并且应该考虑开关状态之间的转换时才操作
	 */
	public static boolean isWifiOn(WifiManager wifi) {
		// ENABLING counts as on, so a radio that is still starting is not switched again.
		if (wifi.getWifiState() == WifiManager.WIFI_STATE_UNKNOWN) {
			return false;
		} else {
			return wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLED
					|| wifi.getWifiState() == WifiManager.WIFI_STATE_ENABLING;
		}
	}

	/**
	 * 设置蓝牙状态
	 */

	public static boolean setBluetoothState(Context context, boolean bOn_Off) {
		// getBluetoothState is read afresh in each branch; -1 fails at once, and a state that
		// already matches returns true with no action.
		boolean isSuccess = true;
		if (getBluetoothState(context) == -1) {
			isSuccess = false;
		} else if (bOn_Off && (getBluetoothState(context) == 0)) {
			// Build.VERSION.SDK is the API level as a string; from level 5 the reflective adapter
			// path is used, below it the widget toggle.
			if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5) {
				isSuccess = enableBluetooth(context);
			} else {
				isSuccess = sendBluetoothWidgetIntent(context);
			}
		} else if (!bOn_Off && (getBluetoothState(context) == 1)) {
			if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 5) {
				isSuccess = disableBluetooth(context);
			} else {
				isSuccess = sendBluetoothWidgetIntent(context);
			}
		}
		return isSuccess;
	}

	/*
	 * context-need to be check for null android.content.Context enable
	 */
	private static boolean enableBluetooth(Context context) {
		boolean isSuccess = true;
		Object bluetoothAdapter = null;
		Method method = null;
		try {

			// First tries the "bluetooth" system service and its public enable method; any
			// exception, such as a null service, falls back to loading BluetoothAdapter and
			// calling getDefaultAdapter.
			bluetoothAdapter = context.getSystemService("bluetooth");
			method = bluetoothAdapter.getClass().getMethod("enable");
			method.setAccessible(true);

		} catch (Exception e) {
			try {

				Class<?> clsBluetoothAdapter = ClassLoader
						.getSystemClassLoader().loadClass(
								"android.bluetooth.BluetoothAdapter");
				bluetoothAdapter = clsBluetoothAdapter.getMethod(
						"getDefaultAdapter").invoke(null);
				method = clsBluetoothAdapter.getMethod("enable");

			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();

			} catch (java.lang.SecurityException e2) {
				e.printStackTrace();

			} catch (NoSuchMethodException nsme) {
				e.printStackTrace();

			} catch (IllegalArgumentException iae) {
				e.printStackTrace();

			} catch (IllegalAccessException iae) {
				e.printStackTrace();

			} catch (InvocationTargetException ite) {
				e.printStackTrace();

			}

		}

		// True only if invoke returns without throwing; the boolean that enable itself returns is
		// ignored, and if both lookups failed the result is false.
		if (bluetoothAdapter != null && method != null) {
			try {

				method.invoke(bluetoothAdapter);
				return isSuccess;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();

			} catch (IllegalAccessException e) {
				e.printStackTrace();

			} catch (InvocationTargetException e) {
				e.printStackTrace();

			}
		}

		return false;
	}

	/*
	 * context-need to be check for null android.content.Context disable
	 */
	private static boolean disableBluetooth(Context context) {
		boolean isSuccess = true;
		Object bluetoothAdapter = null;
		Method method = null;
		try {

			// Same two-step lookup as enableBluetooth, resolving "disable" instead of "enable".
			bluetoothAdapter = context.getSystemService("bluetooth");
			method = bluetoothAdapter.getClass().getMethod("disable");
			method.setAccessible(true);

		} catch (Exception e) {
			try {

				Class<?> clsBluetoothAdapter = ClassLoader
						.getSystemClassLoader().loadClass(
								"android.bluetooth.BluetoothAdapter");
				bluetoothAdapter = clsBluetoothAdapter.getMethod(
						"getDefaultAdapter").invoke(null);
				method = clsBluetoothAdapter.getMethod("disable");
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			} catch (java.lang.SecurityException e2) {
				e.printStackTrace();
			} catch (NoSuchMethodException nsme) {
				e.printStackTrace();
			} catch (IllegalArgumentException iae) {
				e.printStackTrace();
			} catch (IllegalAccessException iae) {
				e.printStackTrace();
			} catch (InvocationTargetException ite) {
				e.printStackTrace();
			}
		}
		if (bluetoothAdapter != null && method != null) {
			try {
				method.invoke(bluetoothAdapter);
				return isSuccess;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/*
	 * context-need to be check for null android.content.Context
	 */
	private static boolean sendBluetoothWidgetIntent(Context context) {
		boolean isSuccess = false;
		try {
			Intent bluetoothIntentForWidget = new Intent();
			// The broadcast flips the current state, so callers must check the state first, as
			// setBluetoothState does.
			bluetoothIntentForWidget.setClassName("com.android.settings",
					"com.android.settings.widget.SettingsAppWidgetProvider");
			bluetoothIntentForWidget.addCategory(Intent.CATEGORY_ALTERNATIVE);
			bluetoothIntentForWidget.setData(Uri.parse("custom:4"));
			PendingIntent.getBroadcast(context, 0, bluetoothIntentForWidget, 0)
					.send();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	/*
	 * @retrun -1 if exception occurs and no bluetooth is found, 0 if bluetooth
	 * exist but disabled, 1 else
	 */
	public static int getBluetoothState(Context context) {
		// Reads Settings.Secure "bluetooth_on": a value containing "1" gives 1, a null or other
		// value gives 0, and an exception gives -1.
		int isActive = -1;
		try {
			String getBluetoothState = "bluetooth_on";
			String strRet = Settings.Secure.getString(
					context.getContentResolver(), getBluetoothState);
			if (strRet != null && strRet.contains("1")) {
				isActive = 1;
			} else {
				isActive = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isActive = -1;
		}
		return isActive;
	}

	/**
	 * 蓝牙状态
	 */

	public static boolean isBluetoothOn(Context context) {
		// Same read as getBluetoothState, but an exception leaves the initial true in place.
		boolean isActive = true;
		try {
			String getBluetoothState = "bluetooth_on";
			String strRet = Settings.Secure.getString(
					context.getContentResolver(), getBluetoothState);
			if (strRet != null && strRet.contains("1")) {
				isActive = true;
			} else {
				isActive = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isActive;
	}

	/**
	 * 设置GPS状态
	 */
	public static boolean setGpsEnabled(Context context, boolean enabled) {
		boolean isSuccess = false;
		try {
			if (enabled) {
				// The toggle intent is sent only when the current state differs from the request;
				// true is returned whenever no exception occurs, even if nothing was sent.
				if (!isGpsEnabled(context)) {
					sendGpsToggleIntent(context);
				}
			} else {
				if (isGpsEnabled(context)) {
					sendGpsToggleIntent(context);
				}
			}

			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSuccess;
	}

	private static void sendGpsToggleIntent(Context context)
			throws PendingIntent.CanceledException {

		Intent GpsIntentForWidget = new Intent();
		GpsIntentForWidget.setClassName("com.android.settings",
				"com.android.settings.widget.SettingsAppWidgetProvider");
		GpsIntentForWidget.addCategory(Intent.CATEGORY_ALTERNATIVE);
		GpsIntentForWidget.setData(Uri.parse("custom:3"));
		PendingIntent.getBroadcast(context, 0, GpsIntentForWidget, 0)
				.send();

	}

	/**
	 * GPS状态
	 */
	public static boolean isGpsEnabled(Context context) {
		// LOCATION_PROVIDERS_ALLOWED is a comma-separated provider list, so GPS counts as on when
		// "gps" appears in it; a null list gives false.
		String str = Settings.Secure.getString(
				context.getContentResolver(),
				Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		if (str != null) {
			return str.contains("gps");
		} else {
			return false;
		}
	}

	/**
	 * 设置自动同步
	 */
	public static boolean setAutoSyncState(boolean flag) {
		boolean result = true;
		// Same three-way pattern as setBluetoothState: -1 fails, a state that already matches
		// returns true, and only a mismatch calls setAutoSyncEnabled.
		if (getAutoSyncState() == -1) {
			result = false;
		} else if (flag && (getAutoSyncState() == 0)) {
			result = setAutoSyncEnabled(flag);
		} else if (!flag && (getAutoSyncState() == 1)) {
			result = setAutoSyncEnabled(flag);
		}
		return result;
	}

	public static boolean setAutoSyncEnabled(boolean autoSyncEnabled) {
		boolean result = true;
		try {
			// setMasterSyncAutomatically is a static method, so invoke gets a null receiver; any
			// reflection failure returns false.
			Method m = ContentResolver.class.getMethod(
					"setMasterSyncAutomatically",
					new Class[] { boolean.class });
			m.invoke(null, new Object[] { autoSyncEnabled });
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/*
	 * @retrun -1 if exception occurs, 0 if auto sync is closed, 1 if auto sync
	 * is open
	 */
	public static int getAutoSyncState() {
		int result;
		try {
			Method method = ContentResolver.class
					.getMethod("getMasterSyncAutomatically");
			// The receiver argument is ignored for a static method; the Boolean result is unboxed
			// to pick 1 or 0.
			boolean isAutoSync = (Boolean) method
					.invoke(ContentResolver.class);
			if (isAutoSync) {
				result = 1;
			} else {
				result = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = -1;
		}
		return result;
	}

	/**
	 * 同步状态
	 */
	public static boolean isAutoSyncEnabled() {
		boolean result;
		try {
			Method m = ContentResolver.class
					.getMethod("getMasterSyncAutomatically");
			result = (Boolean) m.invoke(ContentResolver.class);
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * 静音状态
	 */
	public static boolean isRingerSilent(Context context) {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		int ringerMode = audioManager.getRingerMode();
		return ringerMode == AudioManager.RINGER_MODE_SILENT;
	}

	/**
	 * 震动状态
	 */
	public static boolean isVibrateOn(Context context) {
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		System.out.println(audioManager
				.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER));
		// 1 is AudioManager.VIBRATE_SETTING_ON, so VIBRATE_SETTING_ONLY_SILENT counts as off.
		return audioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == 1;
	}

	public static boolean setRingerAndVibrate(AudioManager audioManager,
			boolean flag, boolean vibrateOn) {
		boolean result = false;
		try {
			// flag false silences the ringer, using vibrate mode when vibrateOn is set and silent
			// mode otherwise; flag true restores normal ringing.
			if (!flag) {
				if (vibrateOn) {
					audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
				} else {
					audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
				}
			} else {
				audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
						vibrateOn ? AudioManager.VIBRATE_SETTING_ON
								: AudioManager.VIBRATE_SETTING_OFF);
			}
			// The vibrate settings are applied after either branch; the catch block applies them
			// again, so vibration is still set if the ringer change throws, although the result
			// stays false.
			if (vibrateOn) {
				audioManager.setVibrateSetting(
						AudioManager.VIBRATE_TYPE_NOTIFICATION,
						AudioManager.VIBRATE_SETTING_ON);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
						AudioManager.VIBRATE_SETTING_ON);
			} else {
				audioManager.setVibrateSetting(
						AudioManager.VIBRATE_TYPE_NOTIFICATION,
						AudioManager.VIBRATE_SETTING_OFF);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
						AudioManager.VIBRATE_SETTING_OFF);
			}
			result = true;
		} catch (Exception e) {
			if (vibrateOn) {
				audioManager.setVibrateSetting(
						AudioManager.VIBRATE_TYPE_NOTIFICATION,
						AudioManager.VIBRATE_SETTING_ON);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
						AudioManager.VIBRATE_SETTING_ON);
			} else {
				audioManager.setVibrateSetting(
						AudioManager.VIBRATE_TYPE_NOTIFICATION,
						AudioManager.VIBRATE_SETTING_OFF);
				audioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER,
						AudioManager.VIBRATE_SETTING_OFF);
			}
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 设置屏幕亮度
	 * 
	 */
	public static boolean setWindowBrightness(Context context, float brightValue) {
		boolean result = false;
		try {
			// The context must be an Activity; anything else throws ClassCastException, which is
			// caught and gives false. Only this window changes, not the system setting.
			WindowManager.LayoutParams lp = ((Activity) context).getWindow()
					.getAttributes();
			lp.screenBrightness = brightValue;
			((Activity) context).getWindow().setAttributes(lp);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 获取亮度值 -1就是自动调节
	 */
	public static int getScreenBrightness(Context context) {
		// Automatic mode returns -1; if the mode setting is missing, the manual value is read
		// instead, defaulting to 255.
		try {
			int curBrightnessMode = Settings.System.getInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE);
			if (curBrightnessMode == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
				return -1;
			}
		} catch (Settings.SettingNotFoundException e) {
			e.printStackTrace();
		}
		return Settings.System.getInt(
				context.getContentResolver(),
				android.provider.Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	/**
	 *飞行模式
	 * 
	 */
	public static boolean isAirplaneModeOn(Context context) {
		// A missing setting reads as 0, which counts as off.
		return Settings.System.getInt(context.getContentResolver(),
				Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}

	/**
	 * 打开无线设置
	 */
	public static void openWirelessSettings(Context mContext) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		// NEW_TASK lets this start from a non-activity context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(intent);
	}

	/**
	 * 设置屏幕亮度值，-1为自动调节
	 */

	public static void setScreenBrightnessValue(Activity context,
			int brightnessValue) {

		// -1 only switches the system to automatic and leaves the window untouched.
		if (brightnessValue == -1) {
			android.provider.Settings.System.putInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
		} else {
			WindowManager.LayoutParams lp = context.getWindow()
					.getAttributes();
			android.provider.Settings.System.putInt(
					context.getContentResolver(),
					android.provider.Settings.System.SCREEN_BRIGHTNESS,
					brightnessValue);
			// Converts the 0–255 system scale to the window's 0–1 fraction, e.g. 128 / 255f ≈
			// 0.502.
			lp.screenBrightness = brightnessValue / 255f;
			context.getWindow().setAttributes(lp);
			// Manual mode is set last, after both the stored value and the window brightness are
			// updated.
			android.provider.Settings.System.putInt(
					context.getContentResolver(),
					Settings.System.SCREEN_BRIGHTNESS_MODE,
					Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

		}
	}
}
