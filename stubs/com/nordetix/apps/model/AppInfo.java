package com.nordetix.apps.model;

/**
 * Stand-in for the promotion SDK's record of a promoted app.
 */
public class AppInfo {
	private final int id;

	public AppInfo(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
