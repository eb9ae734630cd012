/*
 * Contract for objects that reload their shown state when refresh is called.
 */
package com.priremex.batterysave.international;

public interface Refreshable {
	public void refresh();
}
