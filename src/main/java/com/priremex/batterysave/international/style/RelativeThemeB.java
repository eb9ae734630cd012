/*
 * Applies one theme using two decoded bitmaps. One is shared by five ImageViews; the other becomes
 * the background of the root RelativeLayout. The class also supplies a layout id and a map from 13
 * fixed keys to drawable ids. loadDrawables and bindViews must run before applyDrawables, and
 * releaseDrawables runs last. Release detaches all six views before recycling both bitmaps, so the
 * next apply needs a fresh load.
 */
package com.priremex.batterysave.international.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priremex.batterysave.international.R;

import java.util.HashMap;

public class RelativeThemeB implements BatteryStyle {

	private RelativeLayout root;
	private ImageView imageOne;
	private ImageView imageTwo;
	private ImageView imageThree;
	private ImageView imageFour;
	private ImageView imageFive;

	/**
	 * Shared by all five images.
	 */
	private Drawable drawable;
	/**
	 * Used only as the root layout background.
	 */
	private Drawable rootDrawable;

	@Override
	public final void loadDrawables(Context context,
			BitmapFactory.Options options) {
		// Both decodes use the same caller options, so any sampling applies to both bitmaps alike.
		drawable = new BitmapDrawable(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.listview_item_back_coolblack, options));
		rootDrawable = new BitmapDrawable(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.layout_btn_back_coolblack, options));
	}

	@Override
	public final void bindViews(Context context) {
		// The context must be an Activity whose layout has these five image ids and Relative_root;
		// otherwise the cast throws or a null field breaks applyDrawables.
		imageOne = (ImageView) ((Activity) context).findViewById(R.id.bset_image_one);
		imageTwo = (ImageView) ((Activity) context).findViewById(R.id.bset_image_two);
		imageThree = (ImageView) ((Activity) context).findViewById(R.id.bset_image_three);
		imageFour = (ImageView) ((Activity) context).findViewById(R.id.bset_image_four);
		imageFive = (ImageView) ((Activity) context).findViewById(R.id.bset_image_five);
		root = (RelativeLayout) ((Activity) context).findViewById(R.id.Relative_root);
	}

	@Override
	public final void applyDrawables() {
		imageOne.setImageDrawable(drawable);
		imageTwo.setImageDrawable(drawable);
		imageThree.setImageDrawable(drawable);
		imageFour.setImageDrawable(drawable);
		imageFive.setImageDrawable(drawable);
		// The root gets the second bitmap as its background, separate from the bitmap shared by
		// the images.
		root.setBackgroundDrawable(rootDrawable);
	}

	@Override
	public final HashMap getDrawableIds() {
		// Paired by index with keys, so drawableListview, the last key, maps to
		// listview_back_coolblack. The equal 13-entry order of both arrays decides every pairing.
		int[] ids = { R.drawable.setting_on_coolblack, R.drawable.pro_on_coolblack,
				R.drawable.pro_off_coolblack, R.drawable.video_coolblack,
				R.drawable.music_coolblack, R.drawable.start_off_coolblack,
				R.drawable.start_on_coolblack, R.drawable.web_coolblack,
				R.drawable.wait_coolblack, R.drawable.call3g_coolblack, R.drawable.call2g_coolblack,
				R.drawable.setting_off_coolblack, R.drawable.listview_back_coolblack };
		String[] keys = { "drawablesettingon", "drawableproon",
				"drawableprooff", "drawableVideo", "drawableMusic",
				"drawableStartOff", "drawableStartOn", "drawableWifi",
				"drawableWaittime", "drawableCall3g", "drawableCall2g",
				"drawablesettingoff", "drawableListview" };
		// A new map on each call, with Integer values and the same key set as the other theme
		// classes.
		HashMap map = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], ids[i]);
		}
		return map;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.theme_coolblack;
	}

	@Override
	public final void releaseDrawables() {
		// All five images and the root drop their drawables first, so neither bitmap is still
		// drawn after it is recycled.
		imageOne.setImageDrawable(null);
		imageTwo.setImageDrawable(null);
		imageThree.setImageDrawable(null);
		imageFour.setImageDrawable(null);
		imageFive.setImageDrawable(null);
		root.setBackgroundDrawable(null);
		((BitmapDrawable) drawable).getBitmap().recycle();
		((BitmapDrawable) rootDrawable).getBitmap().recycle();
	}

}
