package com.priremex.batterysave.international;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Keeps the toggle buttons in step with Bluetooth, Wi-Fi and airplane-mode broadcasts.
 */
final class SystemStateReceiver extends BroadcastReceiver {

	public final void onReceive(Context context, Intent intent) {
		if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent
				.getAction())) {
			// The Integer.MIN_VALUE default matches no case, so a missing extra is ignored.
			switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE",
					0x80000000)) {
			default:
				break;

			// Final states re-enable the button disabled on tap and clear the pending state to -1.
			case BluetoothAdapter.STATE_OFF:
				activity.toggleButtons[1].setEnabled(true);
				activity.bluetoothState = -1;
				activity.bluetoothReady = false;
				activity.updateViews();
				activity.updateButtons();
				break;

			case BluetoothAdapter.STATE_TURNING_OFF:
				activity.updateViews();
				break;

			case BluetoothAdapter.STATE_ON:
				activity.toggleButtons[1].setEnabled(true);
				activity.bluetoothState = -1;
				activity.updateViews();
				activity.updateButtons();
				activity.bluetoothReady = true;
				break;

			case BluetoothAdapter.STATE_TURNING_ON:
				activity.updateViews();
				break;
			}
		} else if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent
				.getAction())) {
			// 1 and 3 are WIFI_STATE_DISABLED and WIFI_STATE_ENABLED; 4 is UNKNOWN. Transitional
			// states only refresh views.
			switch (intent.getIntExtra("wifi_state", 4)) {
			default:
				break;

			case 1:
				activity.wifiState = -1;
				activity.toggleButtons[0].setEnabled(true);
				// Buttons are not updated while busy.
				if (!activity.busy) {
					activity.updateButtons();
				}
				break;

			case 3:
				activity.toggleButtons[0].setEnabled(true);
				activity.wifiState = -1;
				if (!activity.busy) {
					activity.updateButtons();
				}
				break;
			}
			activity.updateViews();
		} else if ("android.intent.action.AIRPLANE_MODE".equals(intent
				.getAction())) {
			boolean flag = intent.getBooleanExtra("state", false);

			activity.updateViews();
		}
	}

	SystemStateReceiver(BatterySaveActivityModify aa) {
		super();
		this.activity = aa;
	}

	final BatterySaveActivityModify activity;

}
