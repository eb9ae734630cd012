/*
 * Button that on each layout pass records its on-screen position in location and its own width and
 * height in size, overwriting both arrays in place.
 */
package com.priremex.batterysave.international.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * CustomSettingButton
 *
 * 
 */
public class CustomSettingButton extends Button {

    private int[] location = new int[2];
    private int[] size = new int[2];
    private LayoutListener listener;

    public CustomSettingButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomSettingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSettingButton(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // getLocationOnScreen fills location with x then y in screen pixels; calling it after
        // super.onLayout uses the newly assigned bounds.
        this.getLocationOnScreen(location);
        size[0] = this.getWidth();
        size[1] = this.getHeight();

        if (listener != null) {
            // LayoutListener 没有回调方法，这里不做任何事
        }
    }

}
