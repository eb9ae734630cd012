package com.priremex.batterysave.inapp.batterysort;

import android.content.Context;
import android.os.AggregateBatteryConsumer;
import android.os.BatteryConsumer;
import android.os.BatteryStatsManager;
import android.os.BatteryUsageStats;
import android.os.UidBatteryConsumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device's battery usage from the platform's statistics service and turns it into one
 * entry per app and per device part, by share of the total, largest first.
 */
final class BatteryInfo {

    /**
     * What an entry drains the battery through: a device part, or an app.
     */
    enum DrainType {
        IDLE, CELL, PHONE, WIFI, BLUETOOTH, SCREEN, APP, KERNEL, MEDIASERVER
    }

    /**
     * The device parts, matched by index with the platform's power components.
     */
    private static final DrainType[] partTypes = { DrainType.IDLE, DrainType.CELL, DrainType.PHONE,
            DrainType.WIFI, DrainType.BLUETOOTH, DrainType.SCREEN };

    private static final int[] partComponents = { BatteryConsumer.POWER_COMPONENT_IDLE,
            BatteryConsumer.POWER_COMPONENT_MOBILE_RADIO, BatteryConsumer.POWER_COMPONENT_PHONE,
            BatteryConsumer.POWER_COMPONENT_WIFI, BatteryConsumer.POWER_COMPONENT_BLUETOOTH,
            BatteryConsumer.POWER_COMPONENT_SCREEN };

    private final Context context;

    /**
     * Entries below this share of the total (0.01 is 1%) are left out.
     */
    private double minPercentOfTotal;

    BatteryInfo(Context context) {
        this.context = context;
    }

    final void setMinPercentOfTotal(double minPercentOfTotal) {
        this.minPercentOfTotal = minPercentOfTotal;
    }

    /**
     * Runs off the UI thread. Uid 0 is the kernel; an app is named by the first package of its
     * uid.
     */
    final List getBatteryStats() {
        BatteryUsageStats stats = ((BatteryStatsManager) context
                .getSystemService(Context.BATTERY_STATS_SERVICE)).getBatteryUsageStats();
        List entries = new ArrayList();
        for (UidBatteryConsumer consumer : stats.getUidBatteryConsumers()) {
            double[] power = { consumer.getConsumedPower() };
            String[] packages = context.getPackageManager().getPackagesForUid(consumer.getUid());
            if (packages != null) {
                entries.add(new DrainEntry(context, packages[0], power[0]));
            } else {
                entries.add(new DrainEntry(context, consumer.getUid() == 0 ? DrainType.KERNEL : DrainType.APP,
                        null, power));
            }
        }
        AggregateBatteryConsumer device = stats
                .getAggregateBatteryConsumer(BatteryUsageStats.AGGREGATE_BATTERY_CONSUMER_SCOPE_DEVICE);
        for (int i = 0; i < partTypes.length; i++) {
            entries.add(new DrainEntry(context, partTypes[i], null,
                    new double[] { device.getConsumedPower(partComponents[i]) }));
        }
        double total = 0;
        for (int i = 0; i < entries.size(); i++) {
            total += ((DrainEntry) entries.get(i)).getPower();
        }
        List result = new ArrayList();
        for (int i = 0; i < entries.size(); i++) {
            DrainEntry entry = (DrainEntry) entries.get(i);
            if (total > 0 && entry.getPower() / total >= minPercentOfTotal) {
                entry.setPercent(entry.getPower() * 100 / total);
                result.add(entry);
            }
        }
        Collections.sort(result, new PowerComparator(this));
        return result;
    }
}
