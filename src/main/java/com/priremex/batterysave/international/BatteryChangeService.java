package com.priremex.batterysave.international;

import android.app.ActivityManager;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.IBinder;
import android.provider.Settings;

import com.priremex.batterysave.international.util.MobileDataChecker;

import java.util.List;

/**
 * Runs in the background: owns the battery event and screen state receivers and the status-bar
 * notification, which it shows while "sv" is on.
 */
public class BatteryChangeService extends Service {

	SharedPreferences preferences;
	boolean chargeStatusSent = false;
	ServiceNotification notification;
	int lastStatus = BatteryManager.BATTERY_STATUS_UNKNOWN;
	/**
	 * The last level seen, 0 to 100; an index into IconResources.iconResIds.
	 */
	static int batteryLevel = 100;

	private BatteryEventReceiver eventReceiver;
	private ScreenStateReceiver screenReceiver;

	@Override
	public void onCreate() {
		super.onCreate();
		preferences = getSharedPreferences("batterysave", Context.MODE_PRIVATE);
		batteryLevel = preferences.getInt("bv", 100);
		eventReceiver = new BatteryEventReceiver(this);
		IntentFilter eventFilter = new IntentFilter();
		eventFilter.addAction(Intent.ACTION_POWER_CONNECTED);
		eventFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
		eventFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		eventFilter.addAction("com.priremex.international.startsave");
		eventFilter.addAction("com.priremex.international.updateview");
		eventFilter.addAction("com.priremex.international.shownotification");
		eventFilter.addAction("com.priremex.international.cancelnotification");
		registerReceiver(eventReceiver, eventFilter);
		screenReceiver = new ScreenStateReceiver(this);
		IntentFilter screenFilter = new IntentFilter();
		screenFilter.addAction(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		registerReceiver(screenReceiver, screenFilter);
		if (preferences.getBoolean("sv", true)) {
			notification = new ServiceNotification(this, getResources().getString(
					preferences.getBoolean("issaving", false) ? R.string.text_already_saving
							: R.string.text_already_normal), "", IconResources.iconResIds[batteryLevel]);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(eventReceiver);
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	/**
	 * Shows the charging state in the notification's text, or the standby time left while the
	 * battery discharges.
	 */
	final void forceNotificationChange(int status) {
		lastStatus = status;
		if (notification == null) {
			return;
		}
		if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
			notification.setText(getResources().getString(R.string.battery_charging));
		} else if (status == BatteryManager.BATTERY_STATUS_FULL) {
			notification.setText(getResources().getString(R.string.battery_full));
		} else {
			notification.setText(Util.getLeftTimeInLanguage(preferences.getFloat("bhv", 1.0F), batteryLevel, 210.0F));
		}
	}

	/**
	 * True when the level differs from the last one seen, which it then becomes.
	 */
	static boolean isIconUpdateRequired(int level) {
		if (level == batteryLevel) {
			return false;
		}
		batteryLevel = level;
		return true;
	}

	/**
	 * Tells the home-screen widget that the level or the saving state changed.
	 */
	final void refreshViews() {
		sendBroadcast(new Intent("com.priremex.batterysave.international.widget_update"));
	}

	/**
	 * The class name of the activity on top of the front task, or "" when there is none.
	 */
	static String getTopActivityName(Context context) {
		List<ActivityManager.RunningTaskInfo> tasks = ((ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
		return tasks == null || tasks.isEmpty() ? "" : tasks.get(0).topActivity.getClassName();
	}

	/**
	 * Whether saving was turned on by hand.
	 */
	final boolean isTopActivityCustomSave() {
		return preferences.getBoolean("issaving", false);
	}

	/**
	 * Whether auto save turned saving on.
	 */
	final boolean isTopActivityTimerSave() {
		return AppPrefs.isAutoSaveEnabled(this);
	}

	/**
	 * Applies saving when "issaving" is on, and otherwise restores what "ps" and "pbs" recorded,
	 * as RestoreSettingsThread does for the main screen.
	 */
	public static class DoSaveService extends IntentService {

		public DoSaveService() {
			super("DoSaveService");
		}

		@Override
		protected void onHandleIntent(Intent intent) {
			SharedPreferences prefs = getSharedPreferences("batterysave", Context.MODE_PRIVATE);
			if (prefs.getBoolean("issaving", false)) {
				PowerSaveApplier.applyBatterySave(this);
				return;
			}
			String psString = prefs.getString("ps", "000000");
			CustomSaveOperate.setWifiEnabledIfNeeded((WifiManager) getSystemService(WIFI_SERVICE),
					BatterySaveActivityRebuild.isFlagSet(psString, 0));
			MobileDataChecker.setMobileDataOn(this, BatterySaveActivityRebuild.isFlagSet(psString, 6));
			CustomSaveOperate.setBluetoothState(this, BatterySaveActivityRebuild.isFlagSet(psString, 1));
			CustomSaveOperate.setGpsEnabled(this, BatterySaveActivityRebuild.isFlagSet(psString, 2));
			CustomSaveOperate.setAutoSyncEnabled(BatterySaveActivityRebuild.isFlagSet(psString, 5));
			CustomSaveOperate.setRingerAndVibrate((AudioManager) getSystemService(AUDIO_SERVICE),
					BatterySaveActivityRebuild.isFlagSet(psString, 3), BatterySaveActivityRebuild.isFlagSet(psString, 4));
			int level = prefs.getInt("pbs", 180);
			if (level == -1) {
				Settings.System.putInt(getContentResolver(), "screen_brightness_mode", 1);
			} else {
				Settings.System.putInt(getContentResolver(), "screen_brightness_mode", 0);
				Settings.System.putInt(getContentResolver(), "screen_brightness", level);
			}
		}
	}
}
