/*
 * Shows a full-screen night clock whose orientation and window brightness come from the
 * "batterysave" preferences. It starts from the stored "bv" level and keeps a battery-changed
 * receiver registered from onCreate until onDestroy. The clock view is refreshed on each resume.
 * On destroy, the ticker callback is removed from the view's handler so the clock stops running
 * once the screen closes.
 */
package com.priremex.batterysave.international;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.WindowManager;

/**
 * The bedside clock: date, weekday, time and battery level, full screen, in the colours and
 * brightness set in NightClockSetting.
 */
public class NightClockActivity extends Activity {

	int batteryLevel;
	boolean charging = false;
	SharedPreferences prefs;

	private NightClockView clockView;
	private BatteryChangedReceiver batteryReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("batterysave", MODE_PRIVATE);
		batteryLevel = prefs.getInt("bv", 100);
		setRequestedOrientation(prefs.getBoolean("nc_hori", true) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
				: ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// "nc_screen_light" is a percent, default 50.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// E.g. the default 50 gives a window brightness of 0.5, and 100 gives full brightness.
		lp.screenBrightness = prefs.getInt("nc_screen_light", 50) / 100F;
		getWindow().setAttributes(lp);
		clockView = new NightClockView(this, this);
		setContentView(clockView);
		batteryReceiver = new BatteryChangedReceiver(this);
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	@Override
	protected void onResume() {
		super.onResume();
		clockView.refresh();
		// A stored background colour other than the default "0" makes the view clear its own
		// background.
		if (!"0".equals(prefs.getString("nc_back_color", "0"))) {
			clockView.clearBackground();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(batteryReceiver);
		clockView.handler.removeCallbacks(clockView.ticker);
		super.onDestroy();
	}

	/**
	 * Plays the notification tone once; RingCompletionListener releases the player at its end.
	 */
	public static class PlayRingService extends Service {

		@Override
		public int onStartCommand(Intent intent, int flags, int startId) {
			// create returns null when the tone cannot be prepared; then nothing plays, and the
			// service is still not restarted if it is killed.
			MediaPlayer player = MediaPlayer.create(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			if (player != null) {
				player.setOnCompletionListener(new RingCompletionListener(this, player));
				player.start();
			}
			return START_NOT_STICKY;
		}

		@Override
		public IBinder onBind(Intent intent) {
			return null;
		}
	}
}
