package com.nordetix.apps.task;

import android.app.Activity;

/**
 * Stand-in for the promotion SDK's fetch of promoted apps: there is no promotion server, so it
 * fetches nothing.
 */
public class MoreAppsTask {

	public MoreAppsTask(Activity activity, TaskMode mode) {
	}

	public void execute() {
	}
}
