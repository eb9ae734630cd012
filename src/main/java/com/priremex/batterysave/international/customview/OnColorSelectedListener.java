package com.priremex.batterysave.international.customview;

/**
 * OnColorSelectedListener
 * 
 * 
 */
public interface OnColorSelectedListener {
	/**
	 * Called when a color is selected.
	 *
	 * @param color
	 *            The color we selected.
	 */
	void onColorSelected(int color);
}
