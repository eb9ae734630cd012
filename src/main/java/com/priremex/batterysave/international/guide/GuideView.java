/*
 * Draws two guide strings, each wrapped and vertically centred inside its own rectangle. The
 * rectangles are given in a 480x800 reference layout and rescaled to the view's actual size on
 * every draw. The strings, paint and text size are set only by the AttributeSet constructor, which
 * is the one used when the view is inflated from a layout.
 */
package com.priremex.batterysave.international.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.priremex.batterysave.international.R;

import java.util.ArrayList;

public class GuideView extends View {

	/**
	 * Reference dimensions in which the two fixed rectangles are given.
	 */
	private final int mWidth = 480, mHeight = 800;

	/**
	 * Area for the first string, in reference coordinates.
	 */
	private final Rect startRectOri = new Rect(33, 65, 445, 272);

	/**
	 * Area for the second string, in reference coordinates.
	 */
	private final Rect settingRectOri = new Rect(33, 510, 445, 680);

	private String startText;

	private String settingText;

	private final Rect startRectDes = new Rect();

	private final Rect settingRectDes = new Rect();

	private Paint paint = new Paint();

	private ArrayList<Integer> startTextNumber = new ArrayList<Integer>();

	private ArrayList<Integer> settingTextNumber = new ArrayList<Integer>();

	private float textHeight;

	public GuideView(Context context) {
		super(context);
	}

	/**
	 * Picks a text size by density bucket; textHeight, bottom minus ascent, spaces the lines in
	 * drawText.
	 */
	public GuideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		startText = getResources().getString(R.string.guide_four_msg);
		settingText = getResources().getString(R.string.guide_one_msg);
		paint.setAntiAlias(true);
		paint.setColor(Color.WHITE);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		if (dm.densityDpi >= 240) {
			paint.setTextSize(23);
		} else if (dm.densityDpi < 240 && dm.densityDpi >= 160) {
			paint.setTextSize(15);
		} else if (dm.densityDpi < 160) {
			paint.setTextSize(10);
		}
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		textHeight = fontMetrics.bottom - fontMetrics.ascent;
	}

	public GuideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The reference size is divided by the real size, and the rects are divided by that. For a
		// 720x1200 view both scales are 0.667, so startRectOri maps to (49, 97, 667, 408). A
		// zero-sized view gives infinite scales, which collapse every rect to 0.
		float scaleWidth = ((float) mWidth) / getWidth();
		float scaleHeight = ((float) mHeight) / getHeight();
		startRectDes.set((int) (startRectOri.left / scaleWidth),
				(int) (startRectOri.top / scaleHeight),
				(int) (startRectOri.right / scaleWidth),
				(int) (startRectOri.bottom / scaleHeight));
		settingRectDes.set((int) (settingRectOri.left / scaleWidth),
				(int) (settingRectOri.top / scaleHeight),
				(int) (settingRectOri.right / scaleWidth),
				(int) (settingRectOri.bottom / scaleHeight));
		// Text is re-wrapped on every draw because the rect widths depend on the current view
		// size.
		initTextNumber(startText, startRectDes, startTextNumber);
		initTextNumber(settingText, settingRectDes, settingTextNumber);
		drawText(canvas, startText, startRectDes, startTextNumber);
		drawText(canvas, settingText, settingRectDes, settingTextNumber);
	}

	/**
	 * Draws each wrapped line left-aligned at rect.left, one textHeight below the previous line.
	 */
	private void drawText(Canvas canvas, String text, Rect rect,
			ArrayList<Integer> textNumber) {
		int start = 0;
		// Centres the block vertically; the trailing 0 entry is no line. E.g. height 207, textHeight
		// 20 and three entries (two lines) give an offset of 83.5 below rect.top.
		float marginToTop = (rect.height() - textHeight * (textNumber.size() - 1)) / 2f
				+ rect.top;
		for (int i = 0; i < textNumber.size(); i++) {
			canvas.drawText(text, start, start + textNumber.get(i), rect.left,
					marginToTop + (i + 1) * textHeight, paint);
			start += textNumber.get(i);
		}
	}

	/**
	 * Fills textNumber with the character count of each line fitting rect.width(), ending with a 0
	 * entry when breakText can fit nothing more. A rect of width 0 yields just [0].
	 */
	private void initTextNumber(String text, Rect rect,
			ArrayList<Integer> textNumber) {
		int returnValue = 0, start = 0;
		textNumber.clear();
		do {
			returnValue = paint.breakText(text, start, text.length(), true,
					rect.width(), new float[] {});
			textNumber.add(returnValue);
			start += returnValue;
		} while (returnValue > 0);
	}
}
