/*
 * Supplies the game look: its layout ID, a map of thirteen names to themed drawables, and one
 * decoded bitmap shown in five list item image views. The methods share that bitmap and the view
 * fields, so order matters: findViews after the layout is set on the Activity, initBitmapRes and
 * findViews before initViews, and releaseRes last to clear the views and then recycle the bitmap.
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

public class GameStyle implements StyleInterface {
    /**
     * These view fields are filled only by findViews, and the Drawable field only by
     * initBitmapRes; initViews needs both.
     */
    private ImageView iv_listview_item1;
    private ImageView iv_listview_item2;
    private ImageView iv_listview_item3;
    private ImageView iv_listview_item4;
    private ImageView iv_listview_item5;
    private Drawable drawableListViewItem;

    @Override
    public void findViews(Context context) {
        // Any Context that is not an Activity throws on the cast, and an ID missing from the
        // layout leaves its field null.
        iv_listview_item1 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item1);
        iv_listview_item2 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item2);
        iv_listview_item3 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item3);
        iv_listview_item4 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item4);
        iv_listview_item5 = (ImageView)((Activity)context).findViewById(R.id.iv_listview_item5);
    }

    @Override
    public void initViews() {
        // One Drawable instance is set on every view, so they all draw the same decoded bitmap.
        iv_listview_item1.setImageDrawable(drawableListViewItem);
        iv_listview_item2.setImageDrawable(drawableListViewItem);
        iv_listview_item3.setImageDrawable(drawableListViewItem);
        iv_listview_item4.setImageDrawable(drawableListViewItem);
        iv_listview_item5.setImageDrawable(drawableListViewItem);
    }

    @Override
    public void initBitmapRes(Context context, BitmapFactory.Options options) {
        // Decoding follows the caller's Options, and the resulting Drawable is kept for initViews
        // and releaseRes.
        drawableListViewItem = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.listview_item_back_game,options));
    }

    @Override
    public HashMap<String, Integer> getBitmapRes() {
        // A new thirteen-entry map is returned on each call, using case-sensitive keys shared with
        // the other styles; "drawableWifi" maps to web_game.
        HashMap<String ,Integer> drawableArray = new HashMap();
        drawableArray.put("drawableCall2g", R.drawable.call2g_game);
        drawableArray.put("drawableCall3g",R.drawable.call3g_game);
        drawableArray.put("drawableListview",R.drawable.listview_back_game);
        drawableArray.put("drawableMusic",R.drawable.music_game);
        drawableArray.put("drawableStartOff",R.drawable.start_off_game);
        drawableArray.put("drawableStartOn",R.drawable.start_on_game);
        drawableArray.put("drawableVideo",R.drawable.video_game);
        drawableArray.put("drawableWaittime",R.drawable.wait_game);
        drawableArray.put("drawableWifi",R.drawable.web_game);
        drawableArray.put("drawablesettingon",R.drawable.setting_on_game);
        drawableArray.put("drawablesettingoff",R.drawable.setting_off_game);
        drawableArray.put("drawableproon",R.drawable.pro_on_game);
        drawableArray.put("drawableprooff",R.drawable.pro_off_game);
        return drawableArray;
    }

    @Override
    public int getLayoutId() {
        return R.layout.theme_game;
    }

    @Override
    public void releaseRes() {
        // Each view drops the shared drawable before its bitmap is recycled, so nothing draws
        // freed pixels. A new initBitmapRes is required before initViews can run again.
        iv_listview_item1.setImageDrawable(null);
        iv_listview_item2.setImageDrawable(null);
        iv_listview_item3.setImageDrawable(null);
        iv_listview_item4.setImageDrawable(null);
        iv_listview_item5.setImageDrawable(null);

        ((BitmapDrawable)drawableListViewItem).getBitmap().recycle();
    }
}
