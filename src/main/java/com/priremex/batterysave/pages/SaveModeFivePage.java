package com.priremex.batterysave.pages;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priremex.batterysave.international.CustomSaveOperate;

/**
 * Shares its layout and most image resources with SaveModeTwoPage.
 */
public final class SaveModeFivePage extends BasePage {
	private Context context;

	public SaveModeFivePage(Context context) {
		// prefs is taken from the parameter, so it does not depend on the context field being set
		// first; it must exist before createView.
		this.prefs = context.getSharedPreferences("batterysave", 0);
		this.context = context;
	}

	@Override
	public View createView() {
		this.rootView = LayoutInflater.from(context).inflate(
				2130903062, null);
		// rootView must be assigned before initViews, which looks up its views inside it.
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
			this.iconViews[1].setImageResource(2130837684);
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
	 * Six ids, paired by index with the six durations made in initViews.
	 */
	public final int[] getIconResIds() {
		return new int[] { 2130838031, 2130837765, 2130837772,
				2130838038, 2130837931, 2130838024 };
	}

	public final void setArrowState(int paramInt) {
		if (!this.statusImage.isShown())
			this.statusImage.setVisibility(0);
		// The image is forced visible above; any value besides 0 and 1 hides it (4 is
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
		return 2130837678;
	}

	public final int getFullBatteryRes() {
		return 2130837669;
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
		// Int brightness bands: 0..76, 77..127, 128..229 and 230 upward; negative values get their
		// own icon.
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
		((ImageView) paramView).setImageResource(2130838043);
	}

	public final void updateIcon(final View paramView) {
		// In airplane mode the view is left unchanged.
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView).setImageResource(2130837685);
	}

	/**
	 * Low, medium and full share one resource, so BasePage's level bands draw alike.
	 */
	public final int getLowBatteryRes() {
		return 2130837669;
	}

	public final int getMediumBatteryRes() {
		return 2130837669;
	}

}
