/*
 * Background loader: it stores the drain list on the activity first, then sends message 1, so the
 * handler reads the new list.
 */
package com.priremex.batterysave.inapp.batterysort;

final class StatsLoaderThread extends Thread {
    final BatterySortActivity activity;

    StatsLoaderThread(BatterySortActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(){
        // 获取耗电列表信息
        activity.mList = activity.info.getBatteryStats();
        activity.mHandler.sendEmptyMessage(1);
    }
}
