/*
 * Supplies the cowboy look: its layout ID, a map of thirteen names to themed drawables, and one
 * decoded bitmap shared by five list item image views. Set-up depends on order: the layout must be
 * on the Activity before findViews, initViews needs both findViews and initBitmapRes done, and
 * releaseRes comes last because it empties the views and recycles the bitmap.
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

public class CowboyStyle implements StyleInterface {
    /**
     * These fields are null until findViews fills them, and they are only as valid as the Activity
     * layout they were found in.
     */
    private ImageView iv_listview_item1;
    private ImageView iv_listview_item2;
    private ImageView iv_listview_item3;
    private ImageView iv_listview_item4;
    private ImageView iv_listview_item5;
    private Drawable drawableListViewItem;

    @Override
    public void findViews(Context context) {
        // Casting the Context to Activity fails with ClassCastException for any other context, and
        // a missing view ID yields null.
        iv_listview_item1 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item1);
        iv_listview_item2 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item2);
        iv_listview_item3 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item3);
        iv_listview_item4 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item4);
        iv_listview_item5 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item5);
    }

    @Override
    public void initViews() {
        // All five views share one Drawable instance, so a single decoded bitmap serves every row.
        iv_listview_item1.setImageDrawable(drawableListViewItem);
        iv_listview_item2.setImageDrawable(drawableListViewItem);
        iv_listview_item3.setImageDrawable(drawableListViewItem);
        iv_listview_item4.setImageDrawable(drawableListViewItem);
        iv_listview_item5.setImageDrawable(drawableListViewItem);
    }

    @Override
    public void initBitmapRes(Context context, BitmapFactory.Options options) {
        // The Options passed in decide decoding, such as scaling, and the single Drawable produced
        // here is what initViews hands to every view.
        drawableListViewItem = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.listview_item_back_cowboy,options));
    }

    @Override
    public HashMap<String, Integer>  getBitmapRes() {
        // Each call builds a new map of thirteen entries under case-sensitive keys; "drawableWifi"
        // resolves to web_cowboy.
        HashMap<String ,Integer> drawableArray = new HashMap();
        drawableArray.put("drawableCall2g", R.drawable.call2g_cowboy);
        drawableArray.put("drawableCall3g",R.drawable.call3g_cowboy);
        drawableArray.put("drawableListview",R.drawable.listview_back_cowboy);
        drawableArray.put("drawableMusic",R.drawable.music_cowboy);
        drawableArray.put("drawableStartOff",R.drawable.start_off_cowboy);
        drawableArray.put("drawableStartOn",R.drawable.start_on_cowboy);
        drawableArray.put("drawableVideo",R.drawable.video_cowboy);
        drawableArray.put("drawableWaittime",R.drawable.wait_cowboy);
        drawableArray.put("drawableWifi",R.drawable.web_cowboy);
        drawableArray.put("drawablesettingon",R.drawable.setting_on_cowboy);
        drawableArray.put("drawablesettingoff",R.drawable.setting_off_cowboy);
        drawableArray.put("drawableproon",R.drawable.pro_on_cowboy);
        drawableArray.put("drawableprooff",R.drawable.pro_off_cowboy);
        return drawableArray;
    }

    @Override
    public int getLayoutId() {
        return R.layout.theme_cowboy;
    }

    @Override
    public void releaseRes() {
        // Views are cleared before the shared bitmap is recycled so that none of them draws it
        // afterwards. A later initViews needs a fresh initBitmapRes first.
        iv_listview_item1.setImageDrawable(null);
        iv_listview_item2.setImageDrawable(null);
        iv_listview_item3.setImageDrawable(null);
        iv_listview_item4.setImageDrawable(null);
        iv_listview_item5.setImageDrawable(null);

        ((BitmapDrawable)drawableListViewItem).getBitmap().recycle();
    }
}
