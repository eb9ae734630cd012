/*
 * TextView that on each layout pass records its on-screen position and a size made of the full
 * display width and its own height.
 */
package com.priremex.batterysave.international.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

/**
 * CustomSaveTextView
 * 
 * 
 */
public class CustomSaveTextView extends TextView {

	private int[] location = new int[2];
	private int[] size = new int[2];
	private static LayoutListener layoutListener = null;

	public CustomSaveTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomSaveTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomSaveTextView(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		this.getLocationOnScreen(location);
		DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
		size[0] = displayMetrics.widthPixels;
		size[1] = this.getHeight();
		// The x coordinate is forced to 0 to match the screen-wide width, so location and size
		// describe a full-width band at this view's vertical position.
		location[0] = 0;
		if (layoutListener != null) {
			// LayoutListener 没有回调方法，这里不做任何事
		}
	}
}
