/*
 * Tests the launcher screen: the first-run redirect to the guide, the level readout, the page
 * built for each stored style, and the charging arrow. The arrow is driven by a handler with the
 * activity itself posted as the callback. A static isUpdating flag tracks charging. Tests advance
 * the main looper's clock by set amounts to see whether the arrow is still scheduled.
 */
package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priremex.batterysave.international.guide.GuideActivity;
import com.priremex.batterysave.international.style.ImageThemeA;
import com.priremex.batterysave.international.style.ImageThemeC;
import com.priremex.batterysave.international.style.ImageThemeH;
import com.priremex.batterysave.international.style.ImageThemeI;
import com.priremex.batterysave.international.style.ImageViewStyle;
import com.priremex.batterysave.international.style.LinearThemeD;
import com.priremex.batterysave.international.style.LinearThemeE;
import com.priremex.batterysave.international.style.LinearThemeF;
import com.priremex.batterysave.international.style.RelativeThemeB;
import com.priremex.batterysave.pages.SaveModeFivePage;
import com.priremex.batterysave.pages.SaveModeFourPage;
import com.priremex.batterysave.pages.SaveModeOnePage;
import com.priremex.batterysave.pages.SaveModeThreePage;
import com.priremex.batterysave.pages.SaveModeTwoPage;
import com.priremex.batterysave.pages.ThemeBarView;
import com.priremex.batterysave.pages.ThemeCircleView;
import com.priremex.batterysave.pages.ThemeClassicView;
import com.priremex.batterysave.pages.ThemeDefaultView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher: the first-run guide, the level, the nine pages, and the charging arrow.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		prefs = TestApp.reset();
	}

	@Test
	public void firstRunOpensTheGuideWhichLeavesForTheMainScreen() {
		prefs.edit().putBoolean("is_first_run", true).commit();
		// Only create runs, because on first run the screen finishes there and starts the guide
		// instead.
		BatterySaveActivityRebuild main = Robolectric.buildActivity(BatterySaveActivityRebuild.class).create().get();
		assertTrue(main.isFinishing());
		Intent guideIntent = shadowOf(main).getNextStartedActivity();
		assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());

		GuideActivity guide = TestApp.start(GuideActivity.class);
		// Leaving the guide clears "is_first_run" and starts the main screen again.
		guide.findViewById(R.id.guide_exit).performClick();
		assertFalse(prefs.getBoolean("is_first_run", true));
		assertTrue(guide.isFinishing());
		assertEquals(BatterySaveActivityRebuild.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void batteryBroadcastShowsAndStoresTheLevel() {
		BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);
		TestApp.battery(37, BatteryManager.BATTERY_STATUS_DISCHARGING);
		assertEquals(37, prefs.getInt("bv", 0));
		// The level appears as "37%" in the battery_progressBar view, and the picture view gets a
		// drawable.
		assertEquals("37%", ((TextView) main.findViewById(R.id.battery_progressBar)).getText().toString());
		ImageView picture = (ImageView) main.findViewById(R.id.iv_battery_pic);
		assertTrue(picture.getDrawable() != null);
	}

	@Test
	public void eachStoredStyleBuildsItsPage() {
		// Each pair is a stored style and the page class the main screen is expected to build for
		// it, nine pairs in all.
		Class[][] pages = { { LinearThemeE.class, ThemeDefaultView.class }, { LinearThemeD.class, SaveModeTwoPage.class },
				{ LinearThemeF.class, SaveModeFivePage.class }, { ImageThemeI.class, ThemeCircleView.class },
				{ ImageThemeH.class, ThemeBarView.class }, { ImageViewStyle.class, SaveModeFourPage.class },
				{ ImageThemeA.class, SaveModeThreePage.class }, { ImageThemeC.class, ThemeClassicView.class },
				{ RelativeThemeB.class, SaveModeOnePage.class } };
		for (Class[] page : pages) {
			prefs.edit().putString("battery_style", page[0].getName()).commit();
			BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);
			assertEquals(page[1], main.styleView.getClass());
			// All nine pages are expected to have five indicators.
			assertEquals(5, main.indicators.length);
		}
	}

	@Test
	public void pluggingStartsTheArrowAndUnpluggingStopsIt() {
		BatterySaveActivityRebuild main = TestApp.start(BatterySaveActivityRebuild.class);
		ImageView arrow = (ImageView) main.findViewById(R.id.iv_battery_arrow);
		ViewPager pager = (ViewPager) main.findViewById(R.id.vp_pages);
		TestApp.battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
		// Charging sets the static flag and moves the pager to page 1.
		assertTrue(BatterySaveActivityRebuild.isUpdating);
		assertEquals(1, pager.getCurrentItem());
		// Advancing the looper 200 ms runs the posted arrow callback, which makes the arrow
		// visible.
		shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
		assertEquals(View.VISIBLE, arrow.getVisibility());

		TestApp.broadcast(Intent.ACTION_POWER_DISCONNECTED);
		// Disconnecting clears the flag, returns the pager to page 0 and hides the arrow.
		assertFalse(BatterySaveActivityRebuild.isUpdating);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(View.INVISIBLE, arrow.getVisibility());
		// Another 400 ms leaves the arrow hidden, so no pending callback shows it again.
		shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
		assertEquals(View.INVISIBLE, arrow.getVisibility());
	}

	@Test
	public void closingTheScreenStopsTheArrow() {
		org.robolectric.android.controller.ActivityController<BatterySaveActivityRebuild> screen =
				Robolectric.buildActivity(BatterySaveActivityRebuild.class).setup();
		BatterySaveActivityRebuild main = screen.get();
		TestApp.battery(50, BatteryManager.BATTERY_STATUS_CHARGING);
		// The activity is the Runnable posted to its handler, so hasCallbacks(main) means the
		// arrow is scheduled. Destroying the screen is expected to remove it.
		assertTrue(main.handler.hasCallbacks(main));
		screen.pause().stop().destroy();
		assertFalse(main.handler.hasCallbacks(main));
	}
}
