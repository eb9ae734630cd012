package com.priremex.batterysave.international.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.priremex.batterysave.international.R;

import java.util.HashMap;

/**
 * One decoded bitmap is shared by five image views. Call loadDrawables and bindViews before
 * applyDrawables, and releaseDrawables last.
 */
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
		// Decodes with the caller's options, so their sampling and config set the bitmap's size.
		drawable = new BitmapDrawable(BitmapFactory.decodeResource(context
				.getResources(), 2130837917, options));
	}

	@Override
	public final void bindViews(Context context) {
		// The context must be the Activity showing this theme's layout, or the cast fails. Ids
		// missing from that layout leave the fields null.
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
		// Parallel with keys: ids[i] is stored under keys[i]. The loop runs over keys, so a
		// shorter ids array throws.
		int[] ids = { 2130837973, 2130837948,
				2130837941, 2130838021,
				2130837928, 2130837984,
				2130837991, 2130838035,
				2130838028, 2130837769, 2130837762,
				2130837966, 2130837910 };
		String[] keys = { "drawablesettingon", "drawableproon",
				"drawableprooff", "drawableVideo", "drawableMusic",
				"drawableStartOff", "drawableStartOn", "drawableWifi",
				"drawableWaittime", "drawableCall3g", "drawableCall2g",
				"drawablesettingoff", "drawableListview" };
		HashMap map = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], ids[i]);
		}
		return map;
	}

	@Override
	public final int getLayoutId() {
		return 2130903083;
	}

	/**
	 * Views are cleared before the bitmap is recycled so none keeps drawing it. loadDrawables must
	 * run again before another apply.
	 */
	@Override
	public final void releaseDrawables() {
		imageOne.setImageDrawable(null);
		imageTwo.setImageDrawable(null);
		imageThree.setImageDrawable(null);
		imageFour.setImageDrawable(null);
		imageFive.setImageDrawable(null);
		((BitmapDrawable) drawable).getBitmap().recycle();
	}

}
