/*
 * Robolectric tests drive the night clock screen, its settings screen and the service that opens
 * the clock when power is plugged in. Each test starts from the prefs that TestApp.reset returns.
 * It opens screens through TestApp.start and feeds sticky battery broadcasts through
 * TestApp.battery. It then checks stored prefs, the next started activity or service, and private
 * fields read by reflection.
 */
package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The night clock and its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class NightClockTest {
	/**
	 * The shared "batterysave" prefs, renewed before every test; the tests read what the screens
	 * store here.
	 */
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		// Runs before each test, so a colour, brightness or auto-start value stored by one test
		// never reaches the next.
		prefs = TestApp.reset();
	}

	/**
	 * Down time and event time are both the current uptime, and meta state is 0. Dispatching
	 * through dispatchTouchEvent runs the view's own touch handling, as a finger would.
	 */
	private static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/**
	 * Depth-first, pre-order search that returns the first view whose class has that simple name,
	 * checking the view itself before its children. It returns null when nothing matches. Any
	 * class with that simple name matches, whatever its package.
	 */
	private static View firstOfType(View view, String simpleName) {
		if (view.getClass().getSimpleName().equals(simpleName)) {
			return view;
		}
		// A leaf view that does not match falls through to null.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = firstOfType(((ViewGroup) view).getChildAt(i), simpleName);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void theClockShowsTheLevelAndThePickedColour() throws Exception {
		NightClockSetting setting = TestApp.start(NightClockSetting.class);
		Preference colour = setting.findPreference("select_clockcolor");
		// showDialog(Bundle) is protected in DialogPreference, so it is reached by reflection. The
		// null bundle opens the dialog with no saved state, as a click on the preference would.
		Method show = DialogPreference.class.getDeclaredMethod("showDialog", Bundle.class);
		show.setAccessible(true);
		show.invoke(colour, (Bundle) null);
		Dialog dialog = ((DialogPreference) colour).getDialog();
		View picker = firstOfType(dialog.getWindow().getDecorView(), "ColorPickerView");
		// Both specs are 0, which is UNSPECIFIED with size 0, so the picker reports its own
		// preferred size. The centre below is taken from that size.
		picker.measure(0, 0);
		float cx = picker.getMeasuredWidth() / 2F;
		float cy = picker.getMeasuredHeight() / 2F - 25;
		// A touch right of the centre picks red from the ring; a tap on the centre confirms it.
		touch(picker, MotionEvent.ACTION_DOWN, cx + 90, cy);
		touch(picker, MotionEvent.ACTION_DOWN, cx, cy);
		touch(picker, MotionEvent.ACTION_UP, cx, cy);
		// 0xffff0000 is opaque red in ARGB; the default 0 makes the check fail when nothing was
		// stored.
		assertEquals(0xffff0000, prefs.getInt("nc_clock_color", 0));

		NightClockActivity clock = TestApp.start(NightClockActivity.class);
		// The sticky broadcast is delivered and the main looper idled before batteryLevel is read,
		// so the activity has seen level 55.
		TestApp.battery(55, BatteryManager.BATTERY_STATUS_CHARGING);
		assertEquals(55, clock.batteryLevel);
		View view = ((ViewGroup) clock.findViewById(android.R.id.content)).getChildAt(0);
		// timePaint is private to the clock's content view; its colour must equal the stored pick.
		Field timePaint = view.getClass().getDeclaredField("timePaint");
		timePaint.setAccessible(true);
		assertEquals(0xffff0000, ((Paint) timePaint.get(view)).getColor());
	}

	@Test
	public void theBatteryIconOpensTheMainScreen() {
		NightClockActivity clock = TestApp.start(NightClockActivity.class);
		View view = ((ViewGroup) clock.findViewById(android.R.id.content)).getChildAt(0);
		// Down and up at x 1, y height minus 1 form a tap in the bottom-left corner of the clock
		// view.
		touch(view, MotionEvent.ACTION_DOWN, 1, view.getHeight() - 1);
		touch(view, MotionEvent.ACTION_UP, 1, view.getHeight() - 1);
		assertTrue(clock.isFinishing());
		assertEquals(BatterySaveActivityModify.class.getName(),
				shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unpluggingWithAutoStopLeavesForTheMainScreen() {
		NightClockActivity clock = TestApp.start(NightClockActivity.class);
		// Charging first and then discharging gives an unplug. No auto-stop pref is set here, so
		// this relies on its value after reset.
		TestApp.battery(70, BatteryManager.BATTERY_STATUS_CHARGING);
		TestApp.battery(70, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertTrue(clock.isFinishing());
		assertEquals(BatterySaveActivityModify.class.getName(),
				shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFullBatteryPlaysTheTone() {
		NightClockActivity clock = TestApp.start(NightClockActivity.class);
		// The service is looked up on the application's shadow, not the activity's.
		TestApp.battery(100, BatteryManager.BATTERY_STATUS_FULL);
		assertEquals(NightClockActivity.PlayRingService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void theScreenLightSettingSetsTheClocksBrightness() {
		NightClockSetting setting = TestApp.start(NightClockSetting.class);
		Preference light = setting.findPreference("screen_light");
		// The click listener is called directly, as the framework calls it on a tap.
		light.getOnPreferenceClickListener().onPreferenceClick(light);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((SeekBar) dialog.findViewById(R.id.seekbar)).setProgress(30);
		dialog.findViewById(R.id.ok).performClick();
		// Runs what the OK handler posted to the main looper before the summary is read.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals("30%", light.getSummary().toString());

		NightClockActivity clock = TestApp.start(NightClockActivity.class);
		// Progress 30 becomes a window brightness of 0.3, checked to within 0.001.
		assertEquals(0.3F, clock.getWindow().getAttributes().screenBrightness, 0.001);
	}

	@Test
	public void theSettingsEntryOpensTheClocksSettings() {
		SettingActivity settings = TestApp.start(SettingActivity.class);
		Preference entry = settings.findPreference("night_clock");
		entry.getOnPreferenceClickListener().onPreferenceClick(entry);
		assertEquals(NightClockSetting.class.getName(),
				shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pluggingInOpensTheClockWhileStartWhenChargingIsOn() {
		Application app = RuntimeEnvironment.getApplication();
		// Only onCreate runs, which is enough for the service to act on the power broadcast below.
		Robolectric.buildService(BatteryChangeService.class).create();
		// Drops activities started while the service was created, so the next check sees only what
		// the broadcast starts.
		shadowOf(app).clearNextStartedActivities();
		TestApp.broadcast(Intent.ACTION_POWER_CONNECTED);
		assertEquals(NightClockActivity.class.getName(),
				shadowOf(app).getNextStartedActivity().getComponent().getClassName());

		// getNextStartedActivity already consumed the first start, so null here means the second
		// plug-in opened nothing.
		prefs.edit().putBoolean("nc_auto_start", false).commit();
		TestApp.broadcast(Intent.ACTION_POWER_CONNECTED);
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
