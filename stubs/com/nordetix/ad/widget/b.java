package com.nordetix.ad.widget;

/**
 * Stand-in for the ad SDK's exit callback: a() is called when the user confirms leaving.
 */
public interface b {
	void a();
}
