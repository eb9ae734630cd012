/*
 * Wood-themed page: it inflates sixskin, supplies wood drawables to BasePage's battery, icon and
 * list hooks, and clears the pager background after setup. The constructor must set prefs before
 * createView, since initViews reads the "batterysave" store through it. refreshIcons and
 * updateLevelIcon fill icon slots 0 to 4 from the Wi-Fi, Bluetooth, GPS, airplane-mode and
 * brightness state. applyListStyle styles the list view itself rather than going through the
 * adapter.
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

public final class SaveModeFourPage extends BasePage {
	private Context context;

	public SaveModeFourPage(final Context paramContext) {
		this.context = paramContext;
		this.prefs = this.context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	public final View createView() {
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.sixskin, null);
		initViews();
		// Must follow initViews because pager is only assigned there; color 0 is fully
		// transparent, so whatever lies behind the pager shows through.
		this.pager.setBackgroundColor(0);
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
					.setImageResource(R.drawable.bluetooth_wood);
		else
			this.iconViews[1].setImageResource(R.drawable.bluetooth_on_wood);
		if (CustomSaveOperate.isGpsEnabled(this.context))
			this.iconViews[2].setImageResource(R.drawable.gps_on_wood);
		else
			this.iconViews[2].setImageResource(R.drawable.gps_wood);
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			this.iconViews[3].setImageResource(R.drawable.airpalne_wood);
		else
			this.iconViews[3].setImageResource(R.drawable.airpalne_on_wood);
	}

	public final int[] getIconResIds() {
		return new int[] { R.drawable.wait_wood,
				R.drawable.call2g_wood,
				R.drawable.call3g_wood,
				R.drawable.web_wood,
				R.drawable.music_wood,
				R.drawable.video_wood };
	}

	/**
	 * Shows one wood arrow for 0 and another for 1, and hides the arrow for any other value.
	 */
	public final void setArrowState(int paramInt) {
		if (!this.statusImage.isShown())
			this.statusImage.setVisibility(View.VISIBLE);
		switch (paramInt) {
		case 0:
			this.statusImage.setImageResource(R.drawable.charging1_wood);
			break;

		default:
			this.statusImage.setVisibility(View.INVISIBLE);
			break;

		case 1:
			this.statusImage.setImageResource(R.drawable.charging2_wood);
		}
	}

	public final int getCriticalBatteryRes() {
		return R.drawable.battery_out_wood;
	}

	public final int getFullBatteryRes() {
		return R.drawable.battery_in_wood;
	}

	/**
	 * Casts listView to ListView, so the sixskin layout's list view must be a ListView; the
	 * divider and background come from wood drawables.
	 */
	public final void applyListStyle() {
		((ListView) this.listView).setDivider(this.rootView.getContext()
				.getResources().getDrawable(R.drawable.listview_item_back_wood));
		this.listView.setBackgroundResource(R.drawable.listview_back_wood);
	}

	public void setToggleState(boolean paramBoolean) {
		if (paramBoolean)
			this.toggleButton
					.setBackgroundResource(R.drawable.start_on_wood);
		else
			this.toggleButton
					.setBackgroundResource(R.drawable.start_off_wood);
	}

	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.rootView
				.getContext());
		// With int brightness the bounds give 0 to 76, 77 to 127, 128 to 229, and 230 and up; a
		// negative reading gets the separate icon.
		if (i < 0)
			this.iconViews[4].setImageResource(R.drawable.brightness_a_wood);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(R.drawable.brightness0_wood);
		else if ((i < 127.5) && (i > 76.5))
			this.iconViews[4].setImageResource(R.drawable.brightness1_wood);
		else if ((i >= 127.5) && (i < 229.5))
			this.iconViews[4].setImageResource(R.drawable.brightness2_wood);
		else if (i > 229.5)
			this.iconViews[4].setImageResource(R.drawable.brightness3_wood);
	}

	/**
	 * Uses the plain Wi-Fi drawable, not a wood one, on a view that must be an ImageView.
	 */
	public final void resetIcon(final View paramView) {
		((ImageView) paramView).setImageResource(R.drawable.wifi);
	}

	/**
	 * Changes the image only when airplane mode is off.
	 */
	public final void updateIcon(final View paramView) {
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView).setImageResource(R.drawable.bluetooth_on_wood01);
	}

	/**
	 * Low and medium share the full inner drawable, so only the fill level varies with charge.
	 */
	public final int getLowBatteryRes() {
		return R.drawable.battery_in_wood;
	}

	public final int getMediumBatteryRes() {
		return R.drawable.battery_in_wood;
	}

}
