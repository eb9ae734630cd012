/*
 * Supplies the simple-blue theme: a layout id, a map from drawable keys to resource ids, and one
 * decoded bitmap shown in five list-item image views. The calls must run in order: findViews
 * against an Activity whose content already holds the five views, then initBitmapRes to decode the
 * bitmap, and only then initViews to assign it. releaseRes undoes initViews and frees the bitmap,
 * so it needs both earlier steps to have run.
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

public class SimpleBlueStyle implements StyleInterface {

	/**
	 * One drawable is shared by all five list-item views. It is created in initBitmapRes and its
	 * bitmap is recycled in releaseRes, so it cannot be reused after release.
	 */
	private Drawable drawableListViewItem;

	private ImageView iv_listview_item1;
	private ImageView iv_listview_item2;
	private ImageView iv_listview_item3;
	private ImageView iv_listview_item4;
	private ImageView iv_listview_item5;

	@Override
	public void findViews(Context context) {
		// The cast throws ClassCastException unless context is an Activity. findViewById returns
		// null for an id missing from the current content, which would make initViews and
		// releaseRes throw.
		iv_listview_item1 = (ImageView) ((Activity) context).findViewById(R.id.iv_listview_item1);
		iv_listview_item2 = (ImageView) ((Activity) context).findViewById(R.id.iv_listview_item2);
		iv_listview_item3 = (ImageView) ((Activity) context).findViewById(R.id.iv_listview_item3);
		iv_listview_item4 = (ImageView) ((Activity) context).findViewById(R.id.iv_listview_item4);
		iv_listview_item5 = (ImageView) ((Activity) context).findViewById(R.id.iv_listview_item5);
	}

	@Override
	public void initViews() {
		iv_listview_item1.setImageDrawable(drawableListViewItem);
		iv_listview_item2.setImageDrawable(drawableListViewItem);
		iv_listview_item3.setImageDrawable(drawableListViewItem);
		iv_listview_item4.setImageDrawable(drawableListViewItem);
		iv_listview_item5.setImageDrawable(drawableListViewItem);

	}

	@Override
	public void initBitmapRes(Context context, BitmapFactory.Options options) {
		// Decoding with the caller's options lets the caller choose sampling and bitmap config;
		// the same instance is then handed to all five views.
		drawableListViewItem = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.drawable.listview_item_back_simpleblue, options));
	}

	@Override
	public HashMap<String, Integer> getBitmapRes() {
		// Each call builds a new map with one entry for each of the 13 key constants in
		// StyleInterface, so callers may change it freely.
		HashMap<String, Integer> res = new HashMap<String, Integer>();
		res.put("drawableCall2g", R.drawable.call2g_simpleblue);
		res.put("drawableCall3g", R.drawable.call3g_simpleblue);
		res.put("drawableListview", R.drawable.listview_back_simpleblue);
		res.put("drawableMusic", R.drawable.music_simpleblue);
		res.put("drawableStartOff", R.drawable.start_off_simpleblue);
		res.put("drawableStartOn", R.drawable.start_on_simpleblue);
		res.put("drawableVideo", R.drawable.video_simpleblue);
		res.put("drawableWaittime", R.drawable.wait_simpleblue);
		res.put("drawableWifi", R.drawable.web_simpleblue);
		res.put("drawablesettingon", R.drawable.setting_on_simpleblue);
		res.put("drawablesettingoff", R.drawable.setting_off_simpleblue);
		res.put("drawableproon", R.drawable.pro_on_simpleblue);
		res.put("drawableprooff", R.drawable.pro_off_simpleblue);
		return res;
	}

	@Override
	public int getLayoutId() {
		return R.layout.theme_simpleblue;
	}

	@Override
	public void releaseRes() {
		// Views are cleared before the bitmap is recycled, because a view still drawing a recycled
		// bitmap throws.
		iv_listview_item1.setImageDrawable(null);
		iv_listview_item2.setImageDrawable(null);
		iv_listview_item3.setImageDrawable(null);
		iv_listview_item4.setImageDrawable(null);
		iv_listview_item5.setImageDrawable(null);

		((BitmapDrawable) drawableListViewItem).getBitmap().recycle();
	}

}
