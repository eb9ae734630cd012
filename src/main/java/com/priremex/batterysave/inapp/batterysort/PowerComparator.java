/*
 * Orders drain entries by percentage share, highest first: for example, 40 against 25 gives a
 * positive difference and returns -1, so the 40 entry goes ahead.
 */
package com.priremex.batterysave.inapp.batterysort;

import java.util.Comparator;

/**
 * 比较器
 *
 */
final class PowerComparator implements Comparator {
    final BatteryInfo info;

    PowerComparator(BatteryInfo info) {
        this.info = info;
    }

    public final int compare(Object o1, Object o2) {
        final DrainEntry e1 = (DrainEntry) o1;
        final DrainEntry e2 = (DrainEntry) o2;
        final double p1 = e1.getPercent();
        final double p2 = e2.getPercent();
        final double diff = p1 - p2;
        if (diff < 0)
            return 1;
        if (diff > 0)
            return -1;
        return 0;
    }
}
