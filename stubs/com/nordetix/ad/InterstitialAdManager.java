package com.nordetix.ad;

import android.app.Activity;

import com.nordetix.ad.type.AdType;
import com.nordetix.ad.widget.ExitAdDialog;
import com.nordetix.ad.widget.ExitAdCallback;
import com.nordetix.apps.model.AppInfo;

/**
 * Stand-in for the ad SDK's interstitial manager: no ad is loaded or shown; its exit dialog
 * only asks whether to leave.
 */
public class InterstitialAdManager {
	private final Activity activity;
	private final AdType type;

	public InterstitialAdManager(Activity activity, AdType type) {
		this.activity = activity;
		this.type = type;
	}

	public String getAdUnitId() {
		return type.name();
	}

	public void loadAd(String adUnitId) {
	}

	public ExitAdDialog createExitDialog(AppInfo app, ExitAdCallback callback) {
		return new ExitAdDialog(activity, callback);
	}

	public void destroy() {
	}
}
