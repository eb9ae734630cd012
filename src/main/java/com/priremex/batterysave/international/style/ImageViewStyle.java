/*
 * BatteryStyle implementation with a fixed call order. The Activity must already show the layout
 * from getLayoutId when bindViews looks up the views. loadDrawables and bindViews must both run
 * before applyDrawables. releaseDrawables recycles the bitmaps, so applying again needs a fresh
 * loadDrawables.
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

/**
 * BatterySaver界面样式。
 * <p>
 * 界面由一个RelativeLayout和5个ImageView组成，每个ImageView的图片均相同。
 * RelativeLayout使用背景图片。
 */
public class ImageViewStyle implements BatteryStyle {

	private ImageView iconFirst, iconSecond, iconThird, iconFourth, iconFifth;
	private RelativeLayout rootLayout;

	private Drawable backgroundDrawable, iconDrawable;// 界面元素：背景图片，图标

	@Override
	public final void bindViews(Context context) {
		// The context must be an Activity whose content view holds these ids; otherwise
		// findViewById returns null and the later set calls would fail on it.
		iconFirst = (ImageView) ((Activity) context)
				.findViewById(R.id.batteryStatStyleImageviewIconFirst);
		iconSecond = (ImageView) ((Activity) context)
				.findViewById(R.id.batteryStatStyleImageviewIconSecond);
		iconThird = (ImageView) ((Activity) context)
				.findViewById(R.id.batteryStatStyleImageviewIconThird);
		iconFourth = (ImageView) ((Activity) context)
				.findViewById(R.id.batteryStatStyleImageviewIconFourth);
		iconFifth = (ImageView) ((Activity) context)
				.findViewById(R.id.batteryStatStyleImageviewIconFifth);
		rootLayout = (RelativeLayout) ((Activity) context)
				.findViewById(R.id.ImageViewStyleRootLayout);
	}

	@Override
	public final void applyDrawables() {
		iconFirst.setImageDrawable(iconDrawable);
		iconSecond.setImageDrawable(iconDrawable);
		iconThird.setImageDrawable(iconDrawable);
		iconFourth.setImageDrawable(iconDrawable);
		iconFifth.setImageDrawable(iconDrawable);

		rootLayout.setBackgroundDrawable(backgroundDrawable);
	}

	@Override
	public final void loadDrawables(Context context, BitmapFactory.Options options) {
		// One icon drawable, and so one bitmap, is shared by all five views. The caller's options
		// decide the density scaling.
		iconDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.big_green, options));
		backgroundDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
				context.getResources(), R.drawable.background, options));
	}

	@Override
	public final HashMap getDrawableIds() {
		// A raw map from string key names to autoboxed Integer drawable resource ids.
		HashMap ids = new HashMap();
		ids.put("drawableCall2g", R.drawable.call_2g);
		ids.put("drawableCall3g", R.drawable.call_3g);
		ids.put("drawableListview", R.drawable.listview_bg_selector);
		ids.put("drawableMusic", R.drawable.music);
		ids.put("drawableStartOff", R.drawable.startoff);
		ids.put("drawableStartOn", R.drawable.starton);
		ids.put("drawableVideo", R.drawable.video);
		ids.put("drawableWaittime", R.drawable.waittime);
		ids.put("drawableWifi", R.drawable.web_wood);

		int settingon = R.drawable.setting_on_wood;
		ids.put("drawablesettingon", settingon);
		ids.put("drawablesettingoff", R.drawable.setting_off);
		ids.put("drawableproon", R.drawable.setting_pro_on_selector);
		ids.put("drawableprooff", R.drawable.setting_pro_off_selector);
		return ids;
	}

	@Override
	public final int getLayoutId() {
		return R.layout.batterystat_style_imageview;
	}

	@Override
	public final void releaseDrawables() {
		// The views are cleared before recycling, so none keeps a drawable whose bitmap has been
		// freed. Both bitmaps come from loadDrawables, so it must have run first.
		iconFirst.setImageDrawable(null);
		iconSecond.setImageDrawable(null);
		iconThird.setImageDrawable(null);
		iconFourth.setImageDrawable(null);
		iconFifth.setImageDrawable(null);
		rootLayout.setBackgroundDrawable(null);

		((BitmapDrawable) iconDrawable).getBitmap().recycle();
		((BitmapDrawable) backgroundDrawable).getBitmap().recycle();
	}
}
