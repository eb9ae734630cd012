/*
 * Supplies the camouflage look for a screen: its layout ID, a map of thirteen names to themed
 * drawables, and one decoded background bitmap shown in five list item image views. The calls
 * depend on an order: findViews runs once the layout is on the Activity, initBitmapRes and
 * findViews both run before initViews, and releaseRes comes last because it clears the views and
 * recycles the shared bitmap.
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

public class CamouflageStyle implements StyleInterface {
    /**
     * These five views stay null until findViews runs, so calling initViews or releaseRes before
     * it throws a NullPointerException.
     */
    private ImageView iv_listview_item1;
    private ImageView iv_listview_item2;
    private ImageView iv_listview_item3;
    private ImageView iv_listview_item4;
    private ImageView iv_listview_item5;
    private Drawable drawableListViewItem;

    @Override
    public void findViews(Context context) {
        // The Context is cast to Activity, so any other context throws ClassCastException, and
        // findViewById returns null when the current layout lacks the ID.
        iv_listview_item1 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item1);
        iv_listview_item2 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item2);
        iv_listview_item3 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item3);
        iv_listview_item4 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item4);
        iv_listview_item5 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item5);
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
        // The caller's Options control how the bitmap is decoded, scaling for example. The result
        // is the single Drawable that all five views reuse.
        drawableListViewItem = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.listview_item_back_camouflage,options));
    }

    @Override
    public HashMap<String, Integer> getBitmapRes() {
        // A new map is built on every call, keyed by case-sensitive names that callers must match
        // exactly; "drawableWifi", for instance, returns web_camouflage.
        HashMap<String ,Integer> drawableArray = new HashMap();
        drawableArray.put("drawableCall2g", R.drawable.call2g_camouflage);
        drawableArray.put("drawableCall3g",R.drawable.call3g_camouflage);
        drawableArray.put("drawableListview",R.drawable.listview_back_camouflage);
        drawableArray.put("drawableMusic",R.drawable.music_camouflage);
        drawableArray.put("drawableStartOff",R.drawable.start_off_camouflage);
        drawableArray.put("drawableStartOn",R.drawable.start_on_camouflage);
        drawableArray.put("drawableVideo",R.drawable.video_camouflage);
        drawableArray.put("drawableWaittime",R.drawable.wait_camouflage);
        drawableArray.put("drawableWifi",R.drawable.web_camouflage);
        drawableArray.put("drawablesettingon",R.drawable.setting_on_camouflage);
        drawableArray.put("drawablesettingoff",R.drawable.setting_off_camouflage);
        drawableArray.put("drawableproon",R.drawable.pro_on_camouflage);
        drawableArray.put("drawableprooff",R.drawable.pro_off_camouflage);
        return drawableArray;
    }

    @Override
    public int getLayoutId() {
        return R.layout.theme_camouflage;
    }

    @Override
    public void releaseRes() {
        // Every view is detached from the shared drawable before its bitmap is recycled, so none
        // of them draws a recycled bitmap. After this, initBitmapRes must run again before
        // initViews.
        iv_listview_item1.setImageDrawable(null);
        iv_listview_item2.setImageDrawable(null);
        iv_listview_item3.setImageDrawable(null);
        iv_listview_item4.setImageDrawable(null);
        iv_listview_item5.setImageDrawable(null);

        ((BitmapDrawable)drawableListViewItem).getBitmap().recycle();
    }
}
