package com.priremex.batterysave.pages;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;

public final class SaveModeFourPage extends BasePage {
	private Context context;

	public SaveModeFourPage(final Context paramContext) {
		this.context = paramContext;
		// prefs is needed before createView, since initViews reads saved values.
		this.prefs = this.context.getSharedPreferences("batterysave", 0);
	}

	public final View createView() {
		this.rootView = LayoutInflater.from(this.context).inflate(
				2130903079, null);
		initViews();
		// Must follow initViews, which assigns pager; colour 0 is fully transparent.
		this.pager.setBackgroundColor(0);
		return this.rootView;
	}

	public final void refreshIcons() {
		if (CustomSaveOperate
				.isWifiOn((WifiManager) this.context.getSystemService("wifi")))
			this.iconViews[0].setImageResource(2130838044);
		else
			this.iconViews[0].setImageResource(2130838043);
		// A Bluetooth state of 0 or airplane mode on shows the same image.
		if ((CustomSaveOperate.getBluetoothState(this.context) == 0)
				|| (CustomSaveOperate.isAirplaneModeOn(this.context)))
			this.iconViews[1]
					.setImageResource(2130837704);
		else
			this.iconViews[1].setImageResource(2130837700);
		if (CustomSaveOperate.isGpsEnabled(this.context))
			this.iconViews[2].setImageResource(2130837877);
		else
			this.iconViews[2].setImageResource(2130837881);
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			this.iconViews[3].setImageResource(2130837530);
		else
			this.iconViews[3].setImageResource(2130837526);
	}

	/**
	 * Six ids, paired by index with the durations built in initViews.
	 */
	public final int[] getIconResIds() {
		return new int[] { 2130838034,
				2130837768,
				2130837775,
				2130838041,
				2130837934,
				2130838027 };
	}

	public final void setArrowState(int paramInt) {
		if (!this.statusImage.isShown())
			this.statusImage.setVisibility(0);
		// The image is made visible above; values other than 0 and 1 hide it again (4 is
		// View.INVISIBLE). Case 1 is last, so no break is needed.
		switch (paramInt) {
		case 0:
			this.statusImage.setImageResource(2130837785);
			break;

		default:
			this.statusImage.setVisibility(4);
			break;

		case 1:
			this.statusImage.setImageResource(2130837788);
		}
	}

	public final int getCriticalBatteryRes() {
		return 2130837681;
	}

	public final int getFullBatteryRes() {
		return 2130837672;
	}

	/**
	 * Requires R.id.list in this layout to be a ListView.
	 */
	public final void applyListStyle() {
		((ListView) this.listView).setDivider(this.rootView.getContext()
				.getResources().getDrawable(2130837923));
		this.listView.setBackgroundResource(2130837916);
	}

	public void setToggleState(boolean paramBoolean) {
		if (paramBoolean)
			this.toggleButton
					.setBackgroundResource(2130837997);
		else
			this.toggleButton
					.setBackgroundResource(2130837990);
	}

	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.rootView
				.getContext());
		// Int brightness bands: 0..76, 77..127, 128..229, 230 upward; negatives get a separate
		// icon.
		if (i < 0)
			this.iconViews[4].setImageResource(2130837743);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(2130837715);
		else if ((i < 127.5) && (i > 76.5))
			this.iconViews[4].setImageResource(2130837722);
		else if ((i >= 127.5) && (i < 229.5))
			this.iconViews[4].setImageResource(2130837729);
		else if (i > 229.5)
			this.iconViews[4].setImageResource(2130837736);
	}

	/**
	 * Caller must pass an ImageView.
	 */
	public final void resetIcon(final View paramView) {
		((ImageView) paramView).setImageResource(2130838043);
	}

	public final void updateIcon(final View paramView) {
		// In airplane mode the view is left unchanged.
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView).setImageResource(2130837701);
	}

	/**
	 * Low, medium and full return one resource, so the level bands in BasePage draw alike.
	 */
	public final int getLowBatteryRes() {
		return 2130837672;
	}

	public final int getMediumBatteryRes() {
		return 2130837672;
	}

}
