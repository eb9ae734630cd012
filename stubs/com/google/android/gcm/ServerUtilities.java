package com.google.android.gcm;

import android.content.Context;

/**
 * Stand-in for the push registration helper: there is no push server here, so the device is not
 * registered.
 */
public final class ServerUtilities {

	public static void register(Context context) {
	}

	public static void onDestroy(Context context) {
	}
}
