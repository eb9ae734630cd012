/*
 * Receives the load-finished message (what == 1) from the loader thread; unless the activity is
 * finishing, it closes the progress dialog and hands the loaded list to the adapter.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.os.Handler;
import android.os.Message;

final class SortHandler extends Handler {
    final BatterySortActivity activity;

    SortHandler(BatterySortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    activity.adapter.setItems(activity.mList);
                }
                break;
        }
    }
}
