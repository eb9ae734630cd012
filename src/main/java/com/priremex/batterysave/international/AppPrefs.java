/*
 * Wraps the shared "batterysave" preferences file in static getters and setters for the saving
 * options: screen timeout, wifi and mobile data modes, per-feature toggles, and the first-run and
 * auto-save flags. Every accessor goes through getPrefs, which opens the file once and caches it
 * in a static field, so all callers share one instance. Setters write with commit, which persists
 * synchronously before returning. The timeout table maps a list position to milliseconds, so a UI
 * index can round-trip through getScreenTimeoutIndex and getTimeoutValue.
 */
package com.priremex.batterysave.international;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

/**
 * 应用首选项统一管理
 */
public final class AppPrefs {

	/**
	 * Set by the first getPrefs call and kept for the life of the process; once it is set, the
	 * Context passed in later calls is ignored.
	 */
	private static SharedPreferences prefs;

	public static SharedPreferences getPrefs(Context context) {
		if (null == prefs) {
			prefs = context.getSharedPreferences(
					"batterysave",
					Context.MODE_PRIVATE);
		}

		return prefs;
	}

	public static long getScreenTimeout(Context context) {
		// The default of 15000 ms equals table entry 0, so an unset value maps to index 0.
		return getPrefs(context).getLong("screen_timeout", 15 * 1000);
	}

	public static void setScreenTimeout(Context context, long timeout) {
		getPrefs(context).edit().putLong("screen_timeout", timeout)
				.commit();
	}

	public static void setMonetMode(Context context, int monentMode) {
		getPrefs(context).edit().putInt("monet_mode", monentMode)
				.commit();
	}

	public static int getMonetMode(Context context) {
		return getPrefs(context).getInt("monet_mode", defaultMonetMode);
	}

	/**
	 * Table from index to milliseconds, filled in the static block below; values are boxed Longs,
	 * hence the casts in the readers.
	 */
	private static final SparseArray timeoutValues;
	private static final int defaultMonetMode = IntFlags.FALSE_VALUE;
	private static final int defaultWifiMode = IntFlags.FALSE_VALUE;
	static {
		timeoutValues = new SparseArray();
		timeoutValues.append(0, 15 * 1000l);
		timeoutValues.append(1, 30 * 1000l);
		timeoutValues.append(2, 60 * 1000l);
		timeoutValues.append(3, 2 * 60 * 1000l);
		timeoutValues.append(4, 5 * 60 * 1000l);
		timeoutValues.append(5, 10 * 60 * 1000l);
	}

	/**
	 * Scans the table for the stored timeout, e.g. 120000 ms matches entry 3; a value not in the
	 * table falls back to index 0.
	 */
	public static int getScreenTimeoutIndex(Context context) {
		int index = 0;
		long timeout = getScreenTimeout(context);
		for (index = 0; index < timeoutValues.size(); index++) {

			if ((Long) timeoutValues.valueAt(index) == timeout) {
				return index;
			}

		}

		return 0;
	}

	/**
	 * Index is a position for valueAt; keys 0 to 5 equal positions because they were appended in
	 * order, so callers pass 0 to 5.
	 */
	public static long getTimeoutValue(int index) {
		return (Long) timeoutValues.valueAt(index);
	}

	public static void setWifiMode(Context context, int wifiMode) {
		getPrefs(context).edit().putInt("wifi_mode", wifiMode).commit();
	}

	public static int getWifiMode(Context context) {
		return getPrefs(context).getInt("wifi_mode", defaultWifiMode);
	}

	public static void setWifiEnabled(Context context, boolean enabled) {
		getPrefs(context).edit().putBoolean("wifi", enabled).commit();
	}

	public static boolean isWifiEnabled(Context context) {
		return getPrefs(context).getBoolean("wifi", true);
	}

	public static void setMonetEnabled(Context context, boolean enabled) {
		getPrefs(context).edit().putBoolean("monet", enabled).commit();
	}

	public static boolean isMonetEnabled(Context context) {
		return getPrefs(context).getBoolean("monet", false);
	}

	public static boolean isBluetoothEnabled(Context context) {
		return getPrefs(context).getBoolean("bluetooth", true);
	}

	public static boolean isGpsEnabled(Context context) {
		return getPrefs(context).getBoolean("gps", true);
	}

	public static boolean isVoiceEnabled(Context context) {
		return getPrefs(context).getBoolean("voice", true);
	}

	public static boolean isVibrationEnabled(Context context) {
		return getPrefs(context).getBoolean("vibration", true);
	}

	public static boolean isAutoUpdateEnabled(Context context) {
		return getPrefs(context).getBoolean("autoupdate", true);
	}

	public static void setAutoSaveEnabled(Context context, boolean enabled) {
		getPrefs(context).edit().putBoolean("ias", enabled)
				.commit();
	}

	public static boolean isAutoSaveEnabled(Context context) {
		return getPrefs(context).getBoolean("ias", false);
	}

	public static void markFirstTimeDone(Context context) {
		// Once this writes false, isFirstTime returns false from then on; nothing here sets it
		// back to true.
		getPrefs(context).edit().putBoolean("is_first_time_save", false)
				.commit();
	}

	public static boolean isFirstTime(Context context) {
		return getPrefs(context).getBoolean("is_first_time_save", true);
	}

}
