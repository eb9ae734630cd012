/*
 * Applies one theme to a screen. It decodes a single row bitmap, shares it across five ImageViews,
 * and reports a layout id and a map from 13 fixed keys to drawable ids. loadDrawables and
 * bindViews must precede applyDrawables, and releaseDrawables comes last. Release detaches the
 * views and then recycles the bitmap, so a later apply needs loadDrawables again.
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

public class ImageThemeI implements BatteryStyle {

	private ImageView imageOne;
	private ImageView imageTwo;
	private ImageView imageThree;
	private ImageView imageFour;
	private ImageView imageFive;

	private Drawable drawable;

	@Override
	public final void loadDrawables(Context context,
			BitmapFactory.Options options) {
		// Decoding uses the caller's options as given; the one BitmapDrawable produced is shared
		// by all five images.
		drawable = new BitmapDrawable(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.listview_item_back_simpleblue, options));
	}

	@Override
	public final void bindViews(Context context) {
		// The context must be an Activity whose content already has these ids; otherwise the cast
		// throws or a null field breaks applyDrawables.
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
		// Paired by index with keys, so index 0 maps drawablesettingon to setting_on_simpleblue.
		// Both arrays must keep the same 13-entry order for each key to reach its drawable.
		int[] ids = { R.drawable.setting_on_simpleblue, R.drawable.pro_on_simpleblue,
				R.drawable.pro_off_simpleblue, R.drawable.video_simpleblue,
				R.drawable.music_simpleblue, R.drawable.start_off_simpleblue,
				R.drawable.start_on_simpleblue, R.drawable.web_simpleblue,
				R.drawable.wait_simpleblue, R.drawable.call3g_simpleblue, R.drawable.call2g_simpleblue,
				R.drawable.setting_off_simpleblue, R.drawable.listview_back_simpleblue };
		String[] keys = { "drawablesettingon", "drawableproon",
				"drawableprooff", "drawableVideo", "drawableMusic",
				"drawableStartOff", "drawableStartOn", "drawableWifi",
				"drawableWaittime", "drawableCall3g", "drawableCall2g",
				"drawablesettingoff", "drawableListview" };
		// A new map on each call, values boxed to Integer; the key set is identical across the
		// theme classes here.
		HashMap map = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], ids[i]);
		}
		return map;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.theme_simpleblue;
	}

	@Override
	public final void releaseDrawables() {
		// The views are cleared first so none is left referencing the bitmap recycled on the next
		// line.
		imageOne.setImageDrawable(null);
		imageTwo.setImageDrawable(null);
		imageThree.setImageDrawable(null);
		imageFour.setImageDrawable(null);
		imageFive.setImageDrawable(null);
		((BitmapDrawable) drawable).getBitmap().recycle();
	}

}
