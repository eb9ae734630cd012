package com.nordetix.moreapp.util;

import android.content.Context;

import com.nordetix.apps.model.AppInfo;

import java.util.List;

/**
 * Stand-in for the promotion SDK's app helpers.
 */
public final class AndroidAppUtils {

	/**
	 * The app that follows the one with lastId in apps, or null when lastId is not there or is
	 * the last one.
	 */
	public static AppInfo getNextApp(Context context, int lastId, List apps, boolean installedToo) {
		if (apps == null) {
			return null;
		}
		for (int i = 0; i < apps.size() - 1; i++) {
			if (((AppInfo) apps.get(i)).getId() == lastId) {
				return (AppInfo) apps.get(i + 1);
			}
		}
		return null;
	}
}
