/*
 * Static helpers: one formats minutes as hours-and-minutes text, the other opens
 * BatterySaveActivityModify.
 */
package com.priremex.batterysave.international;

import android.content.Context;
import android.content.Intent;

public final class ClockUtils {
	public static String formatDuration(float seek, int max, float batteryCapacity) {
		// Rounds to whole minutes; for example, max 100, capacity 1.5 and seek 0.8 give 120, shown
		// as " 2 hr  0 min".
		int total = Math.round(max * batteryCapacity * seek);
		int minutes = total % 60;
		int hours = total / 60;
		String timeText = String.valueOf(minutes);
		String hoursText = String.valueOf(hours);
		StringBuffer sbuff = new StringBuffer();
		sbuff.append(" ").append(hoursText)
				.append(" hr  ").append(timeText).append(" min");
		return sbuff.toString();
	}

	public static void startBatterySaveActivity(Context context, String[] data) {
		Intent intent = new Intent(context, BatterySaveActivityModify.class);
		// When data is not null, it must hold the extra's key at index 0 and its value at index 1.
		if (data != null) {
			intent.putExtra(data[0], data[1]);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
