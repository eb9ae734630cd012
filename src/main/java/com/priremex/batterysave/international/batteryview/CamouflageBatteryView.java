/*
 * Camouflage-themed battery that decodes its outline, fill and background with the base class's
 * density-chosen decodeOptions, and adds a corner badge in onDraw. No animation frames are loaded,
 * so the base class draws no icon.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.priremex.batterysave.international.R;

public class CamouflageBatteryView extends BaseBatteryView {

	public CamouflageBatteryView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public CamouflageBatteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CamouflageBatteryView(Context context) {
		super(context);
	}

	/**
	 * super.updateDensity must run first because it rebuilds decodeOptions, which the decodes
	 * below use.
	 */
	@Override
	public final void updateDensity() {
		// 图片适配
		super.updateDensity();

		// 初始化图片
		outlineBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.camouflage_yellow_outline, decodeOptions);
		fillBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.camouflage_yellow_fill, decodeOptions);
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.battery_back_camouflage, decodeOptions);
	}

	@Override
	public final void recycleBitmaps() {
		// 回收图片
		outlineBitmap.recycle();
		fillBitmap.recycle();
		backgroundBitmap.recycle();
		spareBitmapA.recycle();
		spareBitmapB.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// onDraw 重要函数
		super.onDraw(canvas);

		 // 0 or 1 draws primaryBitmap or secondaryBitmap flush with the top-right corner: x is the
		 // view width minus the bitmap width, so 480 - 64 = 416. Other values draw nothing.
		 switch (styleIndex) {
		 case 0:
		 canvas.drawBitmap(primaryBitmap, (getViewWidth() -
		 primaryBitmap.getWidth()), 0, null);
		 break;
		 case 1:
		 canvas.drawBitmap(secondaryBitmap, (getViewWidth() -
		 secondaryBitmap.getWidth()), 0, null);
		 break;
		 default:
		 break;
		 }
	}

}
