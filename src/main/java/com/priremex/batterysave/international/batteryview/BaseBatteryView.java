/*
 * Draws a battery gauge on a translucent SurfaceView placed on top of its window: an optional
 * centred background, an outline with a fill clipped to the stored charge, an optional two-frame
 * icon animation and the percentage text. Subclasses decode the bitmaps in updateDensity, which
 * must run before the first size change because onSizeChanged centres the battery using
 * outlineBitmap's size. The charge is the "bv" integer in the "batterysave" preferences, read
 * again on every draw, so changing it changes the next frame. Surface creation starts a refresh
 * thread, and onShow/onHide switch the animation on and off.
 */
package com.priremex.batterysave.international.batteryview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.priremex.batterysave.international.BatteryStyleSelectActivity;
import com.priremex.batterysave.international.NightClockActivity;
import com.priremex.batterysave.international.StateCallback;

public abstract class BaseBatteryView extends SurfaceView implements
		SurfaceHolder.Callback, StateCallback {
	/**
	 * Subclasses decode these in updateDensity and free them in recycleBitmaps; base drawing skips
	 * outline, fill, background and frames when they are null or recycled.
	 */
	protected Bitmap outlineBitmap, fillBitmap, primaryBitmap, secondaryBitmap,
			spareBitmapA, spareBitmapB, backgroundBitmap;
	private Paint textPaint = new Paint();
	SurfaceHolder surfaceHolder;
	private BatteryRefreshThread renderThread;
	private boolean animating = false;
	/**
	 * Index of the icon frame drawn next; it advances once per animated draw and wraps to 0, so
	 * with two frames the icon alternates.
	 */
	private int frameIndex = 0;
	/**
	 * Pixels by which a left-placed icon (drawMode 1) overlaps the battery's left edge.
	 */
	protected int iconOffset = 30;
	protected int originX, originY, verticalOffset = 0;
	private int viewWidth, viewHeight;
	protected int styleIndex;
	private Paint.FontMetrics fontMetrics;
	private Rect styleButtonRect, clockRect;
	protected Bitmap[] frames = new Bitmap[2];
	protected SharedPreferences preferences;
	private boolean clockPressed = false;

	/**
	 * 1 puts the icon left of the battery, 2 centres it on the battery; any other value draws no
	 * icon.
	 */
	protected int drawMode = 1;
	protected BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

	public BaseBatteryView(Context context) {
		super(context);
	}

	public BaseBatteryView(Context mContext, AttributeSet attrs) {
		super(mContext, attrs);

		// Only this constructor registers the surface callbacks, sets up the text paint and opens
		// preferences; the other two call only super. The context must be an Activity because of
		// the cast below.
		surfaceHolder = getHolder();
		surfaceHolder.addCallback(this);
		setZOrderOnTop(true);
		surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);

		textPaint.setAntiAlias(true);
		textPaint.setTextSize(25);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(android.graphics.Color.WHITE);
		fontMetrics = textPaint.getFontMetrics();
		preferences = ((Activity) mContext).getSharedPreferences("batterysave",
				Context.MODE_PRIVATE);
	}

	public BaseBatteryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void updateDensity() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		decodeOptions = new BitmapFactory.Options();
		// With BitmapFactory's default scaling a bitmap decoded at inDensity is scaled by screen
		// dpi / inDensity: 1 at 240 dpi, about 1.33 at 320 dpi, and 160/280, about 0.57, at 160
		// dpi. Subclasses that decode with their own Options leave decodeOptions unused.
		if (metrics.densityDpi >= 240) {
			iconOffset = 30;
			decodeOptions.inDensity = 240;
		} else if (metrics.densityDpi < 240 && metrics.densityDpi >= 160) {
			iconOffset = 30;
			decodeOptions.inDensity = 280;
		} else if (metrics.densityDpi < 160) {
			iconOffset = 40;
			decodeOptions.inDensity = 320;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// outlineBitmap must already be decoded; if it is null the exception is caught, and the
		// rects and origin keep their previous values. Example: a 480x800 view with a 200x100
		// outline gives origin (140, 350) and styleButtonRect (140, 350, 340, 450).
		if (w > 0 && h > 0) {
			try {
				viewWidth = w;
				viewHeight = h;
				styleButtonRect = new Rect(
						(viewWidth - outlineBitmap.getWidth()) >> 1,
						(viewHeight - outlineBitmap.getHeight()) >> 1,
						((viewWidth - outlineBitmap.getWidth()) >> 1)
								+ outlineBitmap.getWidth(),
						((viewHeight - outlineBitmap.getHeight()) >> 1)
								+ outlineBitmap.getHeight());
				originX = (viewWidth - outlineBitmap.getWidth()) >> 1;
				originY = (viewHeight - outlineBitmap.getHeight()) >> 1;
				clockRect = new Rect();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			// The surface is translucent, so each frame starts fully transparent; otherwise
			// earlier pixels would remain.
			canvas.drawColor(0, PorterDuff.Mode.CLEAR);
			if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
				// Centred: the offset is negative when the bitmap is larger than the view.
				canvas.drawBitmap(backgroundBitmap,
						(viewWidth - backgroundBitmap.getWidth()) >> 1,
						(viewHeight - backgroundBitmap.getHeight()) >> 1,
						null);
			}
			// The drawing order sets the layering: background, battery, icon, then text on top.
			drawFill(canvas);

			if (animating) {
				if (frames[frameIndex] != null && styleButtonRect != null) {
					if (!frames[frameIndex].isRecycled()) {
						if (drawMode == 1) {// 绘制在电池左侧
							// The icon's right edge lands iconOffset pixels inside the battery:
							// left 140, icon 60 wide and offset 30 give x = 110. It is centred
							// vertically on the battery, then moved down by verticalOffset.
							canvas.drawBitmap(
									frames[frameIndex],
									styleButtonRect.left
											- frames[frameIndex].getWidth()
											+ iconOffset,
									((styleButtonRect.height() - frames[frameIndex]
											.getHeight()) >> 1)
											+ styleButtonRect.top
											+ verticalOffset, null);
						} else if (drawMode == 2) {// 居中绘制在电池上
							canvas.drawBitmap(
									frames[frameIndex],
									styleButtonRect.left
											+ ((styleButtonRect.width() - frames[frameIndex]
													.getWidth()) >> 1),
									styleButtonRect.top
											+ ((styleButtonRect.height() - frames[frameIndex]
													.getHeight()) >> 1)
											+ verticalOffset, null);
						}
					}
				}
				// This advances even when the frame is null or recycled, so the cycle continues
				// either way.
				frameIndex++;
				if (frameIndex >= frames.length) {
					frameIndex = 0;
				}
			}

			drawPercentText(canvas);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (NoSuchMethodError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The default fill grows left to right: the clip width is the fill width times bv/100, so bv
	 * 45 with a 200-pixel fill shows the left 90 pixels. The fill is drawn at the outline's
	 * origin, so both images must line up at their top-left corners. save/restore keeps the clip
	 * from affecting the icon and text drawn later.
	 */
	protected void drawFill(Canvas canvas) {
		float percent = preferences.getInt("bv", 100) / 100f;
		if (outlineBitmap != null && fillBitmap != null) {
			if (!outlineBitmap.isRecycled() && !fillBitmap.isRecycled()) {
				canvas.save();
				canvas.drawBitmap(outlineBitmap, originX, originY, null);
				canvas.clipRect(originX,
						originY,
						originX + (int) (fillBitmap.getWidth() * percent),
						originY + fillBitmap.getHeight());
				canvas.drawBitmap(fillBitmap, originX, originY, null);
				canvas.restore();
			}
		}
	}

	protected void drawPercentText(Canvas canvas) {
		String perceString = preferences.getInt("bv", 100) + "%";
		// ascent is negative, and because - binds tighter than >>, y is (viewHeight - textHeight)
		// / 2. With viewHeight 800, ascent -23 and descent 6, y = 408, which puts the glyphs'
		// middle near the view's centre.
		float textHeight = fontMetrics.ascent + fontMetrics.descent;
		canvas.drawText(perceString, 0, (perceString).length(),
				viewWidth >> 1, (viewHeight - ((int) textHeight) >> 1),
				textPaint);
	}

	public abstract void recycleBitmaps();

	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
	}

	/**
	 * Callback invoked when the Surface has been created and is ready to be
	 * used.
	 */

	public void surfaceCreated(SurfaceHolder surfaceholder) {
		clockPressed = false;
		// Each surface creation starts a new thread; surfaceDestroyed only clears the running
		// field of the latest one.
		renderThread = new BatteryRefreshThread(this, (byte) 0);
		renderThread.start();
	}

	/**
	 * Callback invoked when the Surface has been destroyed and must no longer
	 * be touched. WARNING: after this method returns, the Surface/Canvas must
	 * never be touched again!
	 */

	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		renderThread.running = false;

	}

	/**
	 * Always returns true, consuming every touch. A press inside the battery opens the style
	 * picker on ACTION_DOWN itself. A press inside clockRect only sets clockPressed, and the night
	 * clock opens on the next ACTION_UP wherever it lands.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (styleButtonRect != null
						&& styleButtonRect.contains((int) event.getX(),
								(int) event.getY())) {
					Context context = getContext();
					Intent intent = new Intent(context,
							BatteryStyleSelectActivity.class);
					context.startActivity(intent);
				} else if (clockRect != null
						&& clockRect.contains((int) event.getX(),
								(int) event.getY())) {
					clockPressed = true;
				}
				break;

			case MotionEvent.ACTION_UP:
				if (clockPressed) {
					clockPressed = false;
					Context context = getContext();
					Intent intent = new Intent(context,
							NightClockActivity.class);
					context.startActivity(intent);
				}
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	public final int getViewWidth() {
		return viewWidth;
	}

	@Override
	public final void onShow() {
		// Reached through StateCallback; the animation resumes from wherever frameIndex stopped.
		animating = true;
	}

	@Override
	public final void onHide() {
		animating = false;
	}
}
