/*
 * Animates the activity's indicator on each frame message by swapping its icon and applying any
 * stored offsets as layout margins.
 */
package com.priremex.batterysave.international;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

final class ModifyImageHandler extends Handler {

	/**
     * related activity.
     */
    final BatterySaveActivityModify activity;

    /**
     * creat the handler.
     * @param activity1 the activity.
     */
    ModifyImageHandler(final BatterySaveActivityModify activity1) {
        this.activity = activity1;
    }
    
    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // Frame numbers divisible by 3 show the main icon and the rest show the alternate, e.g.
        // frames 3, 4 and 5 give main, alt, alt.
        if (msg.what % 3 == 0) {
            activity.indicator.setImageResource(activity.indicatorIcon);
        } else {
        	activity.indicator.setImageResource(activity.indicatorIconAlt);
        }
        // New layout params are set only when an offset is non-zero, and they replace any existing
        // params.
        if (activity.yOffset != 0 || activity.xOffset != 0) {
            final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.topMargin = activity.yOffset;
            param.leftMargin = activity.xOffset;
            activity.indicator.setLayoutParams(param);
        }
    }
}
