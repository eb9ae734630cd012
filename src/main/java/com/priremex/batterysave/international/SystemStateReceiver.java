/*
 * Dispatches each broadcast by its action. One constructor targets BatterySaveActivityRebuild and
 * the other BatterySaveActivityModify, so exactly one field is non-null, and onReceive forwards to
 * the private overload when the modify screen is set. For the rebuild screen, plugging in and
 * unplugging show and hide the style view's second page, and radio changes re-enable the matching
 * indicator once a final state arrives. For the modify screen, most events end in updateViews.
 */
package com.priremex.batterysave.international;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;

/**
 * Keeps the main activity's charging state and indicators in step with power, bluetooth, wifi and
 * airplane-mode broadcasts. Made with a BatterySaveActivityModify, it keeps that screen's toggle
 * buttons in step with Bluetooth, Wi-Fi and airplane-mode broadcasts instead.
 */
final class SystemStateReceiver extends BroadcastReceiver {

    /**
     * Null when the receiver is built for the modify screen.
     */
    final BatterySaveActivityRebuild activity;

    final BatterySaveActivityModify modifyActivity;

    SystemStateReceiver(BatterySaveActivityRebuild batterysaveactivityrebuild) {
        super();
        activity = batterysaveactivityrebuild;
        modifyActivity = null;
    }

	SystemStateReceiver(BatterySaveActivityModify batterysaveactivitymodify) {
		super();
		this.activity = null;
		this.modifyActivity = batterysaveactivitymodify;
	}

    public final void onReceive(Context context, Intent intent) {
        if (modifyActivity != null) {
            onReceive(modifyActivity, intent);
            return;
        }
        // Unplugging removes the activity's queued Runnable callbacks, sets arrow state 3 and
        // clears the shared isUpdating flag before hiding the second page.
        if (intent.getAction().equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
            activity.handler.removeCallbacks(activity);
            activity.styleView.setArrowState(3);
            BatterySaveActivityRebuild.isUpdating = false;
            activity.styleView.setSecondPageShown(BatterySaveActivityRebuild.isUpdating);
        } else if (intent.getAction().equals("android.intent.action.ACTION_POWER_CONNECTED")) {
            activity.styleView.setSecondPageShown(true);
        } else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent.getAction())) {
            // The Integer.MIN_VALUE default matches no case, so a missing extra changes nothing.
            switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE",
                    Integer.MIN_VALUE)) {
                // Transitional states keep the button disabled.
                case BluetoothAdapter.STATE_OFF:
                    activity.styleView.refreshIcons();
                    activity.indicators[1].setEnabled(true);
                    break;

                case BluetoothAdapter.STATE_ON:
                    activity.styleView.refreshIcons();
                    activity.indicators[1].setEnabled(true);
                    break;
            }
        } else {
            if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent.getAction())) {
            	// The transitional states return without any refresh.
            	switch (intent.getIntExtra("wifi_state", WifiManager.WIFI_STATE_UNKNOWN)) {
                // Disabled only re-enables the button and then falls through to the shared refresh
                // after the branches; enabled refreshes on its own and returns.
                case WifiManager.WIFI_STATE_DISABLED:
                     activity.indicators[0].setEnabled(true);
                     break;
                case WifiManager.WIFI_STATE_ENABLED:
                     activity.styleView.refreshIcons();
                     activity.indicators[0].setEnabled(true);
                     return;
                default:
                     return;
                }
            } else {
                // Any other action returns without refreshing.
                if (!"android.intent.action.AIRPLANE_MODE".equals(intent.getAction())) return;
                // 飞行模式变化
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // The extra is a boolean: on disables the indicator (3), off enables it (0).
                    int airState = ((Bundle) extras).getBoolean("state") ? 3 : 0;
                    Log.e("111",
							"\u690b\u70b6\ue511\u59af\u2033\u7d21\u9418\u8235\ufffd 1\u6d93\u54c4\u7d11\u935a\ue21c\u59f8\u93ac\u4f8a\u7d1d0\u6d93\u54c4\u53e7\u95c2\ue160\u59f8\u93ac\ufffdairState==" + airState);
                    
                    // Only the bluetooth indicator, position 1, is enabled or disabled here; the
                    // icons refresh after the switch either way.
                    switch (airState) {
                        case 0:
                            activity.indicators[1].setEnabled(true);
                            break;
                        case 3:
                            activity.indicators[1].setEnabled(false);
                            break;
                    }
                }
            }
            activity.styleView.refreshIcons();
        }
    }

	/**
	 * Overload for the modify screen; its parameter named activity shadows the field, so every
	 * access here goes to the passed screen.
	 */
	private void onReceive(BatterySaveActivityModify activity, Intent intent) {
		if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(intent
				.getAction())) {
			switch (intent.getIntExtra("android.bluetooth.adapter.extra.STATE",
					Integer.MIN_VALUE)) {
			default:
				break;

			// Final states re-enable the bluetooth icon and reset bluetoothState to -1 before
			// redrawing; bluetoothOn records the result, set after the redraw in the on case.
			case BluetoothAdapter.STATE_OFF:
				activity.statusIcons[1].setEnabled(true);
				activity.bluetoothState = -1;
				activity.bluetoothOn = false;
				activity.updateViews();
				activity.updateViews();
				break;

			case BluetoothAdapter.STATE_TURNING_OFF:
				activity.updateViews();
				break;

			case BluetoothAdapter.STATE_ON:
				activity.statusIcons[1].setEnabled(true);
				activity.bluetoothState = -1;
				activity.updateViews();
				activity.updateViews();
				activity.bluetoothOn = true;
				break;

			case BluetoothAdapter.STATE_TURNING_ON:
				activity.updateViews();
				break;
			}
		} else if ("android.net.wifi.WIFI_STATE_CHANGED".equals(intent
				.getAction())) {
			// Transitional states only refresh views.
			switch (intent.getIntExtra("wifi_state", WifiManager.WIFI_STATE_UNKNOWN)) {
			default:
				break;

			case WifiManager.WIFI_STATE_DISABLED:
				activity.wifiState = -1;
				activity.statusIcons[0].setEnabled(true);
				// The redraw here is skipped while the screen's progress dialog is showing, but
				// the updateViews after the switch runs in every case.
				if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
					activity.updateViews();
				}
				break;

			case WifiManager.WIFI_STATE_ENABLED:
				activity.statusIcons[0].setEnabled(true);
				activity.wifiState = -1;
				if (activity.progressDialog == null || !activity.progressDialog.isShowing()) {
					activity.updateViews();
				}
				break;
			}
			activity.updateViews();
		} else if ("android.intent.action.AIRPLANE_MODE".equals(intent
				.getAction())) {
			// The state extra is read with false as its default before the views are redrawn.
			boolean flag = intent.getBooleanExtra("state", false);

			activity.updateViews();
		}
	}
}
