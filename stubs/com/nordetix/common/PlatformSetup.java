package com.nordetix.common;

import android.app.Activity;

/**
 * Stand-in for the ad and promotion SDK's set-up: there are no services to set up.
 */
public final class PlatformSetup {

	public static void init(Activity activity) {
	}
}
