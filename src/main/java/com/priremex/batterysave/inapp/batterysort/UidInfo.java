/*
 * Cached label, icon and package name resolved for one UID.
 */
package com.priremex.batterysave.inapp.batterysort;

import android.graphics.drawable.Drawable;

/**
 * Uid信息缓存
 */
final class UidInfo {
    String label;

    Drawable icon;

    String packageName;
}
