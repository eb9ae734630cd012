/*
 * Contract for a screen style: a layout id, binding its views, loading, applying and releasing
 * drawables, and a map of named drawable resource ids.
 */
package com.priremex.batterysave.international.style;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public interface BatteryStyle {

	void bindViews(final Context context);
	
	void applyDrawables();
	
	void loadDrawables(final Context context, final BitmapFactory.Options options);
	
	HashMap getDrawableIds();
	
	int getLayoutId();
	
	void releaseDrawables();
}
