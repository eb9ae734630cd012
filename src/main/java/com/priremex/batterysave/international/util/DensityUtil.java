/*
 * Returns the display's logical density factor from the context's resources, such as 1.5 at 240
 * dpi.
 */
package com.priremex.batterysave.international.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * DensityUtil
 * 
 * 
 */
public final class DensityUtil {

	public static float getDensity(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.density;
	}
}
