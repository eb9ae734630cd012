/*
 * Draws a hue ring, a center circle filled with the current color, and a horizontal shade slider,
 * and picks colors from touches. Touches on the ring or slider set colorPaint's color and redraw.
 * A press that starts inside the center circle and is released there reports that color to the
 * listener. onDraw and onTouchEvent share colorPaint, gradientColors and gradientDirty.
 */
package com.priremex.batterysave.international.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * ColorPickerView
 * 
 * 
 */
final class ColorPickerView extends View {

	private OnColorSelectedListener listener;
	private Paint colorPaint;
	private Paint ringPaint;
	private Paint sliderPaint;
	private final int[] hueColors;
	private int[] gradientColors;
	/**
	 * True while a gesture that began inside the center circle is in progress; circleHighlighted
	 * tracks whether the finger is still inside it.
	 */
	private boolean touchingCircle;
	private boolean circleHighlighted;
	private boolean gradientDirty;

	private int centerX = 100;
	private int centerY = 100;
	private int circleRadius = 30;
	private int sliderTopGap = 30;
	private int sliderBottomGap = 10;

	ColorPickerView(Context context,
			OnColorSelectedListener listener, int color) {
		super(context);
		this.listener = listener;
		this.hueColors = new int[] { -65536, -65281, -16776961, -16711681,
				-16711936, -256, -65536 };
		SweepGradient sweepGradient = new SweepGradient(0.0F, 0.0F,
				this.hueColors, null);
		this.ringPaint = new Paint(1);
		this.ringPaint.setShader(sweepGradient);
		this.ringPaint.setStyle(Paint.Style.STROKE);
		this.ringPaint.setStrokeWidth(55.0F);
		this.colorPaint = new Paint(1);
		this.colorPaint.setColor(color);
		this.colorPaint.setStrokeWidth(5.0F);
		this.gradientColors = new int[] { -16777216, color, -1 };
		this.sliderPaint = new Paint(1);
		this.sliderPaint.setStrokeWidth(10.0F);
		this.gradientDirty = true;

		DisplayMetrics dm = getResources().getDisplayMetrics();

		// The three branches cover every dpi value; only below 160 dpi is the ring stroke narrowed
		// to 32, to suit the 70 px center.
		if (dm.densityDpi >= 240) {
			this.centerX = 150;
			this.centerY = 150;
			this.sliderTopGap = 50;
			this.sliderBottomGap = 20;
		} else if (dm.densityDpi < 240 && dm.densityDpi >= 160) {
			this.centerX = 100;
			this.centerY = 100;
			this.sliderTopGap = 30;
			this.sliderBottomGap = 10;
		} else if (dm.densityDpi < 160) {
			this.centerX = 70;
			this.centerY = 70;
			this.sliderTopGap = 30;
			this.sliderBottomGap = 10;
			this.ringPaint.setStrokeWidth(32.0F);
		}

		
	}

