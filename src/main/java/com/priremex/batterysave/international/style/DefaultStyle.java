/*
 * Shared base for the default-colour looks: it decodes one list item background, paints it behind
 * six LinearLayout rows, and supplies the default map of names to drawables. getLayoutId is left
 * to subclasses, and each subclass shown only overrides that. The call order is the same as for
 * the other styles: initBitmapRes and findViews before initViews, and releaseRes last.
 */
package com.priremex.batterysave.international.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.priremex.batterysave.international.R;

import java.util.HashMap;

public abstract class DefaultStyle implements StyleInterface {
    /**
     * Unlike the image-view styles, these six rows take the bitmap as a background. They are found
     * by the IDs layout_listviewitem1 to layout_listviewitem6.
     */
    private LinearLayout layout_listview_item1;
    private LinearLayout layout_listview_item2;
    private LinearLayout layout_listview_item3;
    private LinearLayout layout_listview_item4;
    private LinearLayout layout_listview_item5;
    private LinearLayout layout_listview_item6;
    private Drawable drawableListViewItem;

    public void initBitmapRes(Context context, BitmapFactory.Options options){
        // One decode, driven by the caller's Options, produces the Drawable that all six rows
        // reuse.
        drawableListViewItem = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.listview_item_back_default,options));
    }

    public void findViews(Context context){
        // The Context must be an Activity whose layout holds all six IDs; otherwise the cast
        // throws or a field stays null and initViews fails on it.
        layout_listview_item1 = (LinearLayout)((Activity)context).findViewById(R.id.layout_listviewitem1);
        layout_listview_item2 = (LinearLayout)((Activity)context).findViewById(R.id.layout_listviewitem2);
        layout_listview_item3 = (LinearLayout)((Activity)context).findViewById(R.id.layout_listviewitem3);
        layout_listview_item4 = (LinearLayout)((Activity)context).findViewById(R.id.layout_listviewitem4);
        layout_listview_item5 = (LinearLayout)((Activity)context).findViewById(R.id.layout_listviewitem5);
        layout_listview_item6 = (LinearLayout)((Activity)context).findViewById(R.id.layout_listviewitem6);
    }

    public void initViews(){
        // The same Drawable instance backs every row, so recycling its bitmap affects all six at
        // once.
        layout_listview_item1.setBackgroundDrawable(drawableListViewItem);
        layout_listview_item2.setBackgroundDrawable(drawableListViewItem);
        layout_listview_item3.setBackgroundDrawable(drawableListViewItem);
        layout_listview_item4.setBackgroundDrawable(drawableListViewItem);
        layout_listview_item5.setBackgroundDrawable(drawableListViewItem);
        layout_listview_item6.setBackgroundDrawable(drawableListViewItem);
    }

    @Override
    public HashMap<String, Integer> getBitmapRes() {
        // The keys match those of the other styles, so callers use one set of names; the pro
        // images here come from pro_on_def and pro_off_def, and "drawableWifi" maps to
        // web_default.
        HashMap<String ,Integer> drawableArray = new HashMap();
        drawableArray.put("drawableCall2g",R.drawable.call2g_default);
        drawableArray.put("drawableCall3g",R.drawable.call3g_default);
        drawableArray.put("drawableListview",R.drawable.listview_back_default);
        drawableArray.put("drawableMusic",R.drawable.music_default);
        drawableArray.put("drawableStartOff",R.drawable.start_off_default);
        drawableArray.put("drawableStartOn",R.drawable.start_on_default);
        drawableArray.put("drawableVideo",R.drawable.video_default);
        drawableArray.put("drawableWaittime",R.drawable.wait_default);
        drawableArray.put("drawableWifi",R.drawable.web_default);
        drawableArray.put("drawablesettingoff",R.drawable.setting_off_default);
        drawableArray.put("drawablesettingon",R.drawable.setting_on_default);
        drawableArray.put("drawableproon",R.drawable.pro_on_def);
        drawableArray.put("drawableprooff",R.drawable.pro_off_def);
        return drawableArray;
    }

    public void releaseRes(){
        // All six backgrounds are cleared before the shared bitmap is recycled, so no row keeps
        // drawing a recycled bitmap. initBitmapRes must run again before any later initViews.
        layout_listview_item1.setBackgroundDrawable(null);
        layout_listview_item2.setBackgroundDrawable(null);
        layout_listview_item3.setBackgroundDrawable(null);
        layout_listview_item4.setBackgroundDrawable(null);
        layout_listview_item5.setBackgroundDrawable(null);
        layout_listview_item6.setBackgroundDrawable(null);

        ((BitmapDrawable)drawableListViewItem).getBitmap().recycle();
    }
}
