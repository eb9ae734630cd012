/*
 * Applies one theme to a screen. It decodes one row bitmap, shares it among five ImageViews, and
 * exposes a layout id plus a map from fixed keys to drawable ids. Call loadDrawables and bindViews
 * first, then applyDrawables, and releaseDrawables last. After release the bitmap is recycled, so
 * apply needs another load first.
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

public class ImageThemeH implements BatteryStyle {

	private ImageView imageOne;
	private ImageView imageTwo;
	private ImageView imageThree;
	private ImageView imageFour;
	private ImageView imageFive;

	private Drawable drawable;

	@Override
	public final void loadDrawables(Context context,
			BitmapFactory.Options options) {
		// The caller's decode options are honored, and one BitmapDrawable instance backs all five
		// images.
		drawable = new BitmapDrawable(BitmapFactory.decodeResource(context
				.getResources(), R.drawable.listview_item_back_game, options));
	}

	@Override
	public final void bindViews(Context context) {
		// The context must be an Activity already showing a layout with these ids, or the cast
		// fails or the fields stay null.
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
		// Parallel to keys below, so index 3 pairs drawableVideo with video_game. Both arrays hold
		// 13 entries, and the loop relies on that equal length.
		int[] ids = { R.drawable.setting_on_game, R.drawable.pro_on_game,
				R.drawable.pro_off_game, R.drawable.video_game,
				R.drawable.music_game, R.drawable.start_off_game,
				R.drawable.start_on_game, R.drawable.web_game,
				R.drawable.wait_game, R.drawable.call3g_game, R.drawable.call2g_game,
				R.drawable.setting_off_game, R.drawable.listview_back_game };
		String[] keys = { "drawablesettingon", "drawableproon",
				"drawableprooff", "drawableVideo", "drawableMusic",
				"drawableStartOff", "drawableStartOn", "drawableWifi",
				"drawableWaittime", "drawableCall3g", "drawableCall2g",
				"drawablesettingoff", "drawableListview" };
		// Built anew on each call with Integer values; the keys match those of the other theme
		// classes, so callers can look up any theme the same way.
		HashMap map = new HashMap();
		for (int i = 0; i < keys.length; i++) {
			map.put(keys[i], ids[i]);
		}
		return map;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.theme_game;
	}

	@Override
	public final void releaseDrawables() {
		// Views release the drawable before its bitmap is recycled, so none draws recycled memory.
		imageOne.setImageDrawable(null);
		imageTwo.setImageDrawable(null);
		imageThree.setImageDrawable(null);
		imageFour.setImageDrawable(null);
		imageFive.setImageDrawable(null);
		((BitmapDrawable) drawable).getBitmap().recycle();
	}

}
