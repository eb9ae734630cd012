/*
 * Turns each battery-changed broadcast into a summary made of the level percent plus, when
 * charging or full, that state's text, and puts it in the sort screen's title. The summary goes
 * both into the activity's mBatterySummary field and straight into its batterySummary view, so
 * that view must already exist when a broadcast arrives.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.priremex.batterysave.international.R;

/**
 * Writes the battery level and, while plugged in, the charging state into the screen's title.
 */
final class BatteryInfoReceiver extends BroadcastReceiver {
    final BatterySortActivity activity;

    BatteryInfoReceiver(BatterySortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Scales the raw level to a percent, e.g. level 45 of scale 50 gives 90. Integer division
        // rounds down, and a missing level reads as 0%.
        int level = intent.getIntExtra("level", 0) * 100 / intent.getIntExtra("scale", 100);
        StringBuilder summary = new StringBuilder().append(level).append('%');
        // Any other status, such as discharging or unknown, adds nothing after the percent.
        switch (intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                summary.append(' ').append(activity.getString(R.string.battery_charging));
                break;
            case BatteryManager.BATTERY_STATUS_FULL:
                summary.append(' ').append(activity.getString(R.string.battery_full));
                break;
        }
        activity.mBatterySummary = summary.toString();
        activity.batterySummary.setText(activity.mBatterySummary);
    }
}
