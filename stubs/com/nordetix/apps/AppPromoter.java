package com.nordetix.apps;

import android.app.Activity;

/**
 * Stand-in for the promotion SDK's app promoter.
 */
public interface AppPromoter {
	void start(Activity activity);
}
