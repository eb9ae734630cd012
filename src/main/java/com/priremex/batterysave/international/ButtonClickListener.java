/*
 * Handles taps on the five indicator buttons of BatterySaveActivityRebuild, matching the tapped
 * view by identity against activity.indicators. Positions 0 and 1 toggle wifi and bluetooth and
 * disable the button until a state broadcast enables it again; 2 and 3 open the system location
 * and wireless settings; 4 steps the screen brightness. Most branches also log an analytics event.
 */
package com.priremex.batterysave.international;

import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;

final class ButtonClickListener implements android.view.View.OnClickListener {

    final BatterySaveActivityRebuild activity;

    ButtonClickListener(BatterySaveActivityRebuild batterysaveactivityrebuild) {
        super();
        activity = batterysaveactivityrebuild;
    }

    public final void onClick(View view) {
        WifiManager wifiManager;
        if (view == activity.indicators[0]) {
            wifiManager = (WifiManager) activity.getSystemService("wifi");
            // Wifi is set to the inverse of its current state; SystemStateReceiver re-enables the
            // button once wifi reaches a final state.
            CustomSaveOperate.setWifiEnabledIfNeeded(wifiManager, !CustomSaveOperate.isWifiOn(wifiManager));
            MobclickAgent.onEvent(activity, "button001");
            view.setEnabled(false);
        } else if (view == activity.indicators[1]) {
            MobclickAgent.onEvent(activity, "button002");
            boolean bluetoothOpen = false;
            // Bluetooth counts as on only when getBluetoothState returns 1; the icon is chosen
            // from the state before the toggle.
            if (CustomSaveOperate.getBluetoothState(activity) == 1) {
                bluetoothOpen = true;
            }
            CustomSaveOperate.setBluetoothState(activity, !bluetoothOpen);
            if (bluetoothOpen) {
				((ImageView) view).setImageResource(R.drawable.indicator_btn_bg_step_two);
            } else {
				((ImageView) view).setImageResource(R.drawable.indicator_btn_bg_step_one);
            }
            view.setEnabled(false);
        }
        if (view == activity.indicators[2]) {
            try {
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        if (view == activity.indicators[3]) {
            MobclickAgent.onEvent(activity, "button004");
			CustomSaveOperate
					.isAirplaneModeOn(activity.getBaseContext());
			CustomSaveOperate.openWirelessSettings(activity.getBaseContext());
        }

        if (view == activity.indicators[4]) {
            MobclickAgent.onEvent(activity, "button005");
            // Each tap adds 64 to the current level, and anything past 255 becomes -1; e.g. 200
            // gives 264, so -1 is set. updateLevelIcon then redraws the level indicator.
            int i = CustomSaveOperate.getScreenBrightness(activity.getBaseContext()) + 64;
            if (i > 255)
                i = -1;
            CustomSaveOperate.setScreenBrightnessValue(activity, i);
            activity.styleView.updateLevelIcon();
        }
    }
}
