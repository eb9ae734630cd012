/*
 * Row-background theme that inherits LinearThemeBase entirely and only chooses the layout below.
 */
package com.priremex.batterysave.international.style;

import com.priremex.batterysave.international.R;

public class LinearThemeE extends LinearThemeBase {

	@Override
	public final int getLayoutId() {
		return R.layout.theme_defaultcolorful;
	}

}
