/*
 * Gives the battery screen the first_skin layout, the _default list and charging icons and the
 * defaultgreen battery images, on top of SkinView. getView inflates the layout and runs init,
 * which calls back into the update and resource methods here. Those methods read device state
 * through CustomSaveOperate, so they only work after getView has filled view and switchViews.
 */
package com.priremex.batterysave.skin;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public class ThirdSkin extends SkinView {
	private Context context;

	public ThirdSkin(Context context) {
		// Both fields must be set before getView: init reads bv and bhv from pre, and inflation
		// uses context.
		pre = context.getSharedPreferences("batterysave",
				Context.MODE_PRIVATE);
		this.context = context;
	}

	public View getView() {
		view = LayoutInflater.from(context).inflate(R.layout.first_skin, null);
		init();
		return view;
	}

	public void updateSwitchs() {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		if (CustomSaveOperate.getWifiState(wifiManager)) {
			switchViews[0].setImageResource(R.drawable.wifi_on);
		} else {
			switchViews[0].setImageResource(R.drawable.wifi);
		}
		// The on image needs a non-zero isBluetoothEnable and airplane mode off; otherwise the
		// plain image shows.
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
		// The negated test means the airplane on image appears only when isFlyModen reports true.
		if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[3].setImageResource(R.drawable.airpalne);
		} else {
			switchViews[3].setImageResource(R.drawable.airpalne_on);
		}
	}

	/**
	 * Uses the same int ranges as updateBrightness; e.g. 100 falls in 77..127 and gives
	 * brightness1.
	 */
	public void updateLight() {
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		if (brightness < 0) {
			switchViews[4].setImageResource(R.drawable.brightness_a);
		} else if (brightness <= 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness0);
		} else if (brightness < 127.5 && brightness > 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness1);
		} else if (brightness >= 127.5 && brightness < 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness2);
		} else if (brightness > 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness3);
		}
	}

	/**
	 * Six icons, one per time string from SkinView.init, matched by index.
	 */
	public int[] getListImageRes() {
		int[] res = { R.drawable.wait_default, R.drawable.call2g_default,
				R.drawable.call3g_default, R.drawable.web_default,
				R.drawable.music_default, R.drawable.video_default };
		return res;
	}

	/**
	 * 0 and 1 pick a charging frame and anything else hides the icon; the isShown check shows it
	 * again on a later 0 or 1 call.
	 */
	public void updateCharge(int res) {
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

	public int getBatteryOut() {
		return R.drawable.battery_out_defaultgreen;
	}

	public int getBatteryIn() {
		return R.drawable.battery_in_defaultgreen;
	}

	/**
	 * Relies on useAdapter, which init creates only while isFirst is false; otherwise useAdapter
	 * is null and this throws NullPointerException.
	 */
	@Override
	public void setListViewDetail() {
		useAdapter.setBackGound(R.drawable.listview_item_back_default);

	}

	public void setingsBtn(boolean isOpen) {
		if (isOpen) {
			btn_switch.setBackgroundResource(R.drawable.button_on);
		} else {
			btn_switch.setBackgroundResource(R.drawable.button_off);
		}
	}

	@Override
	public void updateBrightness() {
		// Negative readings give brightness_a, 0..76 brightness0, 77..127 brightness1, 128..229
		// brightness2 and 230 and up brightness3, so every int lands in one branch.
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		if (brightness < 0) {
			switchViews[4].setImageResource(R.drawable.brightness_a);
		} else if (brightness <= 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness0);
		} else if (brightness < 127.5 && brightness > 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness1);
		} else if (brightness >= 127.5 && brightness < 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness2);
		} else if (brightness > 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness3);
		}
	}

	@Override
	public void clickWifi(View view, int status) {
		// Only status 0 resets the icon to the plain wifi image; any other status leaves it alone.
		switch (status) {
		case 0:
			((ImageView) view).setImageResource(R.drawable.wifi);
			break;
		default:
			break;
		}
	}

	@Override
	public void clickBluetooth(View view, int status) {
		switch (status) {
		case 0:
			// Status 0 shows bluetooth01 unless airplane mode is on; otherwise the icon is left
			// untouched.
			if (!CustomSaveOperate.isFlyModen(this.context))
				((ImageView) view).setImageResource(R.drawable.bluetooth01);
			break;
		default:
			break;
		}
	}

	/**
	 * Low and middle reuse getBatteryIn's image, so all three of updateBattery's ranges look the
	 * same in this skin.
	 */
	@Override
	public int getBatteryInLow() {
		return R.drawable.battery_in_defaultgreen;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_defaultgreen;
	}

}
