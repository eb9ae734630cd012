package com.priremex.batterysave.pages;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

/**
 * A page drawn from one theme's images. The subclass hands over its layout and, in this order:
 * bluetooth off and on, GPS off and on, airplane off and on, brightness auto and its four steps,
 * the six list icons, the two arrow frames, battery outline, battery fill, list divider and
 * background, toggle on and off, and the bluetooth "switching" image.
 */
abstract class ThemePage extends BasePage {
	protected final Context context;
	private final int layoutId;
	private final int[] res;

	ThemePage(final Context paramContext, int layoutId, int[] res) {
		this.context = paramContext;
		this.layoutId = layoutId;
		this.res = res;
		// prefs must exist before createView, because initViews reads saved values from it.
		this.prefs = this.context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	public View createView() {
		this.rootView = LayoutInflater.from(this.context).inflate(layoutId, null);
		initViews();
		return this.rootView;
	}

	public final void refreshIcons() {
		if (CustomSaveOperate.isWifiOn((WifiManager) this.context.getSystemService("wifi")))
			this.iconViews[0].setImageResource(R.drawable.wifi_on);
		else
			this.iconViews[0].setImageResource(R.drawable.wifi);
		boolean airplane = CustomSaveOperate.isAirplaneModeOn(this.context);
		this.iconViews[1].setImageResource(
				CustomSaveOperate.getBluetoothState(this.context) == 0 || airplane ? res[0] : res[1]);
		this.iconViews[2].setImageResource(CustomSaveOperate.isGpsEnabled(this.context) ? res[3] : res[2]);
		this.iconViews[3].setImageResource(airplane ? res[5] : res[4]);
	}

	public final int[] getIconResIds() {
		return new int[] { res[11], res[12], res[13], res[14], res[15], res[16] };
	}

	/**
	 * 0 and 1 show the two frames; anything else hides the arrow.
	 */
	public void setArrowState(int paramInt) {
		if (!this.statusImage.isShown())
			this.statusImage.setVisibility(View.VISIBLE);
		if (paramInt == 0 || paramInt == 1)
			this.statusImage.setImageResource(res[17 + paramInt]);
		else
			this.statusImage.setVisibility(View.INVISIBLE);
	}

	public final int getCriticalBatteryRes() {
		return res[19];
	}

	public final int getFullBatteryRes() {
		return res[20];
	}

	public int getLowBatteryRes() {
		return res[20];
	}

	public int getMediumBatteryRes() {
		return res[20];
	}

	public void applyListStyle() {
		((ListView) this.listView).setDivider(this.context.getResources().getDrawable(res[21]));
		this.listView.setBackgroundResource(res[22]);
	}

	public final void setToggleState(boolean paramBoolean) {
		this.toggleButton.setBackgroundResource(paramBoolean ? res[23] : res[24]);
	}

	/**
	 * Bands as ints: negative is automatic, then 0..76, 77..127, 128..229 and 230 upward.
	 */
	public final void updateLevelIcon() {
		int i = CustomSaveOperate.getScreenBrightness(this.context);
		if (i < 0)
			this.iconViews[4].setImageResource(res[6]);
		else if (i <= 76.5D)
			this.iconViews[4].setImageResource(res[7]);
		else if (i < 127.5D)
			this.iconViews[4].setImageResource(res[8]);
		else if (i < 229.5D)
			this.iconViews[4].setImageResource(res[9]);
		else
			this.iconViews[4].setImageResource(res[10]);
	}

	public void resetIcon(final View paramView) {
		((ImageView) paramView).setImageResource(R.drawable.wifi);
	}

	public void updateIcon(final View paramView) {
		// In airplane mode the view is not changed.
		if (!CustomSaveOperate.isAirplaneModeOn(this.context))
			((ImageView) paramView).setImageResource(res[25]);
	}
}
