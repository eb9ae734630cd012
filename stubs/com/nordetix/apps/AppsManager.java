package com.nordetix.apps;

import android.content.Context;

/**
 * Stand-in for the promotion SDK's start-up: there is no promotion server to contact.
 */
public final class AppsManager {
	private static AppsManager instance;

	public static synchronized AppsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AppsManager();
		}
		return instance;
	}

	public void initialize() {
	}
}
