/*
 * Supplies the cool black look: its layout ID, a map of thirteen names to themed drawables, and
 * two decoded bitmaps, one shown in five list item image views and one painted behind the button
 * layout. The calls depend on an order: findViews runs after the layout is on the Activity,
 * initBitmapRes and findViews precede initViews, and releaseRes comes last, clearing every view
 * before recycling both bitmaps.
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

public class CoolBlackStyle implements StyleInterface {
    private ImageView iv_listview_item1;
    private ImageView iv_listview_item2;
    private ImageView iv_listview_item3;
    private ImageView iv_listview_item4;
    private ImageView iv_listview_item5;
    private Drawable drawableListViewItem;
    /**
     * This style differs from the other image-view styles only by this container, whose background
     * takes a second bitmap of its own.
     */
    private RelativeLayout layout_btn;
    private Drawable drawableLayoutBtn;
    @Override
    public void findViews(Context context) {
        // The cast needs an Activity context, and a view ID absent from the current layout leaves
        // its field null, so a later initViews would throw on it.
        iv_listview_item1 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item1);
        iv_listview_item2 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item2);
        iv_listview_item3 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item3);
        iv_listview_item4 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item4);
        iv_listview_item5 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item5);
        layout_btn = (RelativeLayout)((Activity)context).findViewById(R.id.layout_btn);
    }

    @Override
    public void initViews() {
        iv_listview_item1.setImageDrawable(drawableListViewItem);
        iv_listview_item2.setImageDrawable(drawableListViewItem);
        iv_listview_item3.setImageDrawable(drawableListViewItem);
        iv_listview_item4.setImageDrawable(drawableListViewItem);
        iv_listview_item5.setImageDrawable(drawableListViewItem);
        // The layout takes the bitmap as a background, whereas the five item views take theirs as
        // image content.
        layout_btn.setBackgroundDrawable(drawableLayoutBtn);
    }

    @Override
    public void initBitmapRes(Context context, BitmapFactory.Options options) {
        // Both bitmaps are decoded with the same caller-supplied Options, so one setting such as a
        // sample size scales them alike.
        drawableListViewItem = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.listview_item_back_coolblack,options));
        drawableLayoutBtn = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.layout_btn_back_coolblack,options));
    }

    @Override
    public HashMap<String, Integer> getBitmapRes() {
        // A fresh map comes back on each call. Its keys are the same strings used by the other
        // styles, so a caller looks up one set of names whatever style is active; "drawableWifi"
        // maps to web_coolblack.
        HashMap<String ,Integer> drawableArray = new HashMap();
        drawableArray.put("drawableCall2g", R.drawable.call2g_coolblack);
        drawableArray.put("drawableCall3g",R.drawable.call3g_coolblack);
        drawableArray.put("drawableListview",R.drawable.listview_back_coolblack);
        drawableArray.put("drawableMusic",R.drawable.music_coolblack);
        drawableArray.put("drawableStartOff",R.drawable.start_off_coolblack);
        drawableArray.put("drawableStartOn",R.drawable.start_on_coolblack);
        drawableArray.put("drawableVideo",R.drawable.video_coolblack);
        drawableArray.put("drawableWaittime",R.drawable.wait_coolblack);
        drawableArray.put("drawableWifi",R.drawable.web_coolblack);
        drawableArray.put("drawablesettingon",R.drawable.setting_on_coolblack);
        drawableArray.put("drawablesettingoff",R.drawable.setting_off_coolblack);
        drawableArray.put("drawableproon",R.drawable.pro_on_coolblack);
        drawableArray.put("drawableprooff",R.drawable.pro_off_coolblack);
        return drawableArray;
    }

    @Override
    public int getLayoutId() {
        return R.layout.theme_coolblack;
    }

    @Override
    public void releaseRes() {
        // All six views drop their drawables before the two bitmaps are recycled, so nothing on
        // screen still points at freed pixel memory. Both recycled drawables are unusable until
        // initBitmapRes decodes new ones.
        iv_listview_item1.setImageDrawable(null);
        iv_listview_item2.setImageDrawable(null);
        iv_listview_item3.setImageDrawable(null);
        iv_listview_item4.setImageDrawable(null);
        iv_listview_item5.setImageDrawable(null);
        layout_btn.setBackgroundDrawable(null);

        ((BitmapDrawable)drawableListViewItem).getBitmap().recycle();
        ((BitmapDrawable)drawableLayoutBtn).getBitmap().recycle();
    }

}
