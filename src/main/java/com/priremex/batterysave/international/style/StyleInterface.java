/*
 * Contract for a swappable theme: an implementation names its layout, finds and decorates its
 * views, decodes and later frees its bitmaps, and maps drawable keys to resource ids. The
 * constants below are those keys.
 */
package com.priremex.batterysave.international.style;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.util.HashMap;

public interface StyleInterface{

	void findViews(Context context);
	
	void initViews();
	
	void initBitmapRes(Context context, BitmapFactory.Options options);
	
	HashMap<String, Integer> getBitmapRes();
	
	int getLayoutId();
	
	void releaseRes();
	
	/**
	 * These are the key strings used in getBitmapRes maps; the implementations put the same
	 * literals, so a change here must be matched there.
	 */
	final static String DRAWABLEWAITTIME = "drawableWaittime";
	final static String DRAWABLECALL2G = "drawableCall2g";
	final static String DRAWABLECALL3G = "drawableCall3g";
	final static String DRAWABLEWIFI = "drawableWifi";
	final static String DRAWABLEMUSIC = "drawableMusic";
	final static String DRAWABLEVIDEO = "drawableVideo";
	final static String DRAWABLELISTVIEW = "drawableListview";
	final static String DRAWABLESTARTON = "drawableStartOn";
	final static String DRAWABLESTARTOFF = "drawableStartOff";
	final static String DRAWABLESETTINGON = "drawablesettingon";
	final static String DRAWABLESETTINGONFF = "drawablesettingoff";
	final static String DRAWABLEPROON = "drawableproon";
	final static String DRAWABLEPROOFF = "drawableprooff";
}
