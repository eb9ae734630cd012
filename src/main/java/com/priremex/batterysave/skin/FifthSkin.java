/*
 * Supplies the game skin for SkinView. It inflates its layout, sets switch icons from Wi-Fi,
 * Bluetooth, GPS, flight-mode and brightness state read through CustomSaveOperate, and returns
 * list, battery and button resource ids. It uses inherited fields (switchViews, useTime,
 * btn_switch, pre) without assigning them. view is assigned only in getView in this class, so
 * getView must run before updateBrightness or setListViewDetail read it.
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

public class FifthSkin extends SkinView {
	private Context context;

	public FifthSkin(Context context) {
		this.context = context;
		// pre is inherited and opens the "batterysave" preferences file.
		pre = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	@Override
	public View getView() {
		view = LayoutInflater.from(context).inflate(R.layout.fifthskin, null);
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
		// The on icon needs Bluetooth reported nonzero and flight mode off; otherwise the off icon
		// is shown.
		if (CustomSaveOperate.isBluetoothEnable(context) == 0) {
			switchViews[1].setImageResource(R.drawable.bluetooth_game);
		} else if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[1].setImageResource(R.drawable.bluetooth_on_game);
		} else {
			switchViews[1].setImageResource(R.drawable.bluetooth_game);
		}
		if (CustomSaveOperate.isGPSEnable(context)) {
			switchViews[2].setImageResource(R.drawable.gps_on_game);
		} else {
			switchViews[2].setImageResource(R.drawable.gps_game);
		}
		// The plain airplane icon means flight mode is off and the _on icon means it is on.
		if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[3].setImageResource(R.drawable.airpalne_game);
		} else {
			switchViews[3].setImageResource(R.drawable.airpalne_on_game);
		}
	}

	@Override
	public int[] getListImageRes() {
		int[] res = { R.drawable.wait_game, R.drawable.call2g_game, R.drawable.call3g_game, R.drawable.web_game, R.drawable.music_game,
		        R.drawable.video_game };
		return res;
	}

	@Override
	public void updateCharge(int res) {

	}

	@Override
	public int getBatteryOut() {
		return R.drawable.battery_out_game;
	}

	@Override
	public int getBatteryIn() {
		return R.drawable.battery_in_game;
	}

	@Override
	public void setListViewDetail() {
		((ListView) useTime).setDivider(view.getContext().getResources().getDrawable(R.drawable.listview_item_back_game));
		useTime.setBackgroundResource(R.drawable.listview_back_game);
	}

	@Override
	public void setingsBtn(boolean isOpen) {
		if (isOpen) {
			btn_switch.setBackgroundResource(R.drawable.start_on_game);
		} else {
			btn_switch.setBackgroundResource(R.drawable.start_off_game);
		}
	}

	/**
	 * 更新亮度
	 */
	@Override
	public void updateBrightness() {
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		// Since brightness is an int, no value equals a half-step bound. Negative selects
		// brightness_a, 0 to 76 band 0, 77 to 127 band 1, 128 to 229 band 2, and 230 and above
		// band 3.
		if (brightness < 0)
			switchViews[4].setImageResource(R.drawable.brightness_a_game);
		else if (brightness <= 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness0_game);
		} else if (brightness < 127.5 && brightness > 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness1_game);
		} else if (brightness >= 127.5 && brightness < 229.5)
			switchViews[4].setImageResource(R.drawable.brightness2_game);
		else if (brightness > 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness3_game);
		}
	}

	@Override
	public void clickWifi(View view, int status) {
		switch (status) {
		// Status 0 sets the on Wi-Fi icon here, whereas the cowboy and default skins set the off
		// icon.
		case 0:
			((ImageView) view).setImageResource(R.drawable.wifi_on);
			break;
		}
	}

	@Override
	public void clickBluetooth(View view, int status) {
		switch (status) {
		case 0:
			// The break sits inside the if, but with no later case the switch ends the same way
			// either way.
			if (!CustomSaveOperate.isFlyModen(context)) {
				((ImageView) view).setImageResource(R.drawable.bluetooth_on01_game);
				break;
			}
		}
	}

	@Override
	public int getBatteryInLow() {
		// The low, middle and normal in-battery getters all return the same game image.
		return R.drawable.battery_in_game;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_game;
	}
}
