/*
 * Two states that mark whether a battery style entry is managed.
 */
package com.priremex.batterysave.international;

enum ManagementType {
	/*
	 * 受控制的
	 */
	MANAGED,

	/*
	 * 不受控制
	 */
	UNMANAGED
}
