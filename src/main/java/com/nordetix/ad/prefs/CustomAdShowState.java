/*
 * Counts shows in a rolling 24-hour window and stores the limit record, as AdShowState does. It
 * uses a separate "custom_ad_preference" store, so its counts and limit stay apart from the other
 * stores.
 */
package com.nordetix.ad.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.ad.model.ShowRecord;

public class CustomAdShowState extends ShowState {

	private final String prefsName = "custom_ad_preference";
	private final String shownTimesTodayKey = "shown_times_today";
	private final String shownTimesTotalKey = "shown_times_total";
	private final String lastShownTimeKey = "last_shown_time";

	private final String willShowKey = "is_will_show";
	private final boolean willShowDefault = true;
	private final String maxShowTimesKey = "max_show_times_one_day";
	private final int maxShowTimesDefault = 3;

	@Override
	public final void recordShown(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// A result of 0 means either no shows yet or a lapsed window; either way a new window
		// starts now.
		int shownToday = countShownToday(pref);
		if (shownToday == 0) {
			pref.edit().putLong(lastShownTimeKey, System.currentTimeMillis())
					.commit();
		}

		int shownTotal = pref.getInt(shownTimesTotalKey, 0) + 1;
		// Example: a stored count of 2 within the window becomes 3, while a stored 2 after 30
		// hours becomes 1, because countShownToday returned 0.
		pref.edit().putInt(shownTimesTodayKey, shownToday + 1)
				.putInt(shownTimesTotalKey, shownTotal).commit();
	}

	@Override
	public final ShowRecord loadState(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		// Returns null unless both keys exist, which makes AdConfigLoader fetch.
		if (pref.contains(willShowKey) && pref.contains(maxShowTimesKey)) {
			ShowRecord state = new ShowRecord();
			state.setWillShow(pref.getBoolean(willShowKey, willShowDefault));
			state.setMaxShowTimes(pref.getInt(maxShowTimesKey,
					maxShowTimesDefault));
			return state;
		} else {
			return null;
		}
	}

	@Override
	public final void saveState(Context context, ShowRecord state) {
		SharedPreferences pref = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);
		// Both fields go in one commit, so they are written together.
		pref.edit().putBoolean(willShowKey, state.isWillShow())
				.putInt(maxShowTimesKey, state.getMaxShowTimes()).commit();

	}

	@Override
	public final int getShownToday(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		return countShownToday(pref);
	}

	private int countShownToday(SharedPreferences prefs) {
		long lastShownTime = prefs.getLong(lastShownTimeKey, 0);
		// An elapsed time of at most 86,400,000 ms counts as the same window, boundary included; a
		// negative elapsed time from a clock set back also counts.
		boolean sameDay = System.currentTimeMillis() - lastShownTime <= 24 * 60 * 60 * 1000;
		if (sameDay) {
			return prefs.getInt(shownTimesTodayKey, 0);
		} else {
			return 0;
		}
	}
}
