package com.priremex.batterysave.international;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Stores the battery level as "bv" and tells the screen: refresh() on each change, onShow() while
 * charging or full and onHide() otherwise.
 */
final class BatteryChangeReceiver extends BroadcastReceiver {

	private Refreshable levelListener;
	private StateCallback statusListener;

	public BatteryChangeReceiver() {
	}

	final void setLevelListener(Refreshable listener) {
		levelListener = listener;
	}

	final void setStatusListener(StateCallback listener) {
		statusListener = listener;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (!Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
			return;
		}
		int level = intent.getIntExtra("level", 0);
		int scale = intent.getIntExtra("scale", 100);
		// "bv" is written before the callbacks, because each refresh reads it back.
		context.getSharedPreferences("batterysave", Context.MODE_PRIVATE).edit().putInt("bv", level * 100 / scale).commit();
		if (levelListener != null) {
			levelListener.refresh();
		}
		if (statusListener != null) {
			int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
			if (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL) {
				statusListener.onShow();
			} else {
				statusListener.onHide();
			}
		}
	}
}
