/*
 * Feeds a fixed list of page views to a ViewPager. Each page object is the view itself, so
 * isViewFromObject compares by identity, and pages are added and removed by their list index.
 */
package com.priremex.batterysave.international;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter {

	public ViewPagerAdapter(BatterySaveActivityModify batterysaveactivity,
			List list) {
		super();
		activity = batterysaveactivity;
		pages = list;
	}

	public final int getCount() {
		return pages.size();
	}

	public final boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	public final void destroyItem(View view, int i, Object obj) {
		((ViewPager) view).removeView((View) pages.get(i));
	}

	public final Object instantiateItem(View view, int i) {
		((ViewPager) view).addView((View) pages.get(i), 0);
		return pages.get(i);
	}

	final BatterySaveActivityModify activity;
	/**
	 * Every element must be a View, since instantiateItem and destroyItem cast each item to View.
	 */
	List pages;
}
