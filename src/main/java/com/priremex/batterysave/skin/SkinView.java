/*
 * Holds the shared widgets and update logic behind every battery-screen skin and leaves images and
 * per-skin styling to subclasses. A subclass's getView inflates its layout into view and then
 * calls init. init looks up the widgets, builds a two-page ViewPager, fills the usage-time list
 * and runs updateViews once. pre must be set before init, and init must run before any update
 * method or getter here.
 */
package com.priremex.batterysave.skin;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priremex.batterysave.international.R;
import com.priremex.batterysave.international.Util;
import com.priremex.batterysave.international.adapter.FirstSkinUseTimeAdapter;
import com.priremex.batterysave.international.adapter.PageAdapter;
import com.priremex.batterysave.international.adapter.UseTimeAdapter;
import com.priremex.batterysave.international.batteryview.CuttingImage;

import java.util.ArrayList;
import java.util.List;

public abstract class SkinView {
	protected View view;
	/**
	 * Filled in init from the switchs layout in child order; subclasses index entries 0 through 4,
	 * so that layout needs at least five children.
	 */
	protected ImageView[] switchViews;
	protected AdapterView useTime;
	protected TextView battery_percent;
	protected Button btn_switch;
	protected UseTimeAdapter useAdapter;
	protected ImageView charge_adapter, modify_image;
	protected FirstSkinUseTimeAdapter firstSkinAdapter;
	/**
	 * Makes init use FirstSkinUseTimeAdapter instead of UseTimeAdapter; it must be set before init
	 * runs.
	 */
	protected boolean isFirst = false;
	protected SharedPreferences pre;
	protected Bitmap bitmap;
	protected ViewPager viewPager;
	protected LinearLayout switchs, lights;

	public void updateBattery() {
		// bv defaults to 100 when absent. The inner image is chosen by range: under 20 is low,
		// 20..39 is middle and 40 and up is normal; e.g. 30 clips with getBatteryInMiddle.
		int newValue = pre.getInt("bv", 100);
		modify_image = (ImageView) view.findViewById(R.id.modify_image);

		CuttingImage cut = new CuttingImage(view.getContext());
		if (newValue < 20) {
			bitmap = cut.clipt(getBatteryOut(), getBatteryInLow(), newValue);
		} else if (newValue < 40) {
			bitmap = cut
					.clipt(getBatteryOut(), getBatteryInMiddle(), newValue);
		} else {
			bitmap = cut.clipt(getBatteryOut(), getBatteryIn(), newValue);
		}
		modify_image.setImageBitmap(bitmap);
		battery_percent.setText(new StringBuilder().append(newValue).append(
				"%").toString());

		Resources res = view.getContext().getResources();
		ImageView ivState = (ImageView) lights
				.findViewById(R.id.iv_charge_state);
		// The state icon uses other cut points than the gauge: under 25, 25..49, 50..99, and only
		// 100 or more shows charge_state_full; e.g. 30 shows charge_state_lianxu.
		if (newValue < 25) {
			ivState.setImageDrawable(res
					.getDrawable(R.drawable.charge_state_kuaisu));
		} else if (newValue < 50) {
			ivState.setImageDrawable(res
					.getDrawable(R.drawable.charge_state_lianxu));
		} else if (newValue < 100) {
			ivState.setImageDrawable(res
					.getDrawable(R.drawable.charge_state_woliu));
		} else {
			ivState.setImageDrawable(res
					.getDrawable(R.drawable.charge_state_full));
		}
	}

	public void init() {
		modify_image = (ImageView) view.findViewById(R.id.modify_image);
		battery_percent = (TextView) view.findViewById(R.id.battery_percent);
		viewPager = (ViewPager) view.findViewById(R.id.viewpager);
		charge_adapter = (ImageView) view.findViewById(R.id.charge_adapter);
		btn_switch = (Button) view.findViewById(R.id.btn_switch);

		// create two pages
		switchs = (LinearLayout) LayoutInflater.from(view.getContext())
				.inflate(R.layout.switchs, null);
		lights = (LinearLayout) LayoutInflater.from(view.getContext())
				.inflate(R.layout.charge_state, null);

		// Every child is cast to ImageView, so a child of any other type throws
		// ClassCastException.
		switchViews = new ImageView[switchs.getChildCount()];
		int len = switchs.getChildCount();
		for (int i = 0; i < len; i++) {
			switchViews[i] = (ImageView) switchs.getChildAt(i);
		}

		// set adapter for viewpager
		List<View> views = new ArrayList<View>();
		views.add(switchs);
		views.add(lights);
		PageAdapter adapter = new PageAdapter(views);
		viewPager.setAdapter(adapter);

		useTime = (AdapterView) view.findViewById(R.id.usetime_state);

		// init use time
		String[] times = new String[6];
		// bhv defaults to 1.0 and bv to 100. The six rows share health and level and differ only
		// in the third argument, and they follow the row order of getListImageRes.
		float health = pre.getFloat("bhv", (float) 1.0);
		int newValue = pre.getInt("bv", 100);
		times[0] = Util.getLeftTime(health, newValue, (float) 210.0, -1);
		times[1] = Util.getLeftTime(health, newValue, (float) 4, -1);
		times[2] = Util.getLeftTime(health, newValue, (float) 2.5, -1);
		times[3] = Util.getLeftTime(health, newValue, (float) 6.1, -1);
		times[4] = Util.getLeftTime(health, newValue, (float) 3.2, -1);
		times[5] = Util.getLeftTime(health, newValue, (float) 6.1, -1);
		// The adapter is kept in a field so subclasses can style it later; ThirdSkin's
		// setListViewDetail uses useAdapter and so needs isFirst to be false.
		if (!isFirst) {
			useAdapter = new UseTimeAdapter(view.getContext(),
					getListImageRes(), times);
			useTime.setAdapter(useAdapter);
		} else {
			firstSkinAdapter = new FirstSkinUseTimeAdapter(view.getContext(),
					getListImageRes(), times);
			useTime.setAdapter(firstSkinAdapter);
		}
		// updateViews needs useTime and lights to be set above; setListViewDetail then runs a
		// second time after it.
		updateViews();
		setListViewDetail();
	}

	public abstract View getView();

	public void updateViews() {
		updateBattery();
		updateSwitchs();
		updateBrightness();
		setListViewDetail();
	}

	public abstract void setListViewDetail();

	public abstract void updateSwitchs();

	public abstract void updateBrightness();

	public abstract int[] getListImageRes();

	public abstract void updateCharge(int res);

	public abstract void setingsBtn(boolean isOpen);

	public abstract int getBatteryOut();

	public abstract int getBatteryIn();

	public abstract int getBatteryInLow();

	public abstract int getBatteryInMiddle();

	public abstract void clickWifi(View view, int status);

	public abstract void clickBluetooth(View view, int status);

	public ImageView[] getSwitchs() {
		return switchViews;
	}

	/**
	 * Page 1 is the charge-state page and page 0 is the switch row, in the order init adds them.
	 */
	public void setChargeState(boolean isCharge) {
		if (isCharge) {
			viewPager.setCurrentItem(1);
		} else {
			viewPager.setCurrentItem(0);
		}
	}

}
