/*
 * Builds the simple blue theme's page from the fourthskin layout and images, then restyles two
 * views after the common setup.
 */
package com.priremex.batterysave.pages;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.priremex.batterysave.international.R;

/**
 * The simple blue theme (ImageThemeI): a transparent pager and a black percent text.
 */
public final class ThemeCircleView extends ThemePage {

	public ThemeCircleView(final Context paramContext) {
		// Unlike the game theme, every slot here has an image, including both arrow frames and the
		// bluetooth switching image.
		super(paramContext, R.layout.fourthskin, new int[] { R.drawable.bluetooth_simpleblue,
				R.drawable.bluetooth_on_simpleblue, R.drawable.gps_simpleblue, R.drawable.gps_on_simpleblue,
				R.drawable.airpalne_simpleblue, R.drawable.airpalne_on_simpleblue, R.drawable.brightness_a_simpleblue,
				R.drawable.brightness0_simpleblue, R.drawable.brightness1_simpleblue, R.drawable.brightness2_simpleblue,
				R.drawable.brightness3_simpleblue, R.drawable.wait_simpleblue, R.drawable.call2g_simpleblue,
				R.drawable.call3g_simpleblue, R.drawable.web_simpleblue, R.drawable.music_simpleblue,
				R.drawable.video_simpleblue, R.drawable.charging1_simpleblue, R.drawable.charging2_simpleblue,
				R.drawable.battery_out_simpleblue, R.drawable.battery_in_simpleblue,
				R.drawable.listview_item_back_simpleblue, R.drawable.listview_back_simpleblue,
				R.drawable.start_on_simpleblue, R.drawable.start_off_simpleblue, R.drawable.bluetooth_simpleblue01 });
	}

	public final View createView() {
		// The base call must come first, since it inflates rootView and runs initViews before the
		// two views below are restyled.
		super.createView();
		// Colour 0 is fully transparent, so the layout's background shows through the pager.
		this.pager.setBackgroundColor(0);
		this.percentText.setTextColor(Color.BLACK);
		return this.rootView;
	}
}
