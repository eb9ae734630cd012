package com.priremex.batterysave.pages;

import android.content.Context;
import android.view.View;

import com.priremex.batterysave.international.R;

/**
 * The default colorful theme (LinearThemeE), the only page that lists its times with the grid
 * adapter and that has its own low and medium battery fills.
 */
public final class ThemeDefaultView extends ThemePage {

	public ThemeDefaultView(final Context paramContext) {
		super(paramContext, R.layout.grid_skin, new int[] { R.drawable.bluetooth, R.drawable.bluetooth_on,
				R.drawable.gps, R.drawable.gps_on, R.drawable.airpalne, R.drawable.airpalne_on,
				R.drawable.brightness_a, R.drawable.brightness0, R.drawable.brightness1, R.drawable.brightness2,
				R.drawable.brightness3, R.drawable.wait_default, R.drawable.call2g_default, R.drawable.call3g_default,
				R.drawable.web_default, R.drawable.music_default, R.drawable.video_default,
				R.drawable.charging1_default, R.drawable.charging2_default, R.drawable.battery_out_defaultcolorful,
				R.drawable.battery_in_defaultcolorful, 0, 0, R.drawable.button_on, R.drawable.button_off, 0 });
		// Read only inside initViews, so it is set before createView.
		this.useAltAdapter = true;
	}

	public final void applyListStyle() {
		this.gridAdapter.refresh();
	}

	public final int getLowBatteryRes() {
		return R.drawable.battery_in_defaultcolorlow;
	}

	public final int getMediumBatteryRes() {
		return R.drawable.battery_in_defaultcolormiddle;
	}

	/**
	 * A bluetooth tap leaves the icon as it is on this page.
	 */
	public final void updateIcon(final View paramView) {
	}
}