	public final int getColor() {
		return this.colorPaint.getColor();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		// The radius is pulled in by half the stroke so the stroke's outer edge meets the view
		// edge: 100 - 55/2 = 72.5 at 160-240 dpi.
		float radius = this.centerX - this.ringPaint.getStrokeWidth() * 0.5F;
		canvas.translate(this.centerX, this.centerX);

		int color = this.colorPaint.getColor();
		// When dirty, the current color becomes the slider's middle stop. Slider touches clear the
		// flag, so dragging along the slider keeps blending against the old middle color. The
		// reset to true at the end lets the next ring pick rebuild the slider.
		if (this.gradientDirty) {
			this.gradientColors[1] = color;
			this.sliderPaint.setShader(new LinearGradient(-100.0F, 0.0F, 100.0F, 0.0F, this.gradientColors, null, Shader.TileMode.CLAMP));
		}
		canvas.drawOval(new RectF(-radius, -radius, radius, radius), this.ringPaint);
		canvas.drawCircle(0.0F, 0.0F, this.circleRadius, this.colorPaint);
		canvas.drawRect(new RectF(-100.0F, centerY + sliderTopGap, 100.0F, centerY+sliderBottomGap), sliderPaint);
		// During a center-circle gesture, a stroked ring is drawn around the circle at full alpha
		// while the finger is inside and at half alpha otherwise. setColor afterwards restores the
		// alpha that setAlpha changed.
		if (this.touchingCircle) {
			this.colorPaint.setStyle(Paint.Style.STROKE);
			if (this.circleHighlighted) {
				this.colorPaint.setAlpha(255);
			} else {
				this.colorPaint.setAlpha(128);
			}
			canvas.drawCircle(0.0F, 0.0F, this.circleRadius
					+ this.colorPaint.getStrokeWidth(), this.colorPaint);
			this.colorPaint.setStyle(Paint.Style.FILL);
			this.colorPaint.setColor(color);
		}
		this.gradientDirty = true;
	}

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// For example, this gives 200 by 250 at 160-240 dpi.
		setMeasuredDimension(this.centerX * 2, 2 * (this.centerY + 25));
	}

	private static int interpolate(int start, int end,
			float fraction) {
		// Linear blend rounded to the nearest integer: interpolate(0, 255, 0.5) is 0 +
		// round(127.5) = 128.
		return start + Math.round(fraction * (end - start));
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - this.centerX;
		float dy = event.getY() - this.centerY;
		boolean insideCircle = Math.sqrt(dx * dx + dy * dy) <= this.circleRadius;
		switch (event.getAction()) {
		// Action 0 is ACTION_DOWN. A press inside the center circle starts a circle gesture;
		// otherwise it falls through and picks a color as a move would.
		case 0:
			this.touchingCircle = insideCircle;
			if (insideCircle) {
				this.circleHighlighted = true;
				invalidate();
				break;
			}
			// 按下点不在中心圆内时，与移动一样取色
		case 2:
			int fromColor;
			int toColor;
			if (this.touchingCircle) {
				if (this.circleHighlighted != insideCircle) {
					this.circleHighlighted = insideCircle;
					invalidate();
				}
			} else {
				boolean withinRight = dx <= 100.0F;
				boolean withinLeft = dx >= -100.0F;
				// The slider spans 100 px either side of center. The left half blends
				// gradientColors[0] into the middle stop and the right half blends the middle into
				// gradientColors[2]; dx -50 gives fraction 0.5 of the first span.
				if ((withinRight & withinLeft) && dy <= centerY + sliderTopGap && dy >= centerY + sliderBottomGap) {
					float fraction;
					if (dx < 0.0F) {
						fromColor = this.gradientColors[0];
						toColor = this.gradientColors[1];
						fraction = (dx + 100.0F) / 100.0F;
					} else {
						fromColor = this.gradientColors[1];
						toColor = this.gradientColors[2];
						fraction = dx / 100.0F;
					}
					int alpha = interpolate(Color.alpha(fromColor), Color.alpha(toColor), fraction);
					int red = interpolate(Color.red(fromColor), Color.red(toColor), fraction);
					int green = interpolate(Color.green(fromColor), Color.green(toColor), fraction);
					int blue = interpolate(Color.blue(fromColor), Color.blue(toColor), fraction);
					this.colorPaint.setColor(Color.argb(alpha, red, green, blue));
					this.gradientDirty = false;
					invalidate();
				} else {
					// atan2 divided by 2π gives turns in [-0.5, 0.5]; negative values wrap into
					// [0, 1). For example, angle 0.25 times 6 is position 1.5, so the color lies
					// halfway between hueColors[1] and hueColors[2].
					float angle = (float) Math.atan2(dy, dx) / 6.283185F;
					if (angle < 0.0F) {
						angle += 1.0F;
					}
					Paint paint = this.colorPaint;
					int[] colors = this.hueColors;
					int color;
					if (angle <= 0.0F) {
						color = colors[0];
					} else if (angle >= 1.0F) {
						color = colors[(colors.length - 1)];
					} else {
						float position = angle * (-1 + colors.length);
						int index = (int) position;
						float offset = position - index;
						int startColor = colors[index];
						int endColor = colors[(index + 1)];
						int alpha = interpolate(Color.alpha(startColor), Color.alpha(endColor),
								offset);
						int red = interpolate(Color.red(startColor), Color.red(endColor), offset);
						int green = interpolate(Color.green(startColor),
								Color.green(endColor), offset);
						int blue = interpolate(Color.blue(startColor), Color.blue(endColor),
								offset);
						color = Color.argb(alpha, red, green, blue);
					}
					paint.setColor(color);
					invalidate();
				}
			}
			break;
		// Action 1 is ACTION_UP; the listener fires only when a circle gesture also ends inside
		// the circle.
		case 1:
			if (this.touchingCircle) {
				if (insideCircle) {
					this.listener.onColorSelected(this.colorPaint.getColor());
				}
				this.touchingCircle = false;
				invalidate();
			}
			break;

		default:
			break;
		}

		// Every event is consumed, so move and up events keep arriving for the gesture.
		return true;

	}

}
