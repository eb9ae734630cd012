/*
 * Draws the night clock full-screen: date, zero-padded 24-hour time, weekday and battery
 * percentage in an asset font, plus a battery button at bottom left and a power button at bottom
 * right. A ticker posted on the view's handler at construction redraws the view each second, and
 * each frame reads the calendar afresh and the battery level from the activity. refresh applies
 * the background and clock colour from the activity's prefs. A press that starts on a button opens
 * the battery-save screen or NightClockSetting on release and closes the activity.
 */
package com.priremex.batterysave.international;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.TimeZone;

final class NightClockView extends View {

	private int viewWidth;
	private int viewHeight;
	private StringBuilder dateText;
	private StringBuilder timeText;
	private Paint datePaint = new Paint();
	private Paint timePaint = new Paint();
	private StringBuilder batteryText;
	private boolean batteryPressed = false;
	private boolean powerPressed = false;
	private Bitmap batteryIcon;
	private Bitmap batteryIconPressed;
	private Bitmap powerIcon;
	private Bitmap powerIconPressed;
	private Rect batteryRect;
	private Rect powerRect;
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	private int second;
	private int weekIndex;
	/**
	 * Pixel gap above the time's baseline for the weekday line; batteryOffset is the gap below it
	 * for the battery line.
	 */
	private int dateOffset;
	private int batteryOffset;
	/**
	 * Painted by onDraw only while the view has no background drawable.
	 */
	private int backgroundColor;

	final NightClockActivity activity;

	/**
	 * Indexed by DAY_OF_WEEK minus one, so Sunday is 0.
	 */
	private final String weekNames[] = new String[]{"SUNDAY", "MONDAY", "TUESDAY", "Wednesday", "Thursday", "Friday",
			"Saturday"};
	/**
	 * Indexed by the nc_back_color preference parsed as an int, so only 0 to 2 are valid.
	 */
	private final int[] backgroundColors = {R.color.nc_black, R.color.nc_white, R.color.nc_red};

	Runnable ticker = new NightClockTicker(this);
	Handler handler = new Handler();

	public NightClockView(NightClockActivity activity, Context context) {
		super(context);
		this.activity = activity;

		// Starts the once-a-second redraw loop as soon as the view exists.
		handler.post(ticker);

		powerIcon = BitmapFactory.decodeResource(getResources(), R.drawable.power);
		powerIconPressed = BitmapFactory.decodeResource(getResources(), R.drawable.power_p);
		batteryIcon = BitmapFactory.decodeResource(getResources(), R.drawable.battery_clock_off);
		batteryIconPressed = BitmapFactory.decodeResource(getResources(), R.drawable.battery_clock_on);

		AssetManager mgr = activity.getAssets();
		try {
			// Opening the asset first checks that it exists; if it does not, the exception skips
			// both typefaces and the default font stays.
			mgr.open("NightClock.ttf").close();
			datePaint.setTypeface(Typeface.createFromAsset(mgr, "NightClock.ttf"));
			timePaint.setTypeface(Typeface.createFromAsset(mgr, "NightClock.ttf"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		datePaint.setAntiAlias(true);
		timePaint.setAntiAlias(true);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Text sizes are raw pixels for each density band; only the high band also varies offsets
		// by orientation, which onConfigurationChanged repeats.
		if (metrics.densityDpi >= DisplayMetrics.DENSITY_HIGH) {
			datePaint.setTextSize(50);
			timePaint.setTextSize(120);
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				dateOffset = 130;
				batteryOffset = 150;
			} else {
				dateOffset = 100;
				batteryOffset = 120;
			}
		} else if (metrics.densityDpi < DisplayMetrics.DENSITY_HIGH && metrics.densityDpi >= DisplayMetrics.DENSITY_MEDIUM) {
			datePaint.setTextSize(35);
			timePaint.setTextSize(70);
			dateOffset = 55;
			batteryOffset = 70;
		} else if (metrics.densityDpi < DisplayMetrics.DENSITY_MEDIUM) {
			datePaint.setTextSize(25);
			timePaint.setTextSize(50);
			dateOffset = 40;
			batteryOffset = 50;
		}
	}

	public final void refresh() {
		batteryPressed = false;
		powerPressed = false;
		// Only "0" sets the drawable; other choices leave any earlier drawable in place, so
		// clearBackground must be called for the plain colour to show.
		if (activity.prefs.getString("nc_back_color", "0").equals("0")) {
			setBackgroundResource(R.drawable.background);
		}
		// A value outside 0 to 2, or one that is not a number, throws here.
		backgroundColor = getResources().getColor(backgroundColors[Integer.parseInt(activity.prefs.getString("nc_back_color", "0"))]);
		int rgb = activity.prefs.getInt("nc_clock_color", 0xff00ff33);
		datePaint.setColor(rgb);
		timePaint.setColor(rgb);
		datePaint.setShadowLayer(40, 0, 0, rgb);
		timePaint.setShadowLayer(18, 0, 0, rgb);
	}

	public final void clearBackground() {
		if (getBackground() != null) {
			setBackgroundResource(0);
		}
	}

	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			if (metrics.densityDpi >= DisplayMetrics.DENSITY_HIGH) {
				dateOffset = 100;
				batteryOffset = 120;
			}
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			if (metrics.densityDpi >= DisplayMetrics.DENSITY_HIGH) {
				dateOffset = 130;
				batteryOffset = 150;
			}
		}
	}

