/*
 * Pages a fixed list of already-built Views in a ViewPager, using each View itself as the page
 * key.
 */
package com.priremex.batterysave.international.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public final class ViewPagerAdapter extends PagerAdapter{

	/**
	 * Raw list; every element must be a View or the casts below throw ClassCastException.
	 */
	List views;
	
	public ViewPagerAdapter(List views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The identity check matches because instantiateItem returns the page View itself as the
		// key.
		return arg0 == arg1;
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) views.get(position));
	}

	/**
	 * Inserts the stored View at child index 0 of the pager and returns that same View as the key.
	 */
	public Object instantiateItem(View arg0, int position) {
		((ViewPager) arg0).addView((View) views.get(position), 0);
		return views.get(position);
	}

}
