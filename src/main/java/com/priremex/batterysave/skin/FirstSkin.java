/*
 * Supplies the default colorful skin for SkinView. It inflates the grid layout, sets switch icons
 * from Wi-Fi, Bluetooth, GPS, flight-mode and brightness state, and returns list, battery,
 * charging and button resources. Unlike the cowboy and game skins, it styles the list through
 * firstSkinAdapter, has separate low and middle battery images, and marks itself with isFirst. The
 * inherited views are used here but assigned elsewhere, and view is assigned only in getView, so
 * getView must run first.
 */
package com.priremex.batterysave.skin;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public class FirstSkin extends SkinView {

	private Context context;

	public FirstSkin(Context context) {
		this.context = context;
		pre = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	@Override
	public View getView() {
		view = LayoutInflater.from(context).inflate(R.layout.grid_skin, null);
		// isFirst is set before init() so it is already true during that call; the other skins
		// shown do not set it.
		isFirst = true;
		init();
		return view;
	}

	@Override
	public void updateSwitchs() {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		if (CustomSaveOperate.getWifiState(wifiManager)) {
			switchViews[0].setImageResource(R.drawable.wifi_on);
		} else {
			switchViews[0].setImageResource(R.drawable.wifi);
		}
		// The on icon requires a nonzero Bluetooth result and flight mode off; a 0 result or
		// flight mode shows the plain icon.
		if (CustomSaveOperate.isBluetoothEnable(context) == 0) {
			switchViews[1].setImageResource(R.drawable.bluetooth);
		} else if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[1].setImageResource(R.drawable.bluetooth_on);
		} else {
			switchViews[1].setImageResource(R.drawable.bluetooth);
		}
		if (CustomSaveOperate.isGPSEnable(context)) {
			switchViews[2].setImageResource(R.drawable.gps_on);
		} else {
			switchViews[2].setImageResource(R.drawable.gps);
		}
		// airpalne is shown while flight mode is off and airpalne_on while it is on.
		if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[3].setImageResource(R.drawable.airpalne);
		} else {
			switchViews[3].setImageResource(R.drawable.airpalne_on);
		}
	}

	@Override
	public int[] getListImageRes() {
		int[] res = { R.drawable.wait_default, R.drawable.call2g_default, R.drawable.call3g_default, R.drawable.web_default, R.drawable.music_default,
		        R.drawable.video_default };
		return res;
	}

	@Override
	public void updateCharge(int res) {
		// The indicator is made visible before the switch. 0 shows charging1 and 1 shows
		// charging2; any other value, for example -1, hides it again.
		if (!charge_adapter.isShown())
			charge_adapter.setVisibility(View.VISIBLE);
		switch (res) {
		case 0:
			charge_adapter.setImageResource(R.drawable.charging1_default);
			break;
		case 1:
			charge_adapter.setImageResource(R.drawable.charging2_default);
			break;

		default:
			charge_adapter.setVisibility(View.INVISIBLE);
			break;
		}
	}

	@Override
	public int getBatteryOut() {
		return R.drawable.battery_out_defaultcolorful;
	}

	@Override
	public int getBatteryIn() {
		return R.drawable.battery_in_defaultcolorful;
	}

	@Override
	public void setListViewDetail() {
		// Only the item background is set, through firstSkinAdapter, rather than a ListView
		// divider and background as in the other skins.
		firstSkinAdapter.setBackGound(R.drawable.listview_item_back_default);
	}

	@Override
	public void setingsBtn(boolean isOpen) {
		if (isOpen) {
			btn_switch.setBackgroundResource(R.drawable.button_on);
		} else {
			btn_switch.setBackgroundResource(R.drawable.button_off);
		}
	}

	/**
	 * 更新亮度
	 */
	@Override
	public void updateBrightness() {
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		// Bands are checked in order with half-step bounds on an int. For example, 100 gives
		// brightness1, 229 gives brightness2, 230 gives brightness3, and -1 gives brightness_a.
		if (brightness < 0)
			switchViews[4].setImageResource(R.drawable.brightness_a);
		else if (brightness <= 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness0);
		} else if (brightness < 127.5 && brightness > 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness1);
		} else if (brightness >= 127.5 && brightness < 229.5)
			switchViews[4].setImageResource(R.drawable.brightness2);

		else if (brightness > 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness3);
		}
	}

	@Override
	public void clickWifi(View view, int status) {
		switch (status) {
		// Status 0 resets the icon to the off Wi-Fi image; other statuses do nothing.
		case 0:
			((ImageView) view).setImageResource(R.drawable.wifi);
			break;
		}
	}

	@Override
	public void clickBluetooth(View view, int status) {
		// No status changes the Bluetooth icon in this skin.
		switch (status) {
		case 0:
			break;
		}
	}

	@Override
	public int getBatteryInLow() {
		// This skin returns distinct low and middle images, while the cowboy and game skins return
		// their normal in-battery image for every level.
		return R.drawable.battery_in_defaultcolorlow;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_defaultcolormiddle;
	}
}
