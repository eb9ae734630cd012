/*
 * Holds one list row's child views, which are looked up once when the row is inflated and kept in
 * its tag for reuse.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 电池行视图
 */
final class ViewHolder {

    ImageView icon;

    ProgressBar progressBar;

    TextView titleView;

    TextView powerView;

    final BatterySortActivity activity;

    ViewHolder(BatterySortActivity activity) {
        this.activity = activity;
    }
}
