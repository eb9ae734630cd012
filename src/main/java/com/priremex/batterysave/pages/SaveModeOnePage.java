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

/**
 * Page that draws its battery vertically, replacing the horizontal drawing in BasePage by
 * overriding updateBattery.
 */
public final class SaveModeOnePage extends BasePage {
	private Context context;

	public SaveModeOnePage(final Context paramContext) {
		this.context = paramContext;
		// prefs must be set before createView, because initViews reads "bv" and "bhv" from it.
		this.prefs = this.context.getSharedPreferences("batterysave", 0);
	}

	public final View createView() {
		this.rootView = LayoutInflater.from(this.context)
				.inflate(2130903072, null);
		// rootView must be assigned first, since initViews looks up every view field inside it.
		initViews();
		return this.rootView;
	}

	public final void refreshIcons() {
		if (CustomSaveOperate
				.isWifiOn((WifiManager) this.context.getSystemService("wifi")))
			this.iconViews[0].setImageResource(2130838044);
		else
			this.iconViews[0].setImageResource(2130838043);
		// A Bluetooth state of 0 and airplane mode on both show the same image.
		if ((CustomSaveOperate.getBluetoothState(this.context) == 0)
				|| (CustomSaveOperate.isAirplaneModeOn(this.context)))
			this.iconViews[1].setImageResource(2130837688);
		else
			this.iconViews[1].setImageResource(2130837696);
		if (CustomSaveOperate.isGpsEnabled(this.context))
			this.iconViews[2].setImageResource(2130837873);
		else
			this.iconViews[2].setImageResource(2130837866);
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			this.iconViews[3].setImageResource(2130837515);
		else
			this.iconViews[3].setImageResource(2130837522);
	}

	/**
	 * The six ids pair by index with the six duration strings that initViews builds.
	 */
	public final int[] getIconResIds() {
		return new int[] { 2130838029,
				2130837763,
				2130837770,
				2130838036,
				2130837929,
				2130838022 };
	}

	public final void setArrowState(final int paramInt) {
	}

	public final int getCriticalBatteryRes() {
		return 2130837674;
	}

	public final int getFullBatteryRes() {
		return 2130837663;
	}

	/**
	 * Requires R.id.list in this layout to be a ListView, or the cast throws.
	 */
	public final void applyListStyle() {
		((ListView) this.listView).setDivider(this.rootView.getContext()
				.getResources().getDrawable(2130837918));
		this.listView.setBackgroundResource(2130837911);
	}

	public void setToggleState(boolean paramBoolean) {
		if (paramBoolean)
			this.toggleButton
					.setBackgroundResource(2130837992);
		else
			this.toggleButton
					.setBackgroundResource(2130837985);
	}

	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.rootView
				.getContext());
		// Brightness is an int, so the half-step bounds leave no gap: 0..76, 77..127, 128..229 and
		// 230 upward each get one icon, and negatives get their own.
		if (i < 0)
			this.iconViews[4].setImageResource(2130837739);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(2130837708);
		else if ((i < 127.5) && (i > 76.5))
			this.iconViews[4].setImageResource(2130837718);
		else if ((i >= 127.5) && (i < 229.5))
			this.iconViews[4].setImageResource(2130837725);
		else if (i > 229.5)
			this.iconViews[4].setImageResource(2130837732);
	}

	public final void updateBattery() {
		// With no saved "bv" the level reads as 100, which draws a full battery and the last
		// indicator image.
		int level = this.prefs.getInt("bv", 100);
		this.batteryImage = ((ImageView) this.rootView
				.findViewById(R.id.iv_battery_pic));
		this.batteryBitmap = new BitmapComposer(this.rootView.getContext())
				.createVerticalBattery(2130837674,
						2130837663, level);
		this.batteryImage.setImageBitmap(batteryBitmap);
		this.percentText.setText(new StringBuilder(String.valueOf(level))
				.append("%").toString());
		final Resources resources = this.rootView.getContext().getResources();
		// Same view BasePage holds privately as levelImage, found again because that field is not
		// visible here.
		final ImageView imageView = (ImageView) this.extraPanel
				.findViewById(R.id.second_page_bt_private);
		// Bands are below 25, 25..49, 50..99 and 100 or more; unlike BasePage this ignores the
		// updating flag.
		if (level < 25)
			imageView.setImageDrawable(resources.getDrawable(2130837777));
		else if (level < 50)
			imageView.setImageDrawable(resources.getDrawable(2130837778));
		else if (level < 100)
			imageView.setImageDrawable(resources.getDrawable(2130837780));
		else
			imageView.setImageDrawable(resources.getDrawable(2130837776));
	}

	/**
	 * Caller must pass an ImageView.
	 */
	public final void resetIcon(final View paramView) {
		((ImageView) paramView).setImageResource(2130838043);
	}

	public final void updateIcon(final View paramView) {
		// In airplane mode the view is left as it was.
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView).setImageResource(2130837689);
	}

	public final int getLowBatteryRes() {
		return 2130837663;
	}

	public final int getMediumBatteryRes() {
		return 2130837663;
	}
}
