package com.priremex.batterysave.international;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * What the tests share: a fresh app state, the "batterysave" prefs, battery broadcasts and
 * started screens.
 */
public final class TestApp {

	/**
	 * Clears what the app keeps in statics between tests, and marks the first run as done.
	 */
	public static SharedPreferences reset() throws Exception {
		Field cached = AppPrefs.class.getDeclaredField("prefs");
		cached.setAccessible(true);
		cached.set(null, null);
		BatterySaveActivityRebuild.isUpdating = false;
		// The settings that a device always has.
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		Settings.System.putInt(resolver, "screen_brightness_mode", 0);
		Settings.System.putInt(resolver, "screen_brightness", 102);
		Settings.Secure.putString(resolver, "bluetooth_on", "0");
		Settings.Secure.putString(resolver, "location_providers_allowed", "network");
		SharedPreferences prefs = prefs();
		prefs.edit().putBoolean("is_first_run", false).commit();
		return prefs;
	}

	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("batterysave", 0);
	}

	public static void battery(int level, int status) {
		Application app = RuntimeEnvironment.getApplication();
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
				.putExtra("scale", 100).putExtra("status", status));
		ShadowLooper.idleMainLooper();
	}

	public static void broadcast(String action) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action));
		ShadowLooper.idleMainLooper();
	}

	public static <T extends Activity> T start(Class<T> type) {
		T activity = Robolectric.buildActivity(type).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/**
	 * Runs the main looper until the condition holds, for work that a background thread posts.
	 */
	public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
	}
}
