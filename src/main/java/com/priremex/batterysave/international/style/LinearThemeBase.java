/*
 * Shared base for themes that paint one decoded bitmap as the background of six LinearLayout rows.
 * It also supplies the default drawable map; subclasses only choose the layout through
 * getLayoutId. The call order is loadDrawables and bindViews, then applyDrawables, then
 * releaseDrawables. Release detaches all six backgrounds before recycling the bitmap, and every
 * method here is final so subclasses cannot change that sequence.
 */
package com.priremex.batterysave.international.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.priremex.batterysave.international.R;

import java.util.HashMap;

public abstract class LinearThemeBase implements BatteryStyle {

	private LinearLayout rowOne;
	private LinearLayout rowTwo;
	private LinearLayout rowThree;
	private LinearLayout rowFour;
	private LinearLayout rowFive;
	private LinearLayout rowSix;

	/**
	 * One drawable instance is shared as the background of all six rows.
	 */
	private Drawable drawable;

	public final void loadDrawables(Context context,
			BitmapFactory.Options options) {
		// The caller's decode options apply unchanged.
		drawable = new BitmapDrawable(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.listview_item_back_default, options));
	}

	public final void bindViews(Context context) {
		// The context must be an Activity showing a layout with all six row ids; a missing one
		// leaves a null field that applyDrawables dereferences.
		rowOne = (LinearLayout) ((Activity) context).findViewById(R.id.bset_row_one);
		rowTwo = (LinearLayout) ((Activity) context).findViewById(R.id.bset_row_two);
		rowThree = (LinearLayout) ((Activity) context).findViewById(R.id.bset_row_three);
		rowFour = (LinearLayout) ((Activity) context).findViewById(R.id.bset_row_four);
		rowFive = (LinearLayout) ((Activity) context).findViewById(R.id.bset_row_five);
		rowSix = (LinearLayout) ((Activity) context).findViewById(R.id.bset_row_six);
	}

	public final void applyDrawables() {
		// Backgrounds are set rather than image content, so the bitmap stretches to each row's
		// bounds.
		rowOne.setBackgroundDrawable(drawable);
		rowTwo.setBackgroundDrawable(drawable);
		rowThree.setBackgroundDrawable(drawable);
		rowFour.setBackgroundDrawable(drawable);
		rowFive.setBackgroundDrawable(drawable);
		rowSix.setBackgroundDrawable(drawable);
	}

	public final HashMap getDrawableIds() {
		// Paired by index with keys, so key drawableproon maps to pro_on_def. The ids use the
		// default set, while keys match the other themes in this package.
		int[] ids = { R.drawable.setting_on_default, R.drawable.pro_on_def,
				R.drawable.pro_off_def, R.drawable.video_default,
				R.drawable.music_default, R.drawable.start_off_default,
				R.drawable.start_on_default, R.drawable.web_default,
				R.drawable.wait_default, R.drawable.call3g_default, R.drawable.call2g_default,
				R.drawable.setting_off_default, R.drawable.listview_back_default };
		String[] keys = { "drawablesettingon", "drawableproon",
				"drawableprooff", "drawableVideo", "drawableMusic",
				"drawableStartOff", "drawableStartOn", "drawableWifi",
				"drawableWaittime", "drawableCall3g", "drawableCall2g",
				"drawablesettingoff", "drawableListview" };
		// A new map on each call, with Integer values.
		HashMap map = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], ids[i]);
		}
		return map;
	}

	public final void releaseDrawables() {
		// All six backgrounds are cleared before the recycle below so no row draws a recycled
		// bitmap.
		rowOne.setBackgroundDrawable(null);
		rowTwo.setBackgroundDrawable(null);
		rowThree.setBackgroundDrawable(null);
		rowFour.setBackgroundDrawable(null);
		rowFive.setBackgroundDrawable(null);
		rowSix.setBackgroundDrawable(null);
		((BitmapDrawable) drawable).getBitmap().recycle();
	}

}
