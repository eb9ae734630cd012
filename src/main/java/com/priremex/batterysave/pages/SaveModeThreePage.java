/*
 * Camouflage-themed page: it inflates sevenskin and supplies camouflage drawables for the battery,
 * list rows, toggle button and icon row to BasePage. The constructor binds prefs to the
 * "batterysave" store before createView runs initViews. refreshIcons and updateLevelIcon set icon
 * slots 0 to 4 from the Wi-Fi, Bluetooth, GPS, airplane-mode and brightness state. applyListStyle
 * styles the list view directly, and the arrow hook is empty.
 */
package com.priremex.batterysave.pages;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public final class SaveModeThreePage extends BasePage {
	private Context context;

	public SaveModeThreePage(final Context paramContext) {
		this.context = paramContext;
		this.prefs = this.context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	public final View createView() {
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.sevenskin, null);
		initViews();
		return this.rootView;
	}

	public final void refreshIcons() {
		if (CustomSaveOperate
				.isWifiOn((WifiManager) this.context.getSystemService("wifi")))
			this.iconViews[0].setImageResource(R.drawable.wifi_on);
		else
			this.iconViews[0].setImageResource(R.drawable.wifi);
		// Bluetooth shows as off when its state reads 0 or when airplane mode is on.
		if ((CustomSaveOperate.getBluetoothState(this.context) == 0)
				|| (CustomSaveOperate.isAirplaneModeOn(this.context)))
			this.iconViews[1]
					.setImageResource(R.drawable.bluetooth_amouflage);
		else
			this.iconViews[1].setImageResource(R.drawable.bluetooth_on_amouflage);
		if (CustomSaveOperate.isGpsEnabled(this.context))
			this.iconViews[2]
					.setImageResource(R.drawable.gps_on_amouflage);
		else
			this.iconViews[2]
					.setImageResource(R.drawable.gps_amouflage);
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			this.iconViews[3]
					.setImageResource(R.drawable.airpalne_amouflage);
		else
			this.iconViews[3]
					.setImageResource(R.drawable.airpalne_on_amouflage);
	}

	/**
	 * Six row icons whose order matches BasePage's six duration estimates.
	 */
	public final int[] getIconResIds() {
		return new int[] { R.drawable.wait_camouflage,
				R.drawable.call2g_camouflage,
				R.drawable.call3g_camouflage,
				R.drawable.web_camouflage,
				R.drawable.music_camouflage,
				R.drawable.video_camouflage };
	}

	/**
	 * Does nothing, so the arrow image stays as the layout set it.
	 */
	public final void setArrowState(int paramInt) {
	}

	public final int getCriticalBatteryRes() {
		return R.drawable.battery_out_camouflage;
	}

	public final int getFullBatteryRes() {
		return R.drawable.battery_in_camouflage;
	}

	/**
	 * Casts listView to ListView, so the sevenskin layout's list view must be a ListView.
	 */
	public final void applyListStyle() {
		((ListView) this.listView).setDivider(this.rootView.getContext()
				.getResources().getDrawable(R.drawable.listview_item_back_camouflage));
		this.listView.setBackgroundResource(R.drawable.listview_back_camouflage);
	}

	public void setToggleState(boolean paramBoolean) {
		if (paramBoolean)
			this.toggleButton
					.setBackgroundResource(R.drawable.start_on_camouflage);
		else
			this.toggleButton
					.setBackgroundResource(R.drawable.start_off_camouflage);
	}

	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.rootView
				.getContext());
		// With int brightness the bounds give 0 to 76, 77 to 127, 128 to 229, and 230 and up; a
		// negative reading gets the separate icon.
		if (i < 0)
			this.iconViews[4].setImageResource(R.drawable.brightness_a_amouflage);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(R.drawable.brightness0_amouflage);
		else if ((i < 127.5) && (i > 76.5))
			this.iconViews[4].setImageResource(R.drawable.brightness1_amouflage);
		else if ((i >= 127.5) && (i < 229.5))
			this.iconViews[4].setImageResource(R.drawable.brightness2_amouflage);
		else if (i > 229.5)
			this.iconViews[4].setImageResource(R.drawable.brightness3_amouflage);
	}

	/**
	 * Uses the plain Wi-Fi drawable on a view that must be an ImageView.
	 */
	public final void resetIcon(final View paramView) {
		((ImageView) paramView)
				.setImageResource(R.drawable.wifi);
	}

	/**
	 * Changes the image only when airplane mode is off.
	 */
	public final void updateIcon(final View paramView) {
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView)
					.setImageResource(R.drawable.bluetooth_amouflage01);
	}

	public final int getLowBatteryRes() {
		return R.drawable.battery_in_camouflage;
	}

	public final int getMediumBatteryRes() {
		return R.drawable.battery_in_camouflage;
	}

}
