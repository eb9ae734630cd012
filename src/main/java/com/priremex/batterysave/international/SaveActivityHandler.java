/*
 * Handles two messages for BatterySaveActivity: 0 applies the activity's brightness ratio to the
 * window, and 1 turns the info buffers into a string array and opens CustomSaveDetail with it
 * under the detail key.
 */
package com.priremex.batterysave.international;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * The handler on main activity.
 */
final class SaveActivityHandler extends Handler {

    /**
     * the activity context.
     */
    final BatterySaveActivity activity;

    /**
     * create the handler.
     * @param activity1 the activity.
     */
    SaveActivityHandler(final BatterySaveActivity activity1) {
        this.activity = activity1;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch(msg.what) {
        case 0:
            CustomSaveOperate.setWindowBrightness(activity, activity.ratio);
            break;
        case 1:
            //begin detail activity.
            if (activity.infoBuffers == null || activity.infoBuffers.length == 0) {
                // With no buffers the message is ignored and no detail screen opens.
                return;
            }
            final Intent intent = new Intent(activity, CustomSaveDetail.class);
            final String[] info = new String[activity.infoBuffers.length];
            // One string per buffer, in buffer order, so the detail screen gets results in the
            // order they were recorded.
            for (int i = 0; i < activity.infoBuffers.length; i++) {
                info[i] = activity.infoBuffers[i].toString();
            }
            final Bundle bundle = new Bundle();
            bundle.putStringArray("detail", info);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            break;
        default:
        }
    }
}
