/*
 * An ImageView that draws a guide overlay: an exit bitmap in the top-right corner, a "click"
 * bitmap scaled over a target rectangle, an arrow from the text box toward that target, and a
 * black box of wrapped white text near the bottom of the screen. Subclasses create it with the
 * Context-only constructor, which decodes the bitmaps and picks text size and margin, and then
 * call initText. Callers then pass the target's screen position and size to rectChanged. A
 * touch-down inside the exit or target rectangle is forwarded to the GuideDialogClickListener.
 * releaseRes recycles the bitmaps, and drawing then skips them.
 */
package com.priremex.batterysave.international.guide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.priremex.batterysave.international.R;

import java.util.ArrayList;

public abstract class GuideBaseView extends ImageView {

	/**
	 * Gets exit and target taps from onTouchEvent; while it is null, taps are ignored.
	 */
	private GuideDialogClickListener gdcListener;

	/**
	 * Decoded only by the Context-only constructor; a field stays null if decoding failed or
	 * another constructor was used, and every use checks for null.
	 */
	private Bitmap exit, click, arrow;

	/**
	 * exitRect is set in onSizeChanged; clickRect is set by rectChanged in view coordinates,
	 * meaning screen y minus statusBarHeight.
	 */
	private Rect exitRect, clickRect;

	private Rect textRect = new Rect();

	private Paint textPaint = new Paint(), textRectPaint = new Paint();

	private String guideText;

	/**
	 * Height of one text line, from font metrics bottom minus ascent; used both to size textRect
	 * and to space the baselines.
	 */
	private float textHeight;

	/**
	 * Top of the visible display frame, which is subtracted from screen y values so they line up
	 * with this view's own coordinates.
	 */
	private int statusBarHeight;

	/**
	 * save the length of per line in guide text
	 */
	private ArrayList<Integer> textNumber = new ArrayList<Integer>();

	/**
	 * the distance between the bottom of textRect and the bottom of the screen
	 */
	private int textMarginToBottom = 80;

	/**
	 * Each density bucket sets the decode inDensity, the text size and the bottom margin.
	 * decodeResource scales by target density over inDensity, so on a 160 dpi screen with
	 * inDensity 320 the bitmaps decode at half size.
	 */
	public GuideBaseView(Context context) {
		super(context);
		setBackgroundResource(R.drawable.guide_background);
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			BitmapFactory.Options opt = new BitmapFactory.Options();
			if (dm.densityDpi >= 240) {
				opt.inDensity = 240;
				textPaint.setTextSize(20);
				textMarginToBottom = 100;
			} else if (dm.densityDpi < 240 && dm.densityDpi >= 160) {
				opt.inDensity = 320;
				textPaint.setTextSize(16);
				textMarginToBottom = 80;
			} else if (dm.densityDpi < 160) {
				opt.inDensity = 380;
				textPaint.setTextSize(10);
				textMarginToBottom = 50;
			}
			exit = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.guide_exit, opt);

