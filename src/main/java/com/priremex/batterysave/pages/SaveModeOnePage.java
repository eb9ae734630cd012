/*
 * Cool-black page: it inflates nine_skin and replaces BasePage's battery drawing with a vertical
 * bitmap built from fixed cool-black drawables. Its updateBattery sets the charge indicator by
 * level alone, without checking isUpdating. The same override serves both initViews and
 * setSecondPageShown through virtual dispatch. The arrow hook does nothing, and the remaining
 * hooks supply cool-black icons for slots 0 to 4 and styling for the list view.
 */
package com.priremex.batterysave.pages;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;
import com.priremex.batterysave.international.batteryview.BitmapComposer;

public final class SaveModeOnePage extends BasePage {
	private Context context;

	public SaveModeOnePage(final Context paramContext) {
		this.context = paramContext;
		this.prefs = this.context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	public final View createView() {
		this.rootView = LayoutInflater.from(this.context)
				.inflate(R.layout.nine_skin, null);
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
			this.iconViews[1].setImageResource(R.drawable.bluetooth_coolblack);
		else
			this.iconViews[1].setImageResource(R.drawable.bluetooth_on_coolblack);
		if (CustomSaveOperate.isGpsEnabled(this.context))
			this.iconViews[2].setImageResource(R.drawable.gps_on_coolblack);
		else
			this.iconViews[2].setImageResource(R.drawable.gps_coolblack);
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			this.iconViews[3].setImageResource(R.drawable.airpalne_coolblack);
		else
			this.iconViews[3].setImageResource(R.drawable.airpalne_on_coolblack);
	}

	public final int[] getIconResIds() {
		return new int[] { R.drawable.wait_coolblack,
				R.drawable.call2g_coolblack,
				R.drawable.call3g_coolblack,
				R.drawable.web_coolblack,
				R.drawable.music_coolblack,
				R.drawable.video_coolblack };
	}

	/**
	 * Does nothing, so calls for any state leave the arrow image as the layout set it.
	 */
	public final void setArrowState(final int paramInt) {
	}

	public final int getCriticalBatteryRes() {
		return R.drawable.battery_out_coolblack;
	}

	public final int getFullBatteryRes() {
		return R.drawable.battery_in_coolblack;
	}

	/**
	 * Casts listView to ListView, so the nine_skin layout's list view must be a ListView.
	 */
	public final void applyListStyle() {
		((ListView) this.listView).setDivider(this.rootView.getContext()
				.getResources().getDrawable(R.drawable.listview_item_back_coolblack));
		this.listView.setBackgroundResource(R.drawable.listview_back_coolblack);
	}

	public void setToggleState(boolean paramBoolean) {
		if (paramBoolean)
			this.toggleButton
					.setBackgroundResource(R.drawable.start_on_coolblack);
		else
			this.toggleButton
					.setBackgroundResource(R.drawable.start_off_coolblack);
	}

	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.rootView
				.getContext());
		// With int brightness the bounds give 0 to 76, 77 to 127, 128 to 229, and 230 and up; a
		// negative reading gets the separate icon.
		if (i < 0)
			this.iconViews[4].setImageResource(R.drawable.brightness_a_coolblack);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(R.drawable.brightness0_coolblack);
		else if ((i < 127.5) && (i > 76.5))
			this.iconViews[4].setImageResource(R.drawable.brightness1_coolblack);
		else if ((i >= 127.5) && (i < 229.5))
			this.iconViews[4].setImageResource(R.drawable.brightness2_coolblack);
		else if (i > 229.5)
			this.iconViews[4].setImageResource(R.drawable.brightness3_coolblack);
	}

	/**
	 * Overrides BasePage.updateBattery and passes the cool-black drawables directly, so the
	 * critical, full, low and medium getters are not consulted here.
	 */
	public final void updateBattery() {
		int level = this.prefs.getInt("bv", 100);
		this.batteryImage = ((ImageView) this.rootView
				.findViewById(R.id.iv_battery_pic));
		// Vertical composition, where the base class builds a horizontal one.
		this.batteryBitmap = new BitmapComposer(this.rootView.getContext())
				.createVerticalBattery(R.drawable.battery_out_coolblack,
						R.drawable.battery_in_coolblack, level);
		this.batteryImage.setImageBitmap(batteryBitmap);
		this.percentText.setText(new StringBuilder(String.valueOf(level))
				.append("%").toString());
		final Resources resources = this.rootView.getContext().getResources();
		// Looks up the indicator through extraPanel, since levelImage is private to BasePage.
		final ImageView imageView = (ImageView) this.extraPanel
				.findViewById(R.id.second_page_bt_private);
		// Thresholds differ from the base: below 25, 25 to 49, 50 to 99, and 100 or more each pick
		// a drawable. For example, 60 gives the third one, and the default level of 100 gives the
		// last.
		if (level < 25)
			imageView.setImageDrawable(resources.getDrawable(R.drawable.charge_state_kuaisu));
		else if (level < 50)
			imageView.setImageDrawable(resources.getDrawable(R.drawable.charge_state_lianxu));
		else if (level < 100)
			imageView.setImageDrawable(resources.getDrawable(R.drawable.charge_state_woliu));
		else
			imageView.setImageDrawable(resources.getDrawable(R.drawable.charge_state_full));
	}

	/**
	 * Uses the plain Wi-Fi drawable on a view that must be an ImageView.
	 */
	public final void resetIcon(final View paramView) {
		((ImageView) paramView).setImageResource(R.drawable.wifi);
	}

	/**
	 * Changes the image only when airplane mode is off; otherwise the view keeps its current
	 * image.
	 */
	public final void updateIcon(final View paramView) {
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView).setImageResource(R.drawable.bluetooth_coolblack01);
	}

	public final int getLowBatteryRes() {
		return R.drawable.battery_in_coolblack;
	}

	public final int getMediumBatteryRes() {
		return R.drawable.battery_in_coolblack;
	}
}
