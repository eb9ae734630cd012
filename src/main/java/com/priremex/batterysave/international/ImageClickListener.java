/*
 * Handles taps on the status icons by comparing the clicked view with each slot of
 * activity.statusIcons in turn. Slots 0 and 1 flip Wi-Fi and Bluetooth, slot 2 opens the system
 * location settings, slot 3 calls openWirelessSettings and slot 4 steps the brightness up. Every
 * branch ends with updateViews so the icons redraw.
 */
package com.priremex.batterysave.international;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ImageClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		if (view == activity.statusIcons[0]) {
			WifiManager wifimanager = (WifiManager) activity
					.getSystemService("wifi");
			boolean wifiOn = CustomSaveOperate.isWifiOn(wifimanager);
			CustomSaveOperate.setWifiEnabledIfNeeded(wifimanager, !wifiOn);
			MobclickAgent.onEvent(activity, "button001");
			// wifiState records the new state, the opposite of what was read before toggling: 0 if
			// Wi-Fi was on, 1 if it was off.
			if (wifiOn) {
				activity.wifiState = 0;
			} else {
				activity.wifiState = 1;
			}
			view.setEnabled(false);
			activity.updateViews();
		} else if (view == activity.statusIcons[1]) {
			MobclickAgent.onEvent(activity, "button002");
			boolean bluetoothOn;
			if (CustomSaveOperate.getBluetoothState(activity) == 1) {
				bluetoothOn = true;
			} else {
				bluetoothOn = false;
			}
			CustomSaveOperate.setBluetoothState(activity, !bluetoothOn);
			if (bluetoothOn) {
				activity.bluetoothState = 0;
			} else {
				activity.bluetoothState = 1;
			}
			view.setEnabled(false);
			activity.updateViews();
		}
		if (view == activity.statusIcons[2]) {
			// 跳转到系统定位页

			Intent gpsIntent = new Intent(
					android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			activity.startActivity(gpsIntent);
			activity.updateViews();
		}

		if (view == activity.statusIcons[3]) {
			MobclickAgent.onEvent(activity, "button004");
			CustomSaveOperate.openWirelessSettings(activity.getBaseContext());

			activity.updateViews();
		}
		if (view == activity.statusIcons[4]) {
			MobclickAgent.onEvent(activity, "button005");
			int value = CustomSaveOperate.getScreenBrightness(activity
					.getBaseContext())
					+ 64;
			// Each tap adds 64 to the brightness, and anything past 255 becomes -1. For example,
			// 200 + 64 = 264 turns into -1, the same value this package uses elsewhere for
			// automatic brightness.
			if (value > 255) {
				value = -1;
			}
			CustomSaveOperate.setScreenBrightnessValue(activity, value);

			activity.updateViews();
		}
	}

	ImageClickListener(BatterySaveActivityModify aa) {
		super();
		this.activity = aa;
	}

	final BatterySaveActivityModify activity;
}
