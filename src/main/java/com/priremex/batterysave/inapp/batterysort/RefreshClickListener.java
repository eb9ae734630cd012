/*
 * Click handler that reloads battery statistics by calling the activity's getBatteryStats each
 * time its view is clicked.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

    final BatterySortActivity activity;

    RefreshClickListener(BatterySortActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.getBatteryStats();
    }
}
