/*
 * Green variant of the default battery. Its outline, fill, background and two alternating charging
 * frames, power on and power off, are decoded with its own density table. onDraw then adds a
 * top-right badge selected by styleIndex on top of everything the base class drew.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.priremex.batterysave.international.R;

public class DefaultGreenBatteryView extends BaseBatteryView{
	
	public DefaultGreenBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public DefaultGreenBatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public DefaultGreenBatteryView(Context context) {
		super(context);
	}
	
	@Override
	public final void updateDensity() {
		//图片适配
		super.updateDensity();
		
		DisplayMetrics metrics=getResources().getDisplayMetrics();
		BitmapFactory.Options options = new BitmapFactory.Options();	
		// Runs after super.updateDensity and overrides its iconOffset; decoding uses a fresh
		// Options instead of decodeOptions. The higher source densities on lower-dpi screens make
		// every image smaller there.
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
		outlineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_green_outline, options);
		fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default_green_fill, options);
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
		
		// The badge is aligned to the top-right corner: x = view width - badge width, y = 0. Only
		// 0 and 1 draw anything, using primaryBitmap and secondaryBitmap respectively.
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
