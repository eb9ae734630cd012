/*
 * Builds the cowboy theme's page from the eight_skin layout and the cowboy images; all other
 * behaviour is inherited from ThemePage.
 */
package com.priremex.batterysave.pages;

import android.content.Context;

import com.priremex.batterysave.international.R;

/**
 * The cowboy theme (ImageThemeC): both arrow frames are the same image.
 */
public final class ThemeClassicView extends ThemePage {

	public ThemeClassicView(final Context paramContext) {
		// charging1_cowboy fills both arrow slots, 17 and 18, so setArrowState with 0 or 1 shows
		// the same image and the two states look alike.
		super(paramContext, R.layout.eight_skin, new int[] { R.drawable.bluetooth_cowboy,
				R.drawable.bluetooth_on_cowboy, R.drawable.gps_cowboy, R.drawable.gps_on_cowboy,
				R.drawable.airpalne_cowboy, R.drawable.airpalne_on_cowboy, R.drawable.brightness_a_cowboy,
				R.drawable.brightness0_cowboy, R.drawable.brightness1_cowboy, R.drawable.brightness2_cowboy,
				R.drawable.brightness3_cowboy, R.drawable.wait_cowboy, R.drawable.call2g_cowboy,
				R.drawable.call3g_cowboy, R.drawable.web_cowboy, R.drawable.music_cowboy, R.drawable.video_cowboy,
				R.drawable.charging1_cowboy, R.drawable.charging1_cowboy, R.drawable.battery_out_cowboy,
				R.drawable.battery_in_cowboy, R.drawable.listview_item_back_cowboy, R.drawable.listview_back_cowboy,
				R.drawable.start_on_cowboy, R.drawable.start_off_cowboy, R.drawable.bluetooth_cowboy01 });
	}
}
