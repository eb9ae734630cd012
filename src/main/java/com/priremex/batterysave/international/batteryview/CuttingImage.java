package com.priremex.batterysave.international.batteryview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws a background bitmap and overlays a percentage-sized part of a second
 * bitmap on it, combining both into one bitmap
 */
public class CuttingImage
{
	public Context context;

	public CuttingImage(Context context)
	{
		this.context = context;
	}

	/**
	 * Returns a new bitmap sized like the resIn image, with the resOut image drawn unscaled at its
	 * top-left corner and the bottom maxValue percent of the resIn image drawn over it. Both
	 * decoded sources are recycled before returning, so only the result stays usable.
	 */
	public Bitmap cliptHeight(int resOut, int resIn, int maxValue)
	{
		Resources res = context.getResources();

		// The out bitmap is the background  
		Bitmap outBitmap = BitmapFactory.decodeResource(res, resOut);

		// The in bitmap is drawn over the background, clipped from the bottom by the percentage
		Bitmap inBitmap = BitmapFactory.decodeResource(res, resIn);

		int inBHeight = inBitmap.getHeight();

		int inBWidth = inBitmap.getWidth();

		Bitmap dstBitmap = Bitmap.createBitmap(inBWidth, inBHeight, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(dstBitmap);

		canvas.drawBitmap(outBitmap, 0, 0, null);

		// The float math truncates toward zero, e.g. height 200 and maxValue 30 give 60, so rows
		// 140 to 200 are copied. A maxValue from 0 to 100 keeps the rect inside the bitmap.
		int realHeight = (int) ((float) inBitmap.getHeight() * maxValue / 100f);

		Rect srcRect = new Rect(0, inBHeight - realHeight, inBWidth, inBHeight);

		Rect whiteRect = new Rect(0, inBHeight - realHeight, inBWidth, inBHeight);

		// Combine the input and output bitmaps into one
		canvas.drawBitmap(inBitmap, srcRect, whiteRect, null);

		outBitmap.recycle();
		inBitmap.recycle();
		System.gc();

		return dstBitmap;
	}

	/**
	 * Same as cliptHeight, but the overlay keeps the left maxValue percent of the width.
	 */
	public Bitmap clipt(int resout, int resin, int maxValue)
	{
		Resources res = context.getResources();

		Bitmap outBitmap = BitmapFactory.decodeResource(res, resout);

		Bitmap inBitmap = BitmapFactory.decodeResource(res, resin);

		int inBHeight = inBitmap.getHeight();

		int inBWidth = inBitmap.getWidth();

		Bitmap dstBitmap = Bitmap.createBitmap(inBWidth, inBHeight, Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(dstBitmap);

		canvas.drawBitmap(outBitmap, 0, 0, null);

		// realHeight here holds a width, e.g. width 100 and maxValue 45 copy columns 0 to 45.
		int realHeight = (int) ((float) inBitmap.getWidth() * maxValue / 100f);

		Rect srcRect = new Rect(0, 0, realHeight, inBHeight);

		Rect whiteRect = new Rect(0, 0, realHeight, inBHeight);

		canvas.drawBitmap(inBitmap, srcRect, whiteRect, null);

		outBitmap.recycle();
		inBitmap.recycle();
		System.gc();
		return dstBitmap;
	}
}
