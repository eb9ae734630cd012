/*
 * Builds the game theme's page from the fifthskin layout and the game images, handed to ThemePage
 * in its fixed order.
 */
package com.priremex.batterysave.pages;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.priremex.batterysave.international.R;

/**
 * The game theme (ImageThemeH): it shows no charging arrow, and a wifi tap shows wifi_on.
 */
public final class ThemeBarView extends ThemePage {

	public ThemeBarView(final Context paramContext) {
		// Both arrow-frame slots are 0, so this page has no arrow images; setArrowState is left
		// empty to match, and the status image stays as it is.
		super(paramContext, R.layout.fifthskin, new int[] { R.drawable.bluetooth_game, R.drawable.bluetooth_on_game,
				R.drawable.gps_game, R.drawable.gps_on_game, R.drawable.airpalne_game, R.drawable.airpalne_on_game,
				R.drawable.brightness_a_game, R.drawable.brightness0_game, R.drawable.brightness1_game,
				R.drawable.brightness2_game, R.drawable.brightness3_game, R.drawable.wait_game, R.drawable.call2g_game,
				R.drawable.call3g_game, R.drawable.web_game, R.drawable.music_game, R.drawable.video_game, 0, 0,
				R.drawable.battery_out_game, R.drawable.battery_in_game, R.drawable.listview_item_back_game,
				R.drawable.listview_back_game, R.drawable.start_on_game, R.drawable.start_off_game,
				R.drawable.bluetooth_on01_game });
	}

	public final void setArrowState(int paramInt) {
	}

	/**
	 * Overrides the base reset, which shows wifi, so a tap on this page shows wifi_on instead.
	 */
	public final void resetIcon(final View paramView) {
		((ImageView) paramView).setImageResource(R.drawable.wifi_on);
	}
}
