/*
 * Applies one theme to a screen. It decodes one row bitmap, hands it to five ImageViews, and
 * supplies a layout id and a key-to-drawable map. The required order is loadDrawables and
 * bindViews, then applyDrawables, then releaseDrawables. Release empties the views before
 * recycling the bitmap, so a new apply needs a fresh load.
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

public class ImageThemeC implements BatteryStyle {

	private ImageView imageOne;
	private ImageView imageTwo;
	private ImageView imageThree;
	private ImageView imageFour;
	private ImageView imageFive;

	private Drawable drawable;

	@Override
	public final void loadDrawables(Context context,
			BitmapFactory.Options options) {
		// The decode uses the caller's options unchanged, and the resulting BitmapDrawable is
		// shared by all five images.
		drawable = new BitmapDrawable(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.listview_item_back_cowboy, options));
	}

	@Override
	public final void bindViews(Context context) {
		// These casts require an Activity; a missing id leaves a null field that applyDrawables or
		// releaseDrawables will dereference.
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
		// Paired by index with keys, so entry 9 answers key drawableCall3g with call3g_cowboy;
		// reordering one array without the other mismatches every later key.
		int[] ids = { R.drawable.setting_on_cowboy, R.drawable.pro_on_cowboy,
				R.drawable.pro_off_cowboy, R.drawable.video_cowboy,
				R.drawable.music_cowboy, R.drawable.start_off_cowboy,
				R.drawable.start_on_cowboy, R.drawable.web_cowboy,
				R.drawable.wait_cowboy, R.drawable.call3g_cowboy, R.drawable.call2g_cowboy,
				R.drawable.setting_off_cowboy, R.drawable.listview_back_cowboy };
		String[] keys = { "drawablesettingon", "drawableproon",
				"drawableprooff", "drawableVideo", "drawableMusic",
				"drawableStartOff", "drawableStartOn", "drawableWifi",
				"drawableWaittime", "drawableCall3g", "drawableCall2g",
				"drawablesettingoff", "drawableListview" };
		// A fresh map on each call; its keys are the same 13 used by every theme class in this
		// package.
		HashMap map = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], ids[i]);
		}
		return map;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.theme_cowboy;
	}

	@Override
	public final void releaseDrawables() {
		// The views are cleared before the recycle below so none keeps drawing a recycled bitmap.
		imageOne.setImageDrawable(null);
		imageTwo.setImageDrawable(null);
		imageThree.setImageDrawable(null);
		imageFour.setImageDrawable(null);
		imageFive.setImageDrawable(null);
		((BitmapDrawable) drawable).getBitmap().recycle();
	}

}
