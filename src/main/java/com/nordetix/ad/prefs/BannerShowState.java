/*
 * Stores a limit record in its own "adbanner_preference" store and counts shows there, but reports
 * no daily count. Unlike AdShowState's rolling window, every show here moves lastShownTime and
 * adds one to both counters, with no reset.
 */
package com.nordetix.ad.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.ad.model.ShowRecord;

public class BannerShowState extends ShowState {

	private final String prefsName = "adbanner_preference";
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
		// Each show overwrites the timestamp, so it always holds the latest show rather than a
		// window start.
		pref.edit().putLong(lastShownTimeKey, System.currentTimeMillis())
				.commit();
		int shownTotal = pref.getInt(shownTimesTotalKey, 0) + 1;
		// Nothing in this class resets the today counter, so it keeps growing across days.
		pref.edit().putInt(shownTimesTodayKey, pref.getInt(shownTimesTodayKey, 0) + 1).putInt(shownTimesTotalKey, shownTotal)
				.commit();
	}

	@Override
	public final ShowRecord loadState(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		// Returns null unless both keys exist, and AdConfigLoader then fetches from the network.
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
		// Both fields go in one synchronous commit.
		pref.edit().putBoolean(willShowKey, state.isWillShow())
				.putInt(maxShowTimesKey, state.getMaxShowTimes()).commit();

	}

	@Override
	public final int getShownToday(Context context) {
		// Always 0, regardless of the counters that recordShown stores.
		return 0;
	}

}
