/*
 * Supplies the wood theme: a layout id, a key-to-resource map, and two decoded bitmaps. One bitmap
 * is shared by five list-item image views and the other is the background of a button container.
 * findViews on an Activity showing this layout, then initBitmapRes, must come before initViews.
 * releaseRes detaches both drawables before recycling their bitmaps, so it needs all three earlier
 * calls to have run.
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

public class WoodStyle implements StyleInterface{

	/**
	 * Both drawables are created by initBitmapRes, and their bitmaps are recycled by releaseRes.
	 */
	private Drawable drawableListViewItem;
	private Drawable drawableLayoutBtn;
	
	private ImageView iv_listview_item1;
	private ImageView iv_listview_item2;
	private ImageView iv_listview_item3;
	private ImageView iv_listview_item4;
	private ImageView iv_listview_item5;
	private RelativeLayout layout_btn;
	
	@Override
	public void findViews(Context context) {
		iv_listview_item1 = (ImageView) ((Activity)context).findViewById(R.id.iv_listview_item1);
		iv_listview_item2 = (ImageView) ((Activity)context).findViewById(R.id.iv_listview_item2);
		iv_listview_item3 = (ImageView) ((Activity)context).findViewById(R.id.iv_listview_item3);
		iv_listview_item4 = (ImageView) ((Activity)context).findViewById(R.id.iv_listview_item4);
		iv_listview_item5 = (ImageView) ((Activity)context).findViewById(R.id.iv_listview_item5);
		// The cast throws if the found view is not a RelativeLayout; a missing id yields null, and
		// initViews and releaseRes then throw.
		layout_btn = (RelativeLayout) ((Activity)context).findViewById(R.id.layout_btn);
	}

	@Override
	public void initViews() {
		iv_listview_item1.setImageDrawable(drawableListViewItem);
		iv_listview_item2.setImageDrawable(drawableListViewItem);
		iv_listview_item3.setImageDrawable(drawableListViewItem);
		iv_listview_item4.setImageDrawable(drawableListViewItem);
		iv_listview_item5.setImageDrawable(drawableListViewItem);
		// This drawable is a background rather than an image, so releaseRes clears it with
		// setBackgroundDrawable(null).
		layout_btn.setBackgroundDrawable(drawableLayoutBtn);
	}

	@Override
	public void initBitmapRes(Context context, BitmapFactory.Options options) {
		drawableListViewItem = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.drawable.listview_item_back_wood, options));
		// Each call decodes new bitmaps with the caller's options and replaces both fields.
		drawableLayoutBtn = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), R.drawable.layout_btn_back_wood, options));
	}

	@Override
	public HashMap<String, Integer> getBitmapRes() {
		// The map has twelve entries. Unlike the simple-blue map it has no "drawableWifi" key, so
		// looking up DRAWABLEWIFI here returns null.
		HashMap<String, Integer> res = new HashMap<String, Integer>();
		res.put("drawableCall2g", R.drawable.call2g_wood);
		res.put("drawableCall3g", R.drawable.call3g_wood);
		res.put("drawableListview", R.drawable.listview_back_wood);
		res.put("drawableMusic", R.drawable.music_wood);
		res.put("drawableStartOff", R.drawable.start_off_wood);
		res.put("drawableStartOn", R.drawable.start_on_wood);
		res.put("drawableVideo", R.drawable.video_wood);
		res.put("drawableWaittime", R.drawable.wait_wood);
		res.put("drawablesettingon", R.drawable.setting_on_wood);
		res.put("drawablesettingoff", R.drawable.setting_off_wood);
		res.put("drawableproon", R.drawable.pro_on_wood);
		res.put("drawableprooff", R.drawable.pro_off_wood);
		return res;
	}

	@Override
	public int getLayoutId() {
		return R.layout.theme_wood;
	}

	@Override
	public void releaseRes() {
		iv_listview_item1.setImageDrawable(null);
		iv_listview_item2.setImageDrawable(null);
		iv_listview_item3.setImageDrawable(null);
		iv_listview_item4.setImageDrawable(null);
		iv_listview_item5.setImageDrawable(null);
		// Both views are detached before either bitmap is recycled, since drawing a recycled
		// bitmap throws.
		layout_btn.setBackgroundDrawable(null);
		
		((BitmapDrawable)drawableListViewItem).getBitmap().recycle();
		((BitmapDrawable)drawableLayoutBtn).getBitmap().recycle();
		
	}

}
