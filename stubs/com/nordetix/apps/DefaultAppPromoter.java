package com.nordetix.apps;

import android.app.Activity;

/**
 * Stand-in for the promotion SDK's default promoter: there is nothing to promote, so it shows
 * nothing.
 */
public class DefaultAppPromoter implements AppPromoter {

	@Override
	public void start(Activity activity) {
	}
}
