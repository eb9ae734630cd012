/*
 * Default blue battery: an outline and a fill decoded with its own density table, a background
 * image, and a charging icon that switches between power-on and power-off pictures on each
 * animated draw. onDraw adds a corner badge chosen by styleIndex.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.priremex.batterysave.international.R;

public class DefaultBlueBatteryView extends BaseBatteryView{
	public DefaultBlueBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public DefaultBlueBatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public DefaultBlueBatteryView(Context context) {
		super(context);
	}
	@Override
	public final void updateDensity() {
		//图片适配
		super.updateDensity();
		
		DisplayMetrics metrics=getResources().getDisplayMetrics();
		BitmapFactory.Options options = new BitmapFactory.Options();	
		// This table replaces the iconOffset from super.updateDensity and decodes with a local
		// Options, not decodeOptions. Lower screen densities use a higher source density, which
		// shrinks every image, frames included.
		if (metrics.densityDpi>=240){
			this.iconOffset = 50;
			options.inDensity = 240;
		} else if (metrics.densityDpi<240&&metrics.densityDpi>=160){
			this.iconOffset = 28;
			options.inDensity = 280;
		} else if (metrics.densityDpi<160){
			this.iconOffset = 19;
			options.inDensity = 300;
		}
		
		//初始化图片
		outlineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_blue_outline, options);
		fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_blue_fill, options);
		frames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.camouflage_power_on, options);
		frames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.camouflage_power_off, options);
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.android_bg, options);
	}

	@Override
	public final void recycleBitmaps() {
		// 回收图片
		outlineBitmap.recycle();
		fillBitmap.recycle();
		frames[0].recycle();
		frames[1].recycle();
		backgroundBitmap.recycle();
		spareBitmapA.recycle();
		spareBitmapB.recycle();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		//onDraw 重要函数
		super.onDraw(canvas);
		
		// The badge is drawn last, over the battery and text. 0 selects primaryBitmap, 1
		// secondaryBitmap and anything else nothing. Its right edge touches the view's right edge
		// at y = 0.
		switch (styleIndex) {
		case 0:
			canvas.drawBitmap(primaryBitmap, (getViewWidth() - primaryBitmap.getWidth()), 0, null);
			break;
		case 1:
			canvas.drawBitmap(secondaryBitmap, (getViewWidth() - secondaryBitmap.getWidth()), 0, null);
			break;
		default:
			break;
		}
	}
}
