/*
 * Callback for exit and target taps on a guide overlay, plus three shared key strings.
 */
package com.priremex.batterysave.international.guide;

public interface GuideDialogClickListener {
	public static final String POSITION = "position";

	public static final String SIZE = "size";
	
	public static final String IS_GUIDE = "is_guide";

	public void exitRectClicked();

	public void clickRectClicked();

}
