package com.priremex.batterysave.international;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

public class Util {
	/**
	 * get left time info with formatType
	 * 
	 * @param health
	 *            battery health
	 * @param classify
	 *            eletric classify monitor level
	 * @param current
	 *            current eletricity
	 * @param formatType
	 *            1 HR:MM -1 HR MM
	 */
	public static String getLeftTime(float health, int classify,
			float current, int formatType) {
		// Remaining minutes are the product of the three inputs, rounded. For example, 50 * 1.5 *
		// 0.9 = 67.5, which rounds to 68 and shows as "1:8" because minutes are not zero-padded.
		int leftMinutes = Math.round(classify * current * health);
		String sMinutes = "";
		String sHrs = "";
		int hrs = leftMinutes / 60;
		int minute = leftMinutes % 60;
		sMinutes = String.valueOf(minute);
		sHrs = String.valueOf(hrs);
		StringBuffer sf = new StringBuffer();
		// Any formatType other than 1 or -1 returns an empty string.
		if (formatType == 1) {
			sf.append(sHrs).append(":").append(sMinutes);
		} else if (formatType == -1) {
			sf.append(" ").append(sHrs).append(" ").append("hr").append("  ")
					.append(sMinutes).append(" ").append("min");
		}
		return sf.toString();
	}

	/**
	 * get leftime infomation with adjustable language
	 * 
	 * @param health
	 *            battery health
	 * @param classify
	 *            eletric classify monitor level
	 * @param current
	 *            current eletricity
	 */
	public static String getLeftTimeInLanguage(float health, int classify,
			float current) {
		// Same arithmetic as getLeftTime, but the text comes from formatTime in the device
		// language.
		int leftMinutes = Math.round(classify * current * health);
		String sMinutes;
		String sHrs;
		int hrs = leftMinutes / 60;
		int minute = leftMinutes % 60;
		sMinutes = String.valueOf(minute);
		sHrs = String.valueOf(hrs);
		return formatTime(sHrs, sMinutes);
	}

	/**
	 * format time ,adjust language
	 * 
	 * @param sHrs
	 *            hours
	 * @param sMinutes
	 *            minutes
	 */
	public static String formatTime(String sHrs, String sMinutes) {
		// Chosen by the default locale's language code; any other language falls back to hr/min.
		String language = Locale.getDefault().getLanguage();
		if ("zh".equals(language)) {
			return new StringBuilder(String.valueOf(sHrs)).append(" 小时 ").append(sMinutes)
					.append(" 分钟 ").toString();
		} else if ("en".equals(language)) {
			return new StringBuilder(String.valueOf(sHrs)).append(" hours ").append(sMinutes)
					.append(" minutes").toString();
		} else if ("ja".equals(language)) {
			return new StringBuilder(String.valueOf(sHrs)).append(" 時間 ").append(sMinutes)
					.append(" 分 ").toString();
		} else {
			return new StringBuilder(String.valueOf(sHrs)).append(" hr ").append(sMinutes)
					.append(" min").toString();
		}
	}

	/**
	 * 显示APP首页
	 * 
	 * @param context
	 */
	public static void goHomePage(Context context, String[] data) {
		Intent intent = new Intent(context, BatterySaveActivityModify.class);
		// When data is given, it needs at least a key and a value; only the first pair becomes an
		// extra.
		if (data != null) {
			intent.putExtra(data[0], data[1]);
		}
		// CLEAR_TOP closes activities above an existing instance instead of stacking a new one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
}
