package com.nordetix.ad.widget;

/**
 * Stand-in for the ad SDK's exit callback: onExit() is called when the user confirms leaving.
 */
public interface ExitAdCallback {
	void onExit();
}
