/*
 * Tests the battery usage list against usage figures injected through a replacement for the
 * platform statistics service. The shadow's static field holds the figures. usage() fills that
 * field, so it must run before the activity starts or before a refresh is tapped. setUp installs
 * three labelled packages under uids 10001 to 10003, the same uids usage() charges. rows() waits
 * for a finished load and renders the adapter as "label percent;" entries, so each assertion
 * compares one string.
 */
package com.priremex.batterysave.inapp.batterysort;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryConsumer;
import android.os.BatteryStatsManager;
import android.os.BatteryUsageStats;
import android.os.BatteryManager;

import com.priremex.batterysave.international.R;
import com.priremex.batterysave.international.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The battery usage list, fed by the platform's statistics service as the device would feed it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BatterySortActivityTest.ShadowBatteryStatsManager.class)
public class BatterySortActivityTest {

	/**
	 * The device's battery statistics service: it reports what the test gives it.
	 */
	@Implements(BatteryStatsManager.class)
	public static class ShadowBatteryStatsManager {
		/**
		 * Written only by usage(); the activity gets whatever it holds at the moment it queries.
		 */
		static BatteryUsageStats stats;

		@Implementation
		protected BatteryUsageStats getBatteryUsageStats() {
			return stats;
		}
	}

	@Before
	public void setUp() throws Exception {
		TestApp.reset();
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		String[] names = { "Mail", "Maps", "Clock" };
		for (int i = 0; i < names.length; i++) {
			PackageInfo info = new PackageInfo();
			// Gives the package names "app.mail", "app.maps" and "app.clock".
			info.packageName = "app." + names[i].toLowerCase();
			info.applicationInfo = new ApplicationInfo();
			info.applicationInfo.packageName = info.packageName;
			// This label is the text the list rows show, as the expected "Maps 50.00%" strings
			// confirm.
			info.applicationInfo.nonLocalizedLabel = names[i];
			shadowOf(pm).installPackage(info);
			// Maps Mail to uid 10001, Maps to 10002 and Clock to 10003, matching the uids usage()
			// charges.
			shadowOf(pm).setPackagesForUid(10001 + i, info.packageName);
		}
	}

	/**
	 * Usage by the three apps (uids 10001..10003) and by the screen.
	 */
	private static void usage(double mail, double maps, double clock, double screen) {
		// The empty array declares no custom power components, so only the built-in CPU and screen
		// components are set.
		BatteryUsageStats.Builder builder = new BatteryUsageStats.Builder(new String[0]);
		builder.getOrCreateUidBatteryConsumerBuilder(10001).setConsumedPower(BatteryConsumer.POWER_COMPONENT_CPU, mail);
		builder.getOrCreateUidBatteryConsumerBuilder(10002).setConsumedPower(BatteryConsumer.POWER_COMPONENT_CPU, maps);
		builder.getOrCreateUidBatteryConsumerBuilder(10003).setConsumedPower(BatteryConsumer.POWER_COMPONENT_CPU, clock);
		// Screen power is charged to the device-wide aggregate rather than a uid, and the list
		// shows it as "Display".
		builder.getAggregateBatteryConsumerBuilder(BatteryUsageStats.AGGREGATE_BATTERY_CONSUMER_SCOPE_DEVICE)
				.setConsumedPower(BatteryConsumer.POWER_COMPONENT_SCREEN, screen);
		ShadowBatteryStatsManager.stats = builder.build();
	}

	private static String rows(BatterySortActivity activity) throws InterruptedException {
		// Both conditions are required so the rows come from a completed load rather than an empty
		// or half-filled adapter.
		TestApp.await(() -> activity.adapter.getCount() > 0 && !activity.progressDialog.isShowing());
		StringBuilder rows = new StringBuilder();
		for (int i = 0; i < activity.adapter.getCount(); i++) {
			DrainEntry entry = (DrainEntry) activity.adapter.getItem(i);
			rows.append(entry.getLabel()).append(' ').append(activity.format(entry.getPercent())).append(';');
		}
		return rows.toString();
	}

	@Test
	public void theListShowsEachShareLargestFirstAndLeavesOutTheSmallOnes() throws Exception {
		// The figures sum to 100, so each value equals its percentage. Clock's 0.1% is expected to
		// be dropped from the list.
		usage(30, 50, 0.1, 19.9);
		// Level 64 while charging is expected to produce the title "64% " followed by the charging
		// string.
		TestApp.battery(64, BatteryManager.BATTERY_STATUS_CHARGING);
		BatterySortActivity activity = TestApp.start(BatterySortActivity.class);
		assertEquals("Maps 50.00%;Mail 30.00%;Display 19.90%;", rows(activity));
		android.widget.TextView title = (android.widget.TextView) activity.findViewById(R.id.titleText);
		assertEquals("64% " + activity.getString(R.string.battery_charging), title.getText().toString());
	}

	@Test
	public void refreshReloadsTheList() throws Exception {
		usage(30, 50, 0.1, 19.9);
		BatterySortActivity activity = TestApp.start(BatterySortActivity.class);
		rows(activity);
		// These also sum to 100, and Maps at 10% is now expected in the list, so a 10% share
		// passes the cutoff that removed 0.1%.
		usage(30, 10, 40, 20);
		// Tapping this view reloads the list, which queries the shadow again and so picks up the
		// new figures.
		activity.findViewById(R.id.bat_bgcolor_set).performClick();
		assertEquals("Clock 40.00%;Mail 30.00%;Display 20.00%;Maps 10.00%;", rows(activity));
	}
}
