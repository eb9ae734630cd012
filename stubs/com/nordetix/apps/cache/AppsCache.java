package com.nordetix.apps.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the promotion SDK's cache of promoted apps: there is no promotion server, so it
 * stays empty.
 */
public final class AppsCache {
	private static AppsCache instance;
	private final List apps = new ArrayList();

	public static synchronized AppsCache getInstance(Context context) {
		if (instance == null) {
			instance = new AppsCache();
		}
		return instance;
	}

	public List getApps() {
		return apps;
	}
}
