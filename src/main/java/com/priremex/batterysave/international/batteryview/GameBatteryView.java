/*
 * Game-themed battery view that supplies its own outline, fill, single charge frame and background
 * bitmaps on top of the base view's drawing. updateDensity picks iconOffset and the decode density
 * from screen dpi. recycleBitmaps frees those bitmaps plus the base class's two spare bitmaps.
 * onDraw adds primaryBitmap or secondaryBitmap against the right edge when styleIndex is 0 or 1.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.priremex.batterysave.international.R;

/**
 * GameBatteryView
 * 
 * 
 */
public class GameBatteryView extends BaseBatteryView {
	public GameBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public GameBatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// drawMode is set to 2 only in this two-argument constructor; the other constructors keep
		// the base class value.
		this.drawMode = 2;
	}

	public GameBatteryView(Context context) {
		super(context);
	}

	@Override
	public final void updateDensity() {
		super.updateDensity();
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (displayMetrics.densityDpi >= 240) {
			this.iconOffset = 30;
			// Decoded bitmaps are scaled by device dpi over inDensity, so below 240 dpi the larger
			// values shrink the art: at 160 dpi with 280 the scale is about 0.57.
			options.inDensity = 240;
		} else if ((displayMetrics.densityDpi < 240) && (displayMetrics.densityDpi >= 160)) {
			this.iconOffset = 30;
			options.inDensity = 280;
		} else if (displayMetrics.densityDpi < 160) {
			this.iconOffset = 40;
			options.inDensity = 320;
		}
		this.outlineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_outline_game, options);
		this.fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_fill_game, options);
		this.frames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.battery_charge1_game, options);
		// Only one charge frame is loaded and frames[1] stays null, so recycleBitmaps must not
		// touch frames[1].
		this.frames[1] = null;
		this.backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_bg_saver, options);
	}
	
	@Override
	public final void recycleBitmaps() {
		this.outlineBitmap.recycle();
		this.fillBitmap.recycle();
		this.frames[0].recycle();
		this.backgroundBitmap.recycle();
		this.spareBitmapA.recycle();
		this.spareBitmapB.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		switch (styleIndex) {
		case 0:
			canvas.drawBitmap(primaryBitmap, getViewWidth() - primaryBitmap.getWidth(), 0, null);
			break;
		case 1:
			canvas.drawBitmap(secondaryBitmap, getViewWidth() - secondaryBitmap.getWidth(), 0, null);
			break;
		}
	}
}
