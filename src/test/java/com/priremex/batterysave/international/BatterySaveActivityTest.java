/*
 * Tests the oldest main screen when started directly. Stored preferences decide which battery
 * style page it inflates, and a legacy integer style key is converted to a class name on start.
 * The tests cover that conversion, the level display, the start button's save run with its detail
 * screen, and a layout check for each of the nine styles. Two tests wait on a peek of the next
 * started activity, because the save worker finishes asynchronously and the peek leaves the intent
 * for the following get.
 */
package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;
import android.widget.TextView;

import com.priremex.batterysave.international.batteryview.BaseBatteryView;
import com.priremex.batterysave.international.batteryview.DefaultBlueBatteryView;
import com.priremex.batterysave.international.batteryview.DefaultColorfulBatteryView;
import com.priremex.batterysave.international.style.ImageThemeA;
import com.priremex.batterysave.international.style.ImageThemeC;
import com.priremex.batterysave.international.style.ImageThemeH;
import com.priremex.batterysave.international.style.ImageThemeI;
import com.priremex.batterysave.international.style.ImageViewStyle;
import com.priremex.batterysave.international.style.LinearThemeD;
import com.priremex.batterysave.international.style.LinearThemeE;
import com.priremex.batterysave.international.style.LinearThemeF;
import com.priremex.batterysave.international.style.RelativeThemeB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The oldest main screen, started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySaveActivityTest {
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		prefs = TestApp.reset();
	}

	@Test
	public void aFreshInstallShowsTheDefaultStyleWithTheLevel() {
		BatterySaveActivity screen = TestApp.start(BatterySaveActivity.class);
		// With no stored style, the screen inflates DefaultColorfulBatteryView.
		assertEquals(DefaultColorfulBatteryView.class, screen.findViewById(R.id.battery_view).getClass());
		assertNotNull(screen.findViewById(R.id.bset_row_one));
		TestApp.battery(50, BatteryManager.BATTERY_STATUS_DISCHARGING);
		// The level from the broadcast is stored under "bv".
		assertEquals(50, prefs.getInt("bv", 0));
		// The standby text is computed with the same helper and arguments (1, level 50, 210), so
		// the test pins those inputs rather than the literal text.
		assertEquals(ClockUtils.formatDuration(1F, 50, 210F),
				((TextView) screen.findViewById(R.id.standby_text)).getText().toString());
	}

	@Test
	public void anOldStyleNumberIsConvertedOnce() {
		// Legacy style number 1 is expected to become LinearThemeD's class name, with the old key
		// removed so the conversion runs only once.
		prefs.edit().putInt("bsv", 1).commit();
		BatterySaveActivity screen = TestApp.start(BatterySaveActivity.class);
		assertEquals(LinearThemeD.class.getName(), prefs.getString("battery_style", null));
		assertTrue(!prefs.contains("bsv"));
		assertEquals(DefaultBlueBatteryView.class, screen.findViewById(R.id.battery_view).getClass());
	}

	@Test
	public void theStartButtonTogglesSavingAndShowsWhatChanged() throws Exception {
		// This screen's worker takes the stored flags as the states to switch to; bluetooth stays off.
		prefs.edit().putBoolean("bluetooth", false).commit();
		BatterySaveActivity screen = TestApp.start(BatterySaveActivity.class);
		screen.findViewById(R.id.start_button).performClick();
		assertTrue(prefs.getBoolean("issaving", false));
		// Peeking does not consume the intent, so the following get still returns it.
		TestApp.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		assertEquals(CustomSaveDetail.class.getName(), detail.getComponent().getClassName());
		String[] lines = detail.getStringArrayExtra("detail");
		// The detail intent carries four lines describing what changed.
		assertEquals(4, lines.length);

		CustomSaveDetail shown = org.robolectric.Robolectric.buildActivity(CustomSaveDetail.class, detail).setup().get();
		// The detail screen is built from the captured intent and shows the "openned" string as
		// its status.
		assertEquals(shown.getString(R.string.openned), ((TextView) shown.findViewById(R.id.tv_status)).getText().toString());
	}

	@Test
	public void savingWorksOnADeviceWithoutTheBluetoothSetting() throws Exception {
		// Clears the secure bluetooth setting so the save runs without that value present.
		android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
				"bluetooth_on", null);
		// Keeping the bluetooth target off avoids switching it on during the save.
		prefs.edit().putBoolean("bluetooth", false).commit();
		BatterySaveActivity screen = TestApp.start(BatterySaveActivity.class);
		screen.findViewById(R.id.start_button).performClick();
		TestApp.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(CustomSaveDetail.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eachStyleLoadsItsLayout() {
		// The nine style classes a user can store, each expected to inflate a BaseBatteryView with
		// a background on time_list.
		Class[] styles = { LinearThemeE.class, LinearThemeD.class, LinearThemeF.class, ImageThemeI.class,
				ImageThemeH.class, ImageViewStyle.class, ImageThemeA.class, ImageThemeC.class, RelativeThemeB.class };
		for (Class style : styles) {
			// The style is committed before the activity is built, so each fresh screen reads this
			// iteration's value.
			prefs.edit().putString("battery_style", style.getName()).commit();
			BatterySaveActivity screen = TestApp.start(BatterySaveActivity.class);
			assertTrue(style.getName(), screen.findViewById(R.id.battery_view) instanceof BaseBatteryView);
			assertNotNull(style.getName(), screen.findViewById(R.id.time_list).getBackground());
			// The settings button looks different while pressed.
			android.view.View settings = screen.findViewById(R.id.setting_button);
			// getCurrent picks the drawable for the button's current state, so comparing pixels
			// before and after setPressed shows that the pressed state has its own image.
			android.graphics.Bitmap normal = ((BitmapDrawable) settings.getBackground().getCurrent()).getBitmap();
			settings.setPressed(true);
			assertTrue(style.getName(), !normal.sameAs(((BitmapDrawable) settings.getBackground().getCurrent()).getBitmap()));
		}
	}
}
