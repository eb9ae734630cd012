/*
 * Skeleton shared by the themed battery-save pages. A subclass inflates its layout into rootView
 * and then calls initViews, which looks up the battery image, percent text, pager, arrow image and
 * toggle button, builds a two-page pager, fills the list, and then calls the subclass hooks.
 * updateBattery redraws the battery bitmap and charge indicator from the "bv" preference, choosing
 * inner drawables through the abstract resource getters. prefs must be assigned, as the subclass
 * constructors do, before initViews runs, because both it and updateBattery read from it.
 */
package com.priremex.batterysave.pages;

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

import com.priremex.batterysave.international.BatterySaveActivityRebuild;
import com.priremex.batterysave.international.ClockUtils;
import com.priremex.batterysave.international.R;
import com.priremex.batterysave.international.adapter.ResourceListAdapter;
import com.priremex.batterysave.international.adapter.TextListAdapter;
import com.priremex.batterysave.international.adapter.ViewPagerAdapter;
import com.priremex.batterysave.international.batteryview.BitmapComposer;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePage {
	protected SharedPreferences prefs;
	protected View rootView;
	protected LinearLayout iconRow;
	protected LinearLayout extraPanel;
	protected ImageView statusImage;
	protected Button toggleButton;
	/**
	 * Filled in initViews from the children of iconRow, in order; the pages write slots 0 to 4, so
	 * the row layout needs at least five ImageView children.
	 */
	protected ImageView[] iconViews;
	protected ViewPager pager;
	protected AdapterView listView;
	protected ImageView batteryImage;
	protected TextView percentText;
	protected Bitmap batteryBitmap;
	protected TextListAdapter listAdapter;
	protected ResourceListAdapter gridAdapter;
	/**
	 * Chooses the adapter in initViews; while false, only listAdapter is created and gridAdapter
	 * stays null.
	 */
	protected boolean useAltAdapter = false;
	/**
	 * Charge indicator inside extraPanel, assigned in initViews, so updateBattery and
	 * setSecondPageShown need initViews to have run first.
	 */
	private ImageView levelImage;

	public abstract View createView();

	public abstract void setArrowState(int paramInt);

	public abstract void resetIcon(View paramView);

	public abstract void setToggleState(boolean paramBoolean);

	public abstract void refreshIcons();

	public abstract void updateIcon(View paramView);

	public abstract int[] getIconResIds();

	public abstract int getCriticalBatteryRes();

	public abstract int getFullBatteryRes();

	public abstract void applyListStyle();

	public abstract void updateLevelIcon();

	public abstract int getMediumBatteryRes();

	public abstract int getLowBatteryRes();

	public void updateBattery() {
		// Charge percent from the "bv" preference, defaulting to 100 when unset.
		int level = this.prefs.getInt("bv", 100);
		this.batteryImage = ((ImageView) this.rootView
				.findViewById(R.id.iv_battery_pic));
		BitmapComposer bitmapHandler = new BitmapComposer(
				this.rootView.getContext());
		int criticalRes = this.getCriticalBatteryRes();
		// The outer drawable is always the critical one and only the inner one varies: at 15 the
		// low getter is used, at 35 the medium one, at 40 or more the full one.
		int bestRes;
		// pick configuration based on charge percent
		if (level < 20) {
			// low range
			bestRes = this.getLowBatteryRes();
			this.batteryBitmap = bitmapHandler.createHorizontalBattery(
					criticalRes, bestRes, level);
		} else if (level < 40) {
			// mid range
			bestRes = this.getMediumBatteryRes();
			this.batteryBitmap = bitmapHandler.createHorizontalBattery(
					criticalRes, bestRes, level);
		} else {
			// full range
			bestRes = this.getFullBatteryRes();
			this.batteryBitmap = bitmapHandler.createHorizontalBattery(
					criticalRes, bestRes, level);
		}
		this.batteryImage.setImageBitmap(this.batteryBitmap);
		this.percentText.setText(new StringBuilder(String.valueOf(level))
				.append("%").toString());

		// handle indicator state
		Resources res = this.rootView.getContext().getResources();
		// Follows the static isUpdating flag. While it is set, levels below 80, 80 to 99, and 100
		// or more each get their own drawable; otherwise the no-charge image is shown.
		boolean updating = BatterySaveActivityRebuild.isUpdating;
		if (updating) {

			if (level < 80)
				this.levelImage.setImageDrawable(res
						.getDrawable(R.drawable.charge_state_kuaisu));
			else if (level < 100)
				this.levelImage.setImageDrawable(res
						.getDrawable(R.drawable.charge_state_lianxu));
			else
				this.levelImage
						.setImageDrawable(res.getDrawable(R.drawable.charge_state_full));
		} else {
			this.levelImage.setImageResource(R.drawable.charge_state_no_charge);
		}
	}

	/**
	 * Must run after rootView is inflated; percentText is assigned here before updateBattery uses
	 * it at the end.
	 */
	public final void initViews() {
		// init battery view
		batteryImage = ((ImageView) this.rootView
				.findViewById(R.id.iv_battery_pic));
		percentText = ((TextView) this.rootView
				.findViewById(R.id.battery_progressBar));
		pager = ((ViewPager) this.rootView.findViewById(R.id.vp_pages));
		statusImage = ((ImageView) this.rootView
				.findViewById(R.id.iv_battery_arrow));
		toggleButton = ((Button) this.rootView
				.findViewById(R.id.save_mode));
		// get views
		iconRow = (LinearLayout) LayoutInflater.from(rootView.getContext())
				.inflate(R.layout.switchs, null);
		extraPanel = (LinearLayout) LayoutInflater
				.from(rootView.getContext()).inflate(R.layout.charge_state,
						null);
		levelImage = (ImageView) this.extraPanel
				.findViewById(R.id.second_page_bt_private);
		// collect the toggle icons
		iconViews = new ImageView[iconRow.getChildCount()];
		for (int i = 0, j = iconRow.getChildCount(); i < j; ++i) {
			iconViews[i] = ((ImageView) iconRow.getChildAt(i));
		}
		// init pager
		List views = new ArrayList();
		views.add(iconRow);
		views.add(extraPanel);
		ViewPagerAdapter adapter = new ViewPagerAdapter(views);
		pager.setAdapter(adapter);

		// init list
		listView = ((AdapterView) this.rootView.findViewById(R.id.list));
		// Six estimates, one per list row, each formatted by ClockUtils.formatDuration from the
		// "bhv" float (default 1.0), the "bv" level (default 100) and a per-row factor; their
		// order pairs them with the six ids from getIconResIds.
		String[] prediction = new String[6];
		float h = prefs.getFloat("bhv", 1.0F);
		int v = prefs.getInt("bv", 100);
		prediction[0] = ClockUtils.formatDuration(h, v, 210.0F);
		prediction[1] = ClockUtils.formatDuration(h, v, 4.0F);
		prediction[2] = ClockUtils.formatDuration(h, v, 2.5F);
		prediction[3] = ClockUtils.formatDuration(h, v, 6.1F);
		prediction[4] = ClockUtils.formatDuration(h, v, 6.1F);
		prediction[5] = ClockUtils.formatDuration(h, v, 3.2F);

		if (!this.useAltAdapter) {
			this.listAdapter = new TextListAdapter(
					this.rootView.getContext(), getIconResIds(), prediction);
			this.listView.setAdapter(this.listAdapter);
		} else {
			this.gridAdapter = new ResourceListAdapter(
					this.rootView.getContext(), getIconResIds(), prediction);
			this.listView.setAdapter(this.gridAdapter);
		}
		// The hooks run only after the adapter is set, because applyListStyle in the Five and Two
		// pages calls into listAdapter.
		updateBattery();
		refreshIcons();
		updateLevelIcon();
		applyListStyle();
		applyListStyle();
	}

	public final ImageView[] getIconViews() {
		return iconViews;
	}

	/**
	 * Because updateBattery is virtual, showing page 1 redraws with a subclass override when there
	 * is one, as in SaveModeOnePage.
	 */
	public final void setSecondPageShown(boolean shown) {
		if (shown) {
			pager.setCurrentItem(1);
			updateBattery();
		} else {
			pager.setCurrentItem(0);
			this.levelImage.setImageResource(R.drawable.charge_state_no_charge);
		}
	}

}
