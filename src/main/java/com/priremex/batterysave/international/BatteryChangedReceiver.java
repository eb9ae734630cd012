/*
 * Turns battery-changed broadcasts into state on the owning NightClockActivity: the charge as a
 * percentage in batteryLevel, plus the charging flag. A full battery may start PlayRingService,
 * and the end of charging may switch to the battery-save screen and close the activity.
 */
package com.priremex.batterysave.international;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

final class BatteryChangedReceiver extends BroadcastReceiver {

	final NightClockActivity activity;

	BatteryChangedReceiver(NightClockActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			int level = intent.getIntExtra("level", 0);
			int scale = intent.getIntExtra("scale", 100);
			// Integer division gives a whole percent; for example, level 45 on scale 50 gives 90.
			activity.batteryLevel = level * 100 / scale;
			switch (intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN)) {
				case BatteryManager.BATTERY_STATUS_CHARGING:
					// 充电
					activity.charging = true;
					break;
				case BatteryManager.BATTERY_STATUS_FULL:
					// 充满
					activity.charging = true;
					if (activity.prefs.getBoolean("nc_tone", true)) {
						activity.startService(new Intent(activity, NightClockActivity.PlayRingService.class));
					}
					break;
				default:
					// 放电
					if (activity.charging) {
						activity.charging = false;
						if (activity.prefs.getBoolean("nc_auto_stop", true)) {
							ClockUtils.startBatterySaveActivity(activity, null);
							activity.finish();
						}
					}
					break;
			}
		}
	}

}
