/*
 * Supplies the cowboy skin for SkinView. It inflates its layout, picks switch icons from live
 * Wi-Fi, Bluetooth, GPS, flight-mode and brightness state read through CustomSaveOperate, and
 * returns list, battery and button resource ids. The inherited views it uses (switchViews,
 * charge_adapter, useTime, btn_switch) are not assigned here. In this class view is assigned only
 * in getView, so getView must run before updateBrightness or setListViewDetail.
 */
package com.priremex.batterysave.skin;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public class EighthSkin extends SkinView {
	private Context context;

	public EighthSkin(Context context) {
		this.context = context;
		// pre is inherited; it opens the same "batterysave" preferences file the style factory
		// reads.
		pre = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	@Override
	public View getView() {
		view = LayoutInflater.from(context).inflate(R.layout.eight_skin, null);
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
		// Bluetooth shows on only when the result is nonzero and flight mode is off; a 0 result or
		// flight mode shows the off icon.
		if (CustomSaveOperate.isBluetoothEnable(context) == 0) {
			switchViews[1].setImageResource(R.drawable.bluetooth_cowboy);
		} else if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[1].setImageResource(R.drawable.bluetooth_on_cowboy);
		} else {
			switchViews[1].setImageResource(R.drawable.bluetooth_cowboy);
		}
		if (CustomSaveOperate.isGPSEnable(context)) {
			switchViews[2].setImageResource(R.drawable.gps_on_cowboy);
		} else {
			switchViews[2].setImageResource(R.drawable.gps_cowboy);
		}
		// The plain airplane icon shows when flight mode is off and the _on icon when it is on.
		if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[3].setImageResource(R.drawable.airpalne_cowboy);
		} else {
			switchViews[3].setImageResource(R.drawable.airpalne_on_cowboy);
		}
	}

	@Override
	public int[] getListImageRes() {
		int[] res = { R.drawable.wait_cowboy, R.drawable.call2g_cowboy, R.drawable.call3g_cowboy, R.drawable.web_cowboy, R.drawable.music_cowboy,
		        R.drawable.video_cowboy };
		return res;
	}

	@Override
	public void updateCharge(int res) {
		// The view is made visible first so that both cases show. The default case, for example
		// res 2, hides it again. Here 0 and 1 set the same charging1 image.
		if (!charge_adapter.isShown())
			charge_adapter.setVisibility(View.VISIBLE);
		switch (res) {
		case 0:
			charge_adapter.setImageResource(R.drawable.charging1_cowboy);
			break;
		case 1:
			charge_adapter.setImageResource(R.drawable.charging1_cowboy);
			break;

		default:
			charge_adapter.setVisibility(View.INVISIBLE);
			break;
		}
	}

	@Override
	public int getBatteryOut() {
		return R.drawable.battery_out_cowboy;
	}

	@Override
	public int getBatteryIn() {
		return R.drawable.battery_in_cowboy;
	}

	@Override
	public void setListViewDetail() {
		((ListView) useTime).setDivider(view.getContext().getResources().getDrawable(R.drawable.listview_item_back_cowboy));
		useTime.setBackgroundResource(R.drawable.listview_back_cowboy);
	}

	@Override
	public void setingsBtn(boolean isOpen) {
		if (isOpen) {
			btn_switch.setBackgroundResource(R.drawable.start_on_cowboy);
		} else {
			btn_switch.setBackgroundResource(R.drawable.start_off_cowboy);
		}
	}

	/**
	 * 更新亮度
	 */
	@Override
	public void updateBrightness() {
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		// The int is compared against half-step bounds, so every value falls into one band.
		// Negative selects brightness_a, 0 to 76 band 0, 77 to 127 band 1, 128 to 229 band 2, and
		// 230 and above band 3.
		if (brightness < 0) {
			switchViews[4].setImageResource(R.drawable.brightness_a_cowboy);
		} else if (brightness <= 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness0_cowboy);
		} else if (brightness < 127.5 && brightness > 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness1_cowboy);
		} else if (brightness >= 127.5 && brightness < 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness2_cowboy);
		} else if (brightness > 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness3_cowboy);
		}
	}

	@Override
	public void clickWifi(View view, int status) {
		switch (status) {
		// Only status 0 is handled, and it sets the off Wi-Fi icon; other statuses leave the view
		// unchanged.
		case 0:
			((ImageView) view).setImageResource(R.drawable.wifi);
			break;
		}
	}

	@Override
	public void clickBluetooth(View view, int status) {
		switch (status) {
		case 0:
			// In flight mode the icon is left as it is.
			if (!CustomSaveOperate.isFlyModen(context)) {
				((ImageView) view).setImageResource(R.drawable.bluetooth_cowboy01);
			}
			break;
		}
	}

	@Override
	public int getBatteryInLow() {
		// All three in-battery getters in this skin return the same id.
		return R.drawable.battery_in_cowboy;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_cowboy;
	}
}
