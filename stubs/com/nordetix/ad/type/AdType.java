package com.nordetix.ad.type;

/**
 * Stand-in for the ad SDK's ad kinds.
 */
public enum AdType {
	INTERSTITIAL
}
