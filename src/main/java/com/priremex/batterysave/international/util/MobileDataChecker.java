package com.priremex.batterysave.international.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The "monet" item of saving: the platform's mobile-data setting.
 */
public final class MobileDataChecker {

	/**
	 * Whether mobile data is on. An absent setting counts as on.
	 */
	public static boolean isMobileDataOn(Context context) {
		return Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) == 1;
	}

	public static void setMobileDataOn(Context context, boolean enabled) {
		Settings.Global.putInt(context.getContentResolver(), "mobile_data", enabled ? 1 : 0);
	}
}
