package com.priremex.batterysave.international.style;

/**
 * Takes the rows, bitmap and drawable map from the base and supplies only its own layout.
 */
public class LinearThemeD extends LinearThemeBase {

	@Override
	public final int getLayoutId() {
		return 2130903086;
	}

}
