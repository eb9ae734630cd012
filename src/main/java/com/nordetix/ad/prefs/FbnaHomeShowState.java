/*
 * Stores only a limit record, in the "fbna_home_preference" store. Shows are never counted here:
 * recordShown does nothing and getShownToday always returns 0.
 */
package com.nordetix.ad.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.ad.model.ShowRecord;

public class FbnaHomeShowState extends ShowState {

	private final String prefsName = "fbna_home_preference";
	private final String shownTimesTodayKey = "shown_times_today";
	private final String shownTimesTotalKey = "shown_times_total";
	private final String lastShownTimeKey = "last_shown_time";

	private final String willShowKey = "is_will_show";
	private final boolean willShowDefault = true;
	private final String maxShowTimesKey = "max_show_times_one_day";
	private final int maxShowTimesDefault = 1;

	/**
	 * Empty, so a show leaves this store unchanged and the timestamp and counter keys are never
	 * written.
	 */
	@Override
	public final void recordShown(Context context) {

	}

	@Override
	public final ShowRecord loadState(Context context) {
		SharedPreferences pref = context.getSharedPreferences(prefsName,
				Context.MODE_PRIVATE);

		// Returns null unless both keys exist, which AdConfigLoader treats as an empty cache and
		// answers with a fetch.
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
		// Both fields are written together in one synchronous commit.
		pref.edit().putBoolean(willShowKey, state.isWillShow())
				.putInt(maxShowTimesKey, state.getMaxShowTimes()).commit();

	}

	@Override
	public final int getShownToday(Context context) {
		// Constant 0, so any daily count derived from this store is always zero.
		return 0;
	}
}
