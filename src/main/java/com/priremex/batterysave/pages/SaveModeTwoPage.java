package com.priremex.batterysave.pages;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priremex.batterysave.international.CustomSaveOperate;

/**
 * Uses the same layout and image resources as SaveModeFivePage.
 */
public final class SaveModeTwoPage extends BasePage {
	private Context context;

	public SaveModeTwoPage(final Context paramContext) {
		this.context = paramContext;
		// prefs must exist before createView, because initViews reads saved values from it.
		this.prefs = this.context.getSharedPreferences("batterysave", 0);
	}

	public final View createView() {
		this.rootView = LayoutInflater.from(this.context).inflate(
				2130903062, null);
		// rootView must be set first, since initViews finds its views inside it.
		initViews();
		return this.rootView;
	}

	public final void refreshIcons() {
		if (CustomSaveOperate
				.isWifiOn((WifiManager) this.context.getSystemService("wifi")))
			this.iconViews[0].setImageResource(2130838044);
		else
			this.iconViews[0].setImageResource(2130838043);
		// A Bluetooth state of 0 and airplane mode on both map to the same image.
		if ((CustomSaveOperate.getBluetoothState(this.context) == 0)
				|| (CustomSaveOperate.isAirplaneModeOn(this.context)))
			this.iconViews[1]
					.setImageResource(2130837684);
		else
			this.iconViews[1].setImageResource(2130837693);
		if (CustomSaveOperate.isGpsEnabled(this.context))
			this.iconViews[2]
					.setImageResource(2130837871);
		else
			this.iconViews[2]
					.setImageResource(2130837863);
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			this.iconViews[3]
					.setImageResource(2130837512);
		else
			this.iconViews[3]
					.setImageResource(2130837520);
	}

	/**
	 * Six ids, matched by index with the six duration strings made in initViews.
	 */
	public final int[] getIconResIds() {
		return new int[] { 2130838031, 2130837765, 2130837772,
				2130838038, 2130837931, 2130838024 };
	}

	public final void setArrowState(int paramInt) {
		if (!this.statusImage.isShown())
			this.statusImage.setVisibility(0);
		// The image is forced visible above, and any value other than 0 or 1 hides it again (4 is
		// View.INVISIBLE). Case 1 is last, so it needs no break.
		switch (paramInt) {
		case 0:
			this.statusImage.setImageResource(2130837782);
			break;

		default:
			this.statusImage.setVisibility(4);
			break;

		case 1:
			this.statusImage.setImageResource(2130837786);
		}
	}

	public final int getCriticalBatteryRes() {
		return 2130837676;
	}

	public final int getFullBatteryRes() {
		return 2130837665;
	}

	public final void applyListStyle() {
		// Requires listAdapter, which initViews creates only when useAltAdapter is false.
		this.listAdapter.setBackground();
	}

	public void setToggleState(boolean paramBoolean) {
		if (paramBoolean)
			this.toggleButton
					.setBackgroundResource(2130837761);
		else
			this.toggleButton
					.setBackgroundResource(2130837760);
	}

	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.rootView
				.getContext());
		// With int brightness: 0..76, 77..127, 128..229 and 230 upward each get one icon;
		// negatives get a separate one.
		if (i < 0)
			this.iconViews[4].setImageResource(2130837737);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(2130837705);
		else if ((i < 127.5) && (i > 76.5))
			this.iconViews[4].setImageResource(2130837716);
		else if ((i >= 127.5) && (i < 229.5))
			this.iconViews[4]
					.setImageResource(2130837723);
		else if (i > 229.5)
			this.iconViews[4].setImageResource(2130837730);
	}

	public final void resetIcon(final View paramView) {
		((ImageView) paramView)
				.setImageResource(2130838043);
	}

	public final void updateIcon(final View paramView) {
		// In airplane mode the view is not changed.
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView)
					.setImageResource(2130837685);
	}

	/**
	 * Low, medium and full share one resource, so every level band in BasePage draws the same.
	 */
	public final int getLowBatteryRes() {
		return 2130837665;
	}

	public final int getMediumBatteryRes() {
		return 2130837665;
	}

}
