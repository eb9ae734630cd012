/*
 * Cowboy-themed battery with a background image and a charging icon whose two animation frames
 * hold the same picture. It decodes with its own density table. Below 160 dpi the icon is decoded
 * at a lower source density than the battery, so the icon comes out relatively larger: scale
 * dpi/240 against dpi/300.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.priremex.batterysave.international.R;

public class CowboyBatteryView extends BaseBatteryView{
	public CowboyBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public CowboyBatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CowboyBatteryView(Context context) {
		super(context);
	}
	@Override
	public final void updateDensity() {
		//图片适配
		super.updateDensity();
		
		DisplayMetrics metrics=getResources().getDisplayMetrics();
		BitmapFactory.Options options = new BitmapFactory.Options();	
		// This replaces the iconOffset set by super.updateDensity; the decodes use this local
		// Options, not decodeOptions.
		if (metrics.densityDpi>=240){
			this.iconOffset = 30;
			options.inDensity = 240;
		} else if (metrics.densityDpi<240&&metrics.densityDpi>=160){
			this.iconOffset = 20;
			options.inDensity = 240;
		} else if (metrics.densityDpi<160){
			this.iconOffset = 12;
			options.inDensity = 300;
		}
		
		//初始化图片
		outlineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.green_outline, options);
		fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.green_fill, options);
		backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.baimi, options);
		
		if (metrics.densityDpi<160){
			options.inDensity = 240;
		}
		frames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.charging1_cowboy, options);
		frames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.charging1_cowboy, options);
		// Moves the icon down by half its height, so in drawMode 1 its top edge sits at the
		// battery's vertical centre. A 100-high battery and a 40-high icon give 30 + 20 = 50 below
		// the battery top. frames[0] must decode successfully here.
		verticalOffset = frames[0].getHeight()/2;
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
	}
}
