/*
 * Builds a battery-level image by drawing a background bitmap and then only the filled share of a
 * battery bitmap, cut to a progress percentage. Both methods decode the two resources and size the
 * result to the battery image. The background is drawn at its natural size from the top-left
 * corner. The decoded sources are recycled before the new ARGB_8888 bitmap is returned.
 */
package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * 位图合成器
 * 
 * 
 */
public final class BitmapComposer {

	public Context context;

	public BitmapComposer(Context context) {
		this.context = context;
	}

	/**
	 * 纵向
	 */
	public Bitmap createVerticalBattery(int batteryBackgroundImage,
			int batteryImage, int progress) {
		Resources res = context.getResources();

		Bitmap batteryBackground = BitmapFactory.decodeResource(res,
				batteryBackgroundImage);
		Bitmap battery = BitmapFactory.decodeResource(res, batteryImage);
		int height = battery.getHeight();
		int width = battery.getWidth();
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		c.drawBitmap(batteryBackground, 0, 0, null);
		// The filled part grows from the bottom: with a 200 px tall image at progress 40,
		// imageHeight is 80 and the rect spans y 120 to 200.
		int imageHeight = (int) ((float) battery.getHeight() * progress / 100f);
		Rect batteryRect = new Rect(0, height - imageHeight, width, height);

		// Using the same rect as source and destination keeps the slice at its original position
		// over the background.
		c.drawBitmap(battery, batteryRect, batteryRect, null);
		batteryBackground.recycle();
		battery.recycle();
		System.gc();
		return bitmap;
	}

	/**
	 * 横向
	 */
	public Bitmap createHorizontalBattery(int batteryBackgroundImage,
			int batteryImage, int progress) {
		Resources res = context.getResources();

		Bitmap batteryBackground = BitmapFactory.decodeResource(res,
				batteryBackgroundImage);
		Bitmap battery = BitmapFactory.decodeResource(res, batteryImage);
		int height = battery.getHeight();
		int width = battery.getWidth();
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bitmap);
		c.drawBitmap(batteryBackground, 0, 0, null);
		// The filled part grows from the left: a 150 px wide image at progress 40 gives 60, so the
		// rect spans x 0 to 60.
		int imageHeight = (int) ((float) battery.getWidth() * progress / 100f);
		Rect batteryRect = new Rect(0, 0, imageHeight, height);

		c.drawBitmap(battery, batteryRect, batteryRect, null);
		batteryBackground.recycle();
		battery.recycle();
		System.gc();
		return bitmap;
	}

}
