/*
 * Represents one battery drain row: a system category, a UID taken from battery statistics, or a
 * named package. The UID constructor looks up the packages that share the UID and picks a label,
 * icon and package name, then caches them in a per-entry map keyed by the UID as text. The package
 * constructor loads the label and icon directly from the application info. Power comes from the
 * first element of the values array, and the percentage share is set later through setPercent.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.BatteryStats;

import com.priremex.batterysave.inapp.batterysort.BatteryInfo.DrainType;

import java.util.HashMap;

/**
 * 条目信息
 */
final class DrainEntry implements Comparable {

    /**
     * 上下文
     */
    private final Context context;

    /**
     * 耗电量
     */
    private double[] powerValues;

    double totalPower;

    /**
     * 耗电比
     */
    private double percent;

    /**
     * Absolute drain; compareTo orders entries by this value, largest first.
     */
    private double power;

    private DrainType drainType;

    private BatteryStats.Uid uidStats;

    private String packageName;

    private String label;

    private Drawable icon;

    long wakeTime;

    long cpuTime;

    public final double getPower() {
        return power;
    }

    public final void setPower(double value) {
        power = value;
    }

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable i) {
        icon = i;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String l) {
        label = l;
    }

    public final DrainType getDrainType() {
        return drainType;
    }

    public final void setPercent(double p) {
        percent = p;
    }

    public final double getPercent() {
        return percent;
    }

    long wifiTime;

    long phoneTime;

    long screenTime;

    long bluetoothTime;

    long idleTime;

    long foregroundTime;

    /**
     * values may be null, which leaves power at 0; otherwise only values[0] is read.
     */
    public DrainEntry(Context context, DrainType type, BatteryStats.Uid uid, double[] values) {
        this.context = context;
        powerValues = values;
        drainType = type;
        if (values != null) {
            power = values[0];
        }
        uidStats = uid;
        // Entries without a UID keep the type passed in and get no label here, so DrainAdapter
        // names them by type.
        if (uid != null) {
            final int userId = uid.getUid();
            final String uidString = Integer.toString(userId);
            // Reuses the cached label, icon and package name when this UID was already resolved
            // into uidMap.
            if (uidMap.containsKey(uidString)) {
                final UidInfo uidInfo = (UidInfo) uidMap.get(uidString);
                packageName = uidInfo.packageName;
                label = uidInfo.label;
                icon = uidInfo.icon;
            } else {
                final String[] packages = this.context.getPackageManager().getPackagesForUid(userId);
                // No package owns the UID: UID 0 becomes kernel drain, and in other cases the
                // given type is kept and no label is set.
                if (packages == null) {
                    if (userId == 0) {
                        drainType = DrainType.KERNEL;
                    } else if ("mediaserver".equals(label)) {
                        drainType = DrainType.MEDIASERVER;
                    }
                } else {
                    loadUidInfo();
                }
            }
        }
    }

    public DrainEntry(Context context, String packageName, double value) {
        this.context = context;
        power = value;
        // An entry built from a package name is always typed as app drain; if the package is not
        // installed, its label and icon stay null.
        drainType = DrainType.APP;
        final PackageManager pm = this.context.getPackageManager();
        try {
            final ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            icon = info.loadIcon(pm);
            label = info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves display data for uidStats. The first package with an icon supplies packageName and
     * icon, while packageLabels gathers application labels in package order.
     */
    private void loadUidInfo() {
        final PackageManager pm = context.getPackageManager();
        final int userId = uidStats.getUid();
        final Drawable defaultActor = pm.getDefaultActivityIcon();
        final String[] packages = pm.getPackagesForUid(userId);
        if (packages != null) {
            final String[] packageLabels = new String[packages.length];
            // Package names are copied in first, so any package whose label is not loaded still
            // shows its name.
            System.arraycopy(packages, 0, packageLabels, 0, packages.length);
            // 只要第一个
            for (int i = 0; i < packageLabels.length; i++) {
                try {
                    final ApplicationInfo ai = pm.getApplicationInfo(packageLabels[i], 0);
                    final CharSequence label = ai.loadLabel(pm);
                    if (label != null) {
                        packageLabels[i] = label.toString();
                    }
                    if (ai.icon != 0) {
                        packageName = packages[i];
                        icon = ai.loadIcon(pm);
                        break;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // Nothing much we can do
                }
            }
            // If no package provided an icon, the system default activity icon is used.
            if (icon == null) {
                icon = defaultActor;
            }
            // With one package, that package's label is used. With several, the first package that
            // declares a shared-user label names the group and, if it has an icon, also supplies
            // packageName and icon. If no package declares one, the label is left as it was.
            if (packageLabels.length == 1) {
                label = packageLabels[0];
            } else {
                final int N = packages.length;
                for (int i = 0; i < N; i++) {
                    final String pkgName = packages[i];
                    try {
                        final PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                        if (pi.sharedUserLabel != 0) {
                            final CharSequence nm = pm.getText(pkgName, pi.sharedUserLabel,
                                    pi.applicationInfo);
                            if (nm != null) {
                                label = nm.toString();
                                if (pi.applicationInfo.icon != 0) {
                                    packageName = pkgName;
                                    icon = pi.applicationInfo.loadIcon(pm);
                                }
                                break;
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
            }
            // cache
            final String uidString = Integer.toString(uidStats.getUid());
            final UidInfo uidInfo = new UidInfo();
            uidInfo.label = label;
            uidInfo.icon = icon;
            uidInfo.packageName = packageName;
            uidMap.put(uidString, uidInfo);
        } else {
            // getPackagesForUid returned null, so the numeric UID becomes the label.
            label = Integer.toString(userId);
        }
    }

    /**
     * Per-entry cache from UID string to UidInfo, filled by loadUidInfo.
     */
    private final HashMap uidMap = new HashMap();

    @Override
    public final int compareTo(Object another) {
        final DrainEntry entry = (DrainEntry) another;
        // The result is positive when the other entry draws more power, so an ascending sort puts
        // larger drain first; for example, this at 2.0 and other at 5.0 gives 3.
        final double dp = entry.power - this.power;
        return (int) dp;
    }
}
