/*
 * Keeps display counts in the "ad_preference" store and saves or loads the two-field limit record
 * there. The "today" count covers a rolling 24-hour window that starts at the first show after the
 * previous window has lapsed, not a calendar day.
 */
package com.nordetix.ad.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.ad.model.ShowRecord;

/** 存储最近一次展示时间、当天展示次数、总展示次数 */
public class AdShowState extends ShowState {

	private final String prefsName = "ad_preference";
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
		// Returns 0 both when nothing has been shown and when the window has lapsed.
		int shownToday = countShownToday(pref);
		// Only a new window moves lastShownTime, so later shows in the same window keep its start
		// time.
		if (shownToday == 0) {
			pref.edit().putLong(lastShownTimeKey, System.currentTimeMillis())
					.commit();
		}

		int shownTotal = pref.getInt(shownTimesTotalKey, 0) + 1;
		// When the window has lapsed, shownToday is 0 and the stored count resets to 1. Example:
		// after 3 shows, one more show 25 hours later leaves today at 1 and total at 4.
		pref.edit().putInt(shownTimesTodayKey, shownToday + 1)
				.putInt(shownTimesTotalKey, shownTotal).commit();
	}

	@Override
	public final ShowRecord loadState(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		// Returns null unless both keys exist, which AdConfigLoader treats as an empty cache.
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
		// commit() writes synchronously on the calling thread, which is AdConfigLoader's worker
		// thread when called from run().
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
		// A missing timestamp reads as 0, so the elapsed time is far above 86,400,000 ms and the
		// count is 0.
		boolean sameDay = System.currentTimeMillis() - lastShownTime <= 24 * 60 * 60 * 1000;
		if (sameDay) {
			return prefs.getInt(shownTimesTodayKey, 0);
		} else {
			return 0;
		}
	}
}
