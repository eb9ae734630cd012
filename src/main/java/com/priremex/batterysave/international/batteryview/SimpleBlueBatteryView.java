/*
 * Blue battery view that leaves the base class drawing unchanged and only supplies its outline,
 * fill and two charge-frame bitmaps. updateDensity chooses iconOffset by screen dpi while always
 * decoding at inDensity 240. recycleBitmaps frees those four bitmaps together with the base
 * class's two spare bitmaps, so the bitmaps it recycles must already be loaded.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.priremex.batterysave.international.R;

/**
 * SimpleBlueBatteryView
 * 
 * 
 */
public class SimpleBlueBatteryView extends BaseBatteryView {
	
	public SimpleBlueBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SimpleBlueBatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleBlueBatteryView(Context context) {
		super(context);
	}

	@Override
	public final void updateDensity() {
		super.updateDensity();
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The three branches cover every dpi value, so iconOffset is always set. Only the offset
		// differs (25, 17, 13); decode scaling is always device dpi over 240, e.g. 160/240 ≈ 0.67.
		if (displayMetrics.densityDpi >= 240) {
			this.iconOffset = 25;
			options.inDensity = 240;
		} else if ((displayMetrics.densityDpi < 240) && (displayMetrics.densityDpi >= 160)) {
			this.iconOffset = 17;
			options.inDensity = 240;
		} else if (displayMetrics.densityDpi < 160) {
			this.iconOffset = 13;
			options.inDensity = 240;
		}
		this.outlineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_outline_simple_blue, options);
		this.fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_fill_simple_blue, options);
		this.frames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.battery_charge1_simple_blue, options);
		this.frames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.battery_charge2_simple_blue, options);
	}
	@Override
	public final void recycleBitmaps() {
		this.outlineBitmap.recycle();
		this.fillBitmap.recycle();
		this.frames[0].recycle();
		this.frames[1].recycle();
		this.spareBitmapA.recycle();
		this.spareBitmapB.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
}
