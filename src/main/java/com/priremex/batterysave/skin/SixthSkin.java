/*
 * Gives the battery screen its set of _wood drawables on top of SkinView. getView inflates the
 * sixskin layout and runs the shared init, which calls back into this class to fill the switch
 * row, battery gauge and usage list. Each update method reads device state through
 * CustomSaveOperate and maps it to an image, so it can only run after getView has filled view and
 * switchViews.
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

public class SixthSkin extends SkinView {
	private Context context;

	public SixthSkin(Context context) {
		this.context = context;
		// Must be set before getView, since init reads bv and bhv from it.
		pre = context.getSharedPreferences("batterysave",
				Context.MODE_PRIVATE);
	}

	public View getView() {
		view = LayoutInflater.from(context).inflate(R.layout.sixskin, null);
		init();
		// Colour 0 is fully transparent in Android's ARGB packing; this runs after init because
		// init is what looks up viewPager.
		viewPager.setBackgroundColor(0);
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
			switchViews[1].setImageResource(R.drawable.bluetooth_wood);
		} else if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[1].setImageResource(R.drawable.bluetooth_on_wood);
		} else {
			switchViews[1].setImageResource(R.drawable.bluetooth_wood);
		}

		if (CustomSaveOperate.isGPSEnable(context)) {
			switchViews[2].setImageResource(R.drawable.gps_on_wood);
		} else {
			switchViews[2].setImageResource(R.drawable.gps_wood);
		}
		if (!CustomSaveOperate.isFlyModen(context)) {
			switchViews[3].setImageResource(R.drawable.airpalne_wood);
		} else {
			switchViews[3].setImageResource(R.drawable.airpalne_on_wood);
		}
	}

	/**
	 * Six icons, one per time string built in SkinView.init, matched by index.
	 */
	public int[] getListImageRes() {
		int[] res = { R.drawable.wait_wood, R.drawable.call2g_wood,
				R.drawable.call3g_wood, R.drawable.web_wood,
				R.drawable.music_wood, R.drawable.video_wood };
		return res;
	}

	/**
	 * 0 and 1 pick a charging frame; any other value hides the icon, and the visibility check
	 * shows it again on a later 0 or 1 call.
	 */
	public void updateCharge(int res) {
		if (!charge_adapter.isShown())
			charge_adapter.setVisibility(View.VISIBLE);
		switch (res) {
		case 0:
			charge_adapter.setImageResource(R.drawable.charging1_wood);
			break;
		case 1:
			charge_adapter.setImageResource(R.drawable.charging2_wood);
			break;

		default:
			charge_adapter.setVisibility(View.INVISIBLE);

			break;
		}

	}

	public int getBatteryOut() {
		return R.drawable.battery_out_wood;
	}

	public int getBatteryIn() {
		return R.drawable.battery_in_wood;
	}

	/**
	 * useTime must be a ListView in the sixskin layout, or this cast throws ClassCastException.
	 */
	@Override
	public void setListViewDetail() {
		((ListView) useTime).setDivider((view.getContext().getResources())
				.getDrawable(R.drawable.listview_item_back_wood));
		useTime.setBackgroundResource(R.drawable.listview_back_wood);

	}

	public void setingsBtn(boolean isOpen) {
		if (isOpen) {
			btn_switch.setBackgroundResource(R.drawable.start_on_wood);
		} else {
			btn_switch.setBackgroundResource(R.drawable.start_off_wood);
		}
	}

	@Override
	public void updateBrightness() {
		// For ints the chain leaves no gap: 0..76 gives brightness0, 77..127 brightness1, 128..229
		// brightness2, 230 and up brightness3, and negatives the _a image; e.g. 150 gives
		// brightness2.
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		if (brightness < 0) {
			switchViews[4].setImageResource(R.drawable.brightness_a_wood);
		} else if (brightness <= 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness0_wood);
		} else if (brightness < 127.5 && brightness > 76.5) {
			switchViews[4].setImageResource(R.drawable.brightness1_wood);
		} else if (brightness >= 127.5 && brightness < 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness2_wood);
		} else if (brightness > 229.5) {
			switchViews[4].setImageResource(R.drawable.brightness3_wood);
		}
	}

	@Override
	public void clickWifi(View view, int status) {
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
			// Status 0 shows bluetooth_on_wood01 unless airplane mode is on; otherwise the icon is
			// left untouched.
			if (!CustomSaveOperate.isFlyModen(this.context))
				((ImageView) view).setImageResource(R.drawable.bluetooth_on_wood01);
			break;
		default:
			break;
		}

	}

	/**
	 * Same image as getBatteryIn, so updateBattery's low, middle and normal ranges all look alike
	 * in this skin.
	 */
	@Override
	public int getBatteryInLow() {
		return R.drawable.battery_in_wood;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_wood;
	}

}
