package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng analytics client: there is no analytics server here, so events and
 * screen visits are dropped.
 */
public final class MobclickAgent {

	public static void onEvent(Context context, String eventId) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
