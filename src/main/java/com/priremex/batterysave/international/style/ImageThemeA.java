/*
 * Applies one theme to a screen. It decodes a single row bitmap, shares it across five ImageViews,
 * and supplies a layout and a map from keys to drawable ids. loadDrawables and bindViews must run
 * before applyDrawables, and releaseDrawables runs last. Release clears the views before recycling
 * the bitmap, so loadDrawables must run again before the next apply.
 */
package com.priremex.batterysave.international.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.priremex.batterysave.international.R;

import java.util.HashMap;

public class ImageThemeA implements BatteryStyle {

	private ImageView imageOne;
	private ImageView imageTwo;
	private ImageView imageThree;
	private ImageView imageFour;
	private ImageView imageFive;

	private Drawable drawable;

	@Override
	public final void loadDrawables(Context context,
			BitmapFactory.Options options) {
		// The caller's options go straight to the decoder, so its sampling and config choices
		// apply; the one BitmapDrawable is shared by all five images.
		drawable = new BitmapDrawable(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.listview_item_back_camouflage, options));
	}

	@Override
	public final void bindViews(Context context) {
		// The context must be an Activity whose content holds these ids; otherwise the cast throws
		// or a field stays null and applyDrawables fails.
		imageOne = (ImageView) ((Activity) context).findViewById(R.id.bset_image_one);
		imageTwo = (ImageView) ((Activity) context).findViewById(R.id.bset_image_two);
		imageThree = (ImageView) ((Activity) context).findViewById(R.id.bset_image_three);
		imageFour = (ImageView) ((Activity) context).findViewById(R.id.bset_image_four);
		imageFive = (ImageView) ((Activity) context).findViewById(R.id.bset_image_five);
	}

	@Override
	public final void applyDrawables() {
		imageOne.setImageDrawable(drawable);
		imageTwo.setImageDrawable(drawable);
		imageThree.setImageDrawable(drawable);
		imageFour.setImageDrawable(drawable);
		imageFive.setImageDrawable(drawable);
	}

	@Override
	public final HashMap getDrawableIds() {
		// ids and keys are parallel 13-entry arrays paired by index, so key drawableWifi maps to
		// web_camouflage. Their order must stay aligned for each key to reach its drawable.
		int[] ids = { R.drawable.setting_on_camouflage, R.drawable.pro_on_camouflage,
				R.drawable.pro_off_camouflage, R.drawable.video_camouflage,
				R.drawable.music_camouflage, R.drawable.start_off_camouflage,
				R.drawable.start_on_camouflage, R.drawable.web_camouflage,
				R.drawable.wait_camouflage, R.drawable.call3g_camouflage, R.drawable.call2g_camouflage,
				R.drawable.setting_off_camouflage, R.drawable.listview_back_camouflage };
		String[] keys = { "drawablesettingon", "drawableproon",
				"drawableprooff", "drawableVideo", "drawableMusic",
				"drawableStartOff", "drawableStartOn", "drawableWifi",
				"drawableWaittime", "drawableCall3g", "drawableCall2g",
				"drawablesettingoff", "drawableListview" };
		// A new map is built on each call, with values boxed to Integer. The other BatteryStyle
		// classes in this package use the same 13 keys, so a lookup by key works with any of them.
		HashMap map = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], ids[i]);
		}
		return map;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.theme_camouflage;
	}

	@Override
	public final void releaseDrawables() {
		// The views drop the drawable first so none still points at the bitmap that is recycled
		// below.
		imageOne.setImageDrawable(null);
		imageTwo.setImageDrawable(null);
		imageThree.setImageDrawable(null);
		imageFour.setImageDrawable(null);
		imageFive.setImageDrawable(null);
		((BitmapDrawable) drawable).getBitmap().recycle();
	}

}
