/*
 * Click handler that closes the battery usage screen by finishing the activity it was created
 * with.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final BatterySortActivity activity;

    CloseClickListener(BatterySortActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
