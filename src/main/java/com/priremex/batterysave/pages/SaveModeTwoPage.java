/*
 * Blue-battery variant of the default page. It inflates first_skin like SaveModeFivePage and uses
 * the same icons, arrows, toggle and list styling, but passes the blue battery drawables to
 * BasePage. The constructor binds prefs to the "batterysave" store before createView runs
 * initViews. refreshIcons and updateLevelIcon then paint icon slots 0 to 4 from the Wi-Fi,
 * Bluetooth, GPS, airplane-mode and brightness state.
 */
package com.priremex.batterysave.pages;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public final class SaveModeTwoPage extends BasePage {
	private Context context;

	public SaveModeTwoPage(final Context paramContext) {
		this.context = paramContext;
		this.prefs = this.context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	public final View createView() {
		this.rootView = LayoutInflater.from(this.context).inflate(
				R.layout.first_skin, null);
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
					.setImageResource(R.drawable.bluetooth);
		else
			this.iconViews[1].setImageResource(R.drawable.bluetooth_on);
		if (CustomSaveOperate.isGpsEnabled(this.context))
			this.iconViews[2]
					.setImageResource(R.drawable.gps_on);
		else
			this.iconViews[2]
					.setImageResource(R.drawable.gps);
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			this.iconViews[3]
					.setImageResource(R.drawable.airpalne);
		else
			this.iconViews[3]
					.setImageResource(R.drawable.airpalne_on);
	}

	public final int[] getIconResIds() {
		return new int[] { R.drawable.wait_default, R.drawable.call2g_default, R.drawable.call3g_default,
				R.drawable.web_default, R.drawable.music_default, R.drawable.video_default };
	}

	/**
	 * Makes the arrow visible first, then shows one image for 0 and another for 1, and hides it
	 * for any other value.
	 */
	public final void setArrowState(int paramInt) {
		if (!this.statusImage.isShown())
			this.statusImage.setVisibility(View.VISIBLE);
		switch (paramInt) {
		case 0:
			this.statusImage.setImageResource(R.drawable.charging1_default);
			break;

		default:
			this.statusImage.setVisibility(View.INVISIBLE);
			break;

		case 1:
			this.statusImage.setImageResource(R.drawable.charging2_default);
		}
	}

	public final int getCriticalBatteryRes() {
		return R.drawable.battery_out_defaultblue;
	}

	public final int getFullBatteryRes() {
		return R.drawable.battery_in_defaultblue;
	}

	/**
	 * Relies on listAdapter, which initViews creates only while useAltAdapter is false.
	 */
	public final void applyListStyle() {
		this.listAdapter.setBackground();
	}

	public void setToggleState(boolean paramBoolean) {
		if (paramBoolean)
			this.toggleButton
					.setBackgroundResource(R.drawable.button_on);
		else
			this.toggleButton
					.setBackgroundResource(R.drawable.button_off);
	}

	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.rootView
				.getContext());
		// With int brightness the bounds give 0 to 76, 77 to 127, 128 to 229, and 230 and up; a
		// negative reading gets the separate icon.
		if (i < 0)
			this.iconViews[4].setImageResource(R.drawable.brightness_a);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(R.drawable.brightness0);
		else if ((i < 127.5) && (i > 76.5))
			this.iconViews[4].setImageResource(R.drawable.brightness1);
		else if ((i >= 127.5) && (i < 229.5))
			this.iconViews[4]
					.setImageResource(R.drawable.brightness2);
		else if (i > 229.5)
			this.iconViews[4].setImageResource(R.drawable.brightness3);
	}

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
					.setImageResource(R.drawable.bluetooth01);
	}

	/**
	 * Low and medium share the full inner drawable, so only the fill level varies with charge.
	 */
	public final int getLowBatteryRes() {
		return R.drawable.battery_in_defaultblue;
	}

	public final int getMediumBatteryRes() {
		return R.drawable.battery_in_defaultblue;
	}

}
