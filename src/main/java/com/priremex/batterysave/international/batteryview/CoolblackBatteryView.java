/*
 * Battery style that fills from the bottom up in proportion to the charge and shows no percentage
 * text. It decodes only an outline and a fill, using its own density table rather than
 * decodeOptions, so no background or animation icon appears.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.priremex.batterysave.international.R;

public class CoolblackBatteryView extends BaseBatteryView{

	public CoolblackBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public CoolblackBatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CoolblackBatteryView(Context context) {
		super(context);
	}
	@Override
	public final void updateDensity() {
		//图片适配
		super.updateDensity();
		
		// super.updateDensity has already run, but this table overrides its iconOffset and decodes
		// with a fresh Options. Lower screen densities get a higher source density and therefore
		// smaller images: 160/280 at 160 dpi, 120/300 at 120 dpi.
		DisplayMetrics metrics=getResources().getDisplayMetrics();
		BitmapFactory.Options options = new BitmapFactory.Options();	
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
		outlineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cool_black, options);
		fillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cool_prbg, options);
	}

	@Override
	public final void recycleBitmaps() {
		// 回收图片
		outlineBitmap.recycle();
		fillBitmap.recycle();
		spareBitmapA.recycle();
		spareBitmapB.recycle();
	}
	
	/**
	 * 重写父类方法，按电量从下往上填充
	 */
	@Override
	protected final void drawFill(Canvas canvas) {
		float percent = preferences.getInt("bv", 100) / 100f;
		
		if (outlineBitmap != null && fillBitmap != null) {
			if (!outlineBitmap.isRecycled() && !fillBitmap.isRecycled()) {
				canvas.save();
				canvas.drawBitmap(outlineBitmap, originX, originY, null);
				
				// The clip keeps the bottom share of the fill: with a 300-pixel fill and bv 50,
				// the top edge moves down 150 pixels, leaving the lower 150 visible. bv 100 shows
				// all of it and bv 0 gives an empty clip.
				canvas.clipRect(originX,
						originY + (int)(fillBitmap.getHeight() * (1f - percent)),
						originX + (fillBitmap.getWidth()),
						originY + (fillBitmap.getHeight()));
				
				canvas.drawBitmap(fillBitmap, originX, originY, null);
				canvas.restore();
			}
		}
	}
	
	/**
	 * 重写父类方法，不绘制百分比文字
	 */
	@Override
	protected final void drawPercentText(Canvas canvas) {
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		
		//onDraw 重要函数
		super.onDraw(canvas);
	}
}
