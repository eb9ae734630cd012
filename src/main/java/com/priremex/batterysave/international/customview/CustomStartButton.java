package com.priremex.batterysave.international.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The start button of the oldest main screen: like CustomSettingButton, it records its place and
 * size after each layout.
 */
public class CustomStartButton extends CustomSettingButton {

    public CustomStartButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomStartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomStartButton(Context context) {
        super(context);
    }
}
