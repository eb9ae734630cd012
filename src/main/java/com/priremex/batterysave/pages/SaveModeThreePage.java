package com.priremex.batterysave.pages;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;

public final class SaveModeThreePage extends BasePage {
	private Context context;

	public SaveModeThreePage(final Context paramContext) {
		this.context = paramContext;
		// prefs must be set here, before createView, because initViews reads "bv" and "bhv".
		this.prefs = this.context.getSharedPreferences("batterysave", 0);
	}

	public final View createView() {
		this.rootView = LayoutInflater.from(this.context).inflate(
				2130903076, null);
		// rootView must be assigned before initViews, which searches it for every view field.
		initViews();
		return this.rootView;
	}

	public final void refreshIcons() {
		if (CustomSaveOperate
				.isWifiOn((WifiManager) this.context.getSystemService("wifi")))
			this.iconViews[0].setImageResource(2130838044);
		else
			this.iconViews[0].setImageResource(2130838043);
		// A Bluetooth state of 0 or airplane mode on selects the same image.
		if ((CustomSaveOperate.getBluetoothState(this.context) == 0)
				|| (CustomSaveOperate.isAirplaneModeOn(this.context)))
			this.iconViews[1]
					.setImageResource(2130837686);
		else
			this.iconViews[1].setImageResource(2130837695);
		if (CustomSaveOperate.isGpsEnabled(this.context))
			this.iconViews[2]
					.setImageResource(2130837872);
		else
			this.iconViews[2]
					.setImageResource(2130837865);
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			this.iconViews[3]
					.setImageResource(2130837514);
		else
			this.iconViews[3]
					.setImageResource(2130837521);
	}

	/**
	 * Order matters: entry i pairs with duration string i built in initViews.
	 */
	public final int[] getIconResIds() {
		return new int[] { 2130838028,
				2130837762,
				2130837769,
				2130838035,
				2130837928,
				2130838021 };
	}

	public final void setArrowState(int paramInt) {
	}

	public final int getCriticalBatteryRes() {
		return 2130837673;
	}

	public final int getFullBatteryRes() {
		return 2130837662;
	}

	/**
	 * Requires R.id.list in this layout to be a ListView, or the cast throws.
	 */
	public final void applyListStyle() {
		((ListView) this.listView).setDivider(this.rootView.getContext()
				.getResources().getDrawable(2130837917));
		this.listView.setBackgroundResource(2130837910);
	}

	public void setToggleState(boolean paramBoolean) {
		if (paramBoolean)
			this.toggleButton
					.setBackgroundResource(2130837991);
		else
			this.toggleButton
					.setBackgroundResource(2130837984);
	}

	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.rootView
				.getContext());
		// Integer bands: 0..76, 77..127, 128..229 and 230 upward; negative values get their own
		// icon.
		if (i < 0)
			this.iconViews[4].setImageResource(2130837738);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(2130837707);
		else if ((i < 127.5) && (i > 76.5))
			this.iconViews[4].setImageResource(2130837717);
		else if ((i >= 127.5) && (i < 229.5))
			this.iconViews[4].setImageResource(2130837724);
		else if (i > 229.5)
			this.iconViews[4].setImageResource(2130837731);
	}

	/**
	 * Caller must pass an ImageView.
	 */
	public final void resetIcon(final View paramView) {
		((ImageView) paramView)
				.setImageResource(2130838043);
	}

	public final void updateIcon(final View paramView) {
		// In airplane mode the view keeps its current image.
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView)
					.setImageResource(2130837687);
	}

	/**
	 * Low, medium and full share one resource, so BasePage draws every level band alike.
	 */
	public final int getLowBatteryRes() {
		return 2130837662;
	}

	public final int getMediumBatteryRes() {
		return 2130837662;
	}

}