	@Override
	protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Zero sizes are ignored, so the button rectangles keep their last bounds; each rectangle
		// is anchored to a bottom corner at its icon's size.
		if (w > 0 && h > 0) {
			viewWidth = w;
			viewHeight = h;
			if (batteryIcon != null) {
				batteryRect = new Rect(0, viewHeight - batteryIcon.getHeight(), batteryIcon.getWidth(), viewHeight);
			}
			if (powerIcon != null) {
				powerRect = new Rect(viewWidth - powerIcon.getWidth(), viewHeight - powerIcon.getHeight(), viewWidth, viewHeight);
			}
		}
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		try {
			Calendar c = Calendar.getInstance(TimeZone.getDefault());
			if (getBackground() == null) {
				canvas.drawColor(backgroundColor);
			}

			year = c.get(Calendar.YEAR);
			month = c.get(Calendar.MONTH) + 1;
			day = c.get(Calendar.DATE);
			dateText = new StringBuilder();
			dateText.append(year).append('-').append(month).append('-').append(day);
			float dateWidth = datePaint.measureText(dateText.toString());
			// Centres text by halving the spare width with a shift; for example, width 480 and
			// text 200 wide give x 140. The date sits at one fifth of the height, the time at
			// half.
			canvas.drawText(dateText.toString(), ((int) (viewWidth - dateWidth)) >> 1, viewHeight / 5, datePaint);

			hour = c.get(Calendar.HOUR_OF_DAY);
			minute = c.get(Calendar.MINUTE);
			second = c.get(Calendar.SECOND);
			timeText = new StringBuilder();
			// Each field is padded to two digits, and all but the last get a colon: 7, 5, 30 gives
			// 07:05:30.
			appendTime(hour, false);
			appendTime(minute, false);
			appendTime(second, true);
			float timeWidth = timePaint.measureText(timeText.toString());
			canvas.drawText(timeText.toString(), ((int) (viewWidth - timeWidth)) >> 1, viewHeight >> 1, timePaint);

			weekIndex = c.get(Calendar.DAY_OF_WEEK) - 1;
			float weekWidth = datePaint.measureText(weekNames[weekIndex]);
			// Right-aligned to the time's right edge and drawn dateOffset above its baseline; the
			// battery line below uses the same edge.
			canvas.drawText(weekNames[weekIndex], viewWidth - weekWidth - (((int) (viewWidth - timeWidth)) >> 1), (viewHeight >> 1) - dateOffset, datePaint);

			batteryText = new StringBuilder();
			batteryText.append("BATTERY:").append(activity.batteryLevel).append('%');
			float batteryWidth = datePaint.measureText(batteryText.toString());
			canvas.drawText(batteryText.toString(), viewWidth - batteryWidth - (((int) (viewWidth - timeWidth)) >> 1), (viewHeight >> 1) + batteryOffset, datePaint);

			// 电池图标可能没有加载，此时跳过，不影响电源图标的绘制
			if (batteryRect != null) {
				canvas.drawBitmap((batteryPressed ? batteryIconPressed : batteryIcon), batteryRect.left, batteryRect.top, null);
			}
			canvas.drawBitmap((powerPressed ? powerIconPressed : powerIcon), powerRect.left, powerRect.top, null);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void appendTime(int time, boolean isLast) {
		if (time < 10) {
			timeText.append('0').append(time);
		} else {
			timeText.append(time);
		}
		if (!isLast) {
			timeText.append(':');
		}
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// DOWN only sets flags; UP acts on them wherever the finger lifts, and returning true
		// keeps the rest of the gesture coming to this view.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (batteryRect != null && batteryRect.contains((int) event.getX(), (int) event.getY())) {
					batteryPressed = true;
				}
				if (powerRect != null && powerRect.contains((int) event.getX(), (int) event.getY())) {
					powerPressed = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (batteryPressed) {
					batteryPressed = false;
					ClockUtils.startBatterySaveActivity(getContext(),
							new String[]{"show_pro_flage", ""});
					activity.finish();
				}
				if (powerPressed) {
					powerPressed = false;
					Intent intent = new Intent(activity, NightClockSetting.class);
					// Records the opening screen's class name under "from".
					intent.putExtra("from", NightClockActivity.class.getSimpleName());
					activity.startActivity(intent);
					activity.finish();
				}
				break;
		}
		return true;
	}
}