			click = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.guide_click, opt);

			arrow = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.guide_arrow, opt);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}

	}

	public GuideBaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GuideBaseView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Wraps the string resource into lines that fit 4/5 of the screen width, then sets textRect to
	 * that width, centred horizontally, with its bottom textMarginToBottom above the screen
	 * bottom.
	 */
	protected void initText(int guide_text_res) {
		guideText = getResources().getString(guide_text_res);
		textRectPaint.setColor(Color.BLACK);
		textPaint.setColor(Color.WHITE);
		Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
		textHeight = fontMetrics.bottom - fontMetrics.ascent;
		// get the width of screen
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// For example, a 720 px wide screen gives 576, so textRect spans 72 to 648.
		int textWidth = dm.widthPixels * 4 / 5;

		// count the number of character per line in guide's text 
		int returnValue = 0, start = 0;
		textNumber.clear();
		// breakText returns how many characters fit from start on; the loop stops on the first 0,
		// so textNumber always ends with a 0 entry. That entry still counts in size(), so the box
		// is one textHeight taller than the text's lines.
		do {
			returnValue = textPaint.breakText(guideText, start,
					guideText.length(), true, textWidth, new float[] {});
			textNumber.add(returnValue);
			start += returnValue;
		} while (returnValue > 0);
		textRect.set((dm.widthPixels - textWidth) / 2, (int) (dm.heightPixels
				- (textHeight * textNumber.size()) - textMarginToBottom),// left and top
				(dm.widthPixels - textWidth) / 2 + textWidth,// right
				dm.heightPixels - textMarginToBottom);// bottom
	}

	public GuideDialogClickListener getGdcListener() {
		return gdcListener;
	}

	public void setGdcListener(GuideDialogClickListener gdcListener) {
		this.gdcListener = gdcListener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Zero sizes are skipped; the exit bitmap is anchored flush to the right edge and the top.
		if (w > 0 && h > 0) {
			Rect frame = new Rect();
			getWindowVisibleDisplayFrame(frame);
			statusBarHeight = frame.top;
			if (exit != null)
				exitRect = new Rect(w - exit.getWidth(), 0, w, exit.getHeight());
		}
	}

	/**
	 * Rebuilds the target only when the position or size differs from clickRect. It rescales the
	 * click bitmap to the given size, moves clickRect into view coordinates, and stretches the
	 * arrow to the distance between the centres of textRect and clickRect.
	 */
	public void rectChanged(int[] position, int[] size) {
		if (clickRect == null || clickRect.left != position[0]
				|| clickRect.top != position[1] - statusBarHeight
				|| clickRect.width() != size[0] || clickRect.height() != size[1]) {
			try {
				if (click != null) {
					click = Bitmap.createScaledBitmap(click, size[0], size[1],
							true);
					clickRect = new Rect(position[0], position[1]
							- statusBarHeight, position[0] + click.getWidth(),
							position[1] + click.getHeight() - statusBarHeight);
					// Euclidean distance between the centres; centres at (100,200) and (400,600)
					// give dx 300, dy 400, so the arrow is 500 px wide.
					double distance = Math.sqrt((clickRect.centerX() - textRect
							.centerX())
							* (clickRect.centerX() - textRect.centerX())
							+ (clickRect.centerY() - textRect.centerY())
							* (clickRect.centerY() - textRect.centerY()));
					arrow = Bitmap.createScaledBitmap(arrow, (int) distance,
							arrow.getHeight(), true);
				}
				invalidate();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Drawing order matters: the exit and click bitmaps come first, then the arrow, then the
	 * opaque text box, which covers the arrow's start.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (exit != null && exitRect != null)
			canvas.drawBitmap(exit, exitRect.left, exitRect.top, null);
		if (click != null && clickRect != null)
			canvas.drawBitmap(click, clickRect.left, clickRect.top, null);
		if (arrow != null && clickRect != null && textRect != null) {
			// atan2 of the offset from the text centre to the target centre gives the arrow's
			// direction, to either side and up or down.
			double degress = Math.toDegrees(Math.atan2(clickRect.centerY()
					- textRect.centerY(), clickRect.centerX()
					- textRect.centerX()));
			// The arrow's left edge sits at the text centre and it is vertically centred, so
			// rotating about that centre makes it point at the target; save/restore keeps the
			// rotation off later drawing.
			canvas.save();
			canvas.rotate((float) degress, textRect.exactCenterX(), textRect
					.exactCenterY());
			canvas.drawBitmap(arrow, textRect.exactCenterX(), textRect
					.exactCenterY()
					- arrow.getHeight() / 2, null);
			canvas.restore();
		}
		canvas.drawRect(textRect, textRectPaint);
		int start = 0;
		// Line i gets its baseline at textRect.top + (i+1)*textHeight; the trailing 0 entry draws
		// an empty range.
		for (int i = 0; i < textNumber.size(); i++) {
			canvas.drawText(guideText, start, start + textNumber.get(i),
					textRect.left, textRect.top + (i + 1) * textHeight,
					textPaint);
			start += textNumber.get(i);
		}
	}

	/**
	 * Acts only on ACTION_DOWN. If both rectangles contain the point, both callbacks fire, and the
	 * event is always passed on to the superclass.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (exitRect != null
					&& exitRect.contains((int) event.getX(), (int) event.getY())
					&& gdcListener != null) {
				gdcListener.exitRectClicked();
			}
			if (clickRect != null
					&& clickRect
							.contains((int) event.getX(), (int) event.getY())
					&& gdcListener != null) {
				gdcListener.clickRectClicked();
			}
			break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Recycles each bitmap once and nulls the field, so later onDraw and onTouch calls skip it.
	 */
	public void releaseRes() {
		if (exit != null && !exit.isRecycled()) {
			exit.recycle();
			exit = null;
		}
		if (click != null && !click.isRecycled()) {
			click.recycle();
			click = null;
		}
		if (arrow != null && !arrow.isRecycled()) {
			arrow.recycle();
			arrow = null;
		}
	}
}
