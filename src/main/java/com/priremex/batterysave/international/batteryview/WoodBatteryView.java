/*
 * Wood-themed battery view that supplies outline, fill, two charge frames and a background bitmap.
 * onDraw adds primaryBitmap or secondaryBitmap against the right edge when styleIndex is 0 or 1.
 * updateDensity decodes every image with one shared Options object whose inDensity depends on
 * screen dpi. recycleBitmaps frees these five bitmaps plus the base class's two spare bitmaps.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.priremex.batterysave.international.R;

/**
 * WoodBatteryView
 * 
 * 
 */
public class WoodBatteryView extends BaseBatteryView {

	public WoodBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public WoodBatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WoodBatteryView(Context context) {
		super(context);
	}

	@Override
	public final void updateDensity() {
		super.updateDensity();
		 DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
	        BitmapFactory.Options options = new BitmapFactory.Options();

	        // Bitmaps decode at device dpi over inDensity; below 160 dpi the value 300 shrinks the
	        // battery art more than the other branches do, e.g. 120/300 = 0.4.
	        if(displayMetrics.densityDpi >= 240){
	            iconOffset = 50;
	            options.inDensity = 240;
	        }else if((displayMetrics.densityDpi < 240) && (displayMetrics.densityDpi >= 160)){
	            iconOffset = 32;
	            options.inDensity = 240;
	        }else if(displayMetrics.densityDpi < 160){
	            iconOffset = 20;
	            options.inDensity = 300;
	        }
	        outlineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_outline_wood, options);
	        fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_fill_wood, options);
	        frames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.battery_charge1_wood, options);
	        frames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.battery_charge2_wood, options);
	        
	        // The same Options object is reused, so below 160 dpi the background gets inDensity
	        // reset to 240; at 120 dpi it scales by 0.5 instead of 0.4.
	        if(displayMetrics.densityDpi < 160){
	            options.inDensity = 240;
	        }

	        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.battery_bg_wood, options);
	}
	
	@Override
	public final void recycleBitmaps() {
		this.outlineBitmap.recycle();
		this.fillBitmap.recycle();
		this.frames[0].recycle();
		this.frames[1].recycle();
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
