package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the Flurry analytics client: there is no analytics server here, so sessions are
 * not reported.
 */
public final class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
