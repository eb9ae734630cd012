/*
 * Boxed Integer constants 1 and 0 for storing true and false as numbers.
 */
package com.priremex.batterysave.international;

public final class IntFlags {
	/*
	 * true值
	 */
	public static final Integer TRUE_VALUE = 1;

	/*
	 * false值
	 */
	public static final Integer FALSE_VALUE = 0;
}
