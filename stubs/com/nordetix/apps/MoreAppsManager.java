package com.nordetix.apps;

import android.content.Context;

/**
 * Stand-in for the promotion SDK's report that the more-apps page was shown: nobody receives it.
 */
public final class MoreAppsManager {

	public static void onHtmlShown(Context context) {
	}
}
