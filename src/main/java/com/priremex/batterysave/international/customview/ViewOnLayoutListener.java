/*
 * Callback that receives a position and a size as int arrays.
 */
package com.priremex.batterysave.international.customview;

public interface ViewOnLayoutListener {
	public void onLayout(int[] position, int[] size);
}
