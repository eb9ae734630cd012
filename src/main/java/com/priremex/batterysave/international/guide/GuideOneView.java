/*
 * Guide page showing guide_one_msg. Only the Context-only constructor decodes the base bitmaps and
 * wraps the text, so the other constructors leave it without content.
 */
package com.priremex.batterysave.international.guide;

import android.content.Context;
import android.util.AttributeSet;

import com.priremex.batterysave.international.R;

public class GuideOneView extends GuideBaseView {

	public GuideOneView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GuideOneView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GuideOneView(Context context) {
		super(context);
		initText(R.string.guide_one_msg);
	}

}
