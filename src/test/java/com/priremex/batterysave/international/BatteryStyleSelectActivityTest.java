/*
 * Tests the style picker. A click on a grid position sets the picker's selected style. The save
 * button stores that style and starts the newer main screen, which builds the matching page. A
 * style whose entry is disabled is ignored unless its name is in the picker's unlocked set.
 */
package com.priremex.batterysave.international;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.GridView;

import com.priremex.batterysave.international.style.ImageThemeA;
import com.priremex.batterysave.international.style.ImageThemeH;
import com.priremex.batterysave.pages.ThemeBarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The style picker: a pick is saved and the main screen builds its page; a locked style can't be
 * picked.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryStyleSelectActivityTest {
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		prefs = TestApp.reset();
	}

	private static void click(BatteryStyleSelectActivity picker, int position) {
		GridView grid = (GridView) picker.findViewById(R.id.style_grid);
		// The position is passed as both the position and the id, and no child view is needed for
		// the click listener.
		grid.performItemClick(null, position, position);
	}

	@Test
	public void aSavedPickChangesTheMainScreensPage() {
		BatteryStyleSelectActivity picker = TestApp.start(BatteryStyleSelectActivity.class);
		// Position 4 holds ImageThemeH, which the main screen is expected to show as ThemeBarView.
		click(picker, 4);
		picker.findViewById(R.id.save_style_selector).performClick();
		assertEquals(ImageThemeH.class.getName(), prefs.getString("battery_style", null));
		Intent main = shadowOf(picker).getNextStartedActivity();
		assertEquals(BatterySaveActivityRebuild.class.getName(), main.getComponent().getClassName());
		assertEquals(ThemeBarView.class, TestApp.start(BatterySaveActivityRebuild.class).styleView.getClass());
	}

	@Test
	public void aLockedStyleLeavesTheSelection() {
		prefs.edit().putString("battery_style", ImageThemeH.class.getName()).commit();
		BatteryStyleSelectActivity picker = TestApp.start(BatteryStyleSelectActivity.class);
		// styles is a static array shared with other tests, so the change is undone in the finally
		// block.
		BatteryStyleSelectActivity.styles[6].enabled = false;
		try {
			click(picker, 6);
			assertEquals(ImageThemeH.class.getName(), picker.selectedStyle);
			// Adding the entry's name to the unlocked set lets position 6, ImageThemeA, be picked
			// even while its entry stays disabled.
			picker.unlockedThemes.add(BatteryStyleSelectActivity.styles[6].name);
			click(picker, 6);
			assertEquals(ImageThemeA.class.getName(), picker.selectedStyle);
		} finally {
			BatteryStyleSelectActivity.styles[6].enabled = true;
		}
	}
}
