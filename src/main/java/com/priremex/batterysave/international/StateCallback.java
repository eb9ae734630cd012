/*
 * Callback pair notified when something is shown and when it is hidden.
 */
package com.priremex.batterysave.international;

public interface StateCallback {
	public void onShow();

	public void onHide();
}
