/*
 * Builds the current theme object by reflection from a class name saved in the "batterysave"
 * preferences, after first converting any legacy integer setting into such a name.
 */
package com.priremex.batterysave.international.style;

import android.content.Context;
import android.content.SharedPreferences;

public class StyleFactory {
	public static StyleInterface getStyle(Context context) {
		StyleInterface style;
		// Migration must come first so that a legacy value is already a class name when it is read
		// below.
		transData(context);
		String className = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE).getString("battery_style",
		        "com.priremex.batterysave.international.style.DefaultColorfulStyle");
		try {
			// newInstance needs a public no-argument constructor; each of the three caught
			// failures falls through to a new DefaultColorfulStyle.
			style = (StyleInterface) Class.forName(className).newInstance();
			return style;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		return new DefaultColorfulStyle();
	}

	/**
	 * 旧数据中皮肤以int型("bsv")保存，现在以class name字符串型保存，这里转换为字符串型
	 * @param context
	 */
	private static void transData(Context context){
		SharedPreferences pre = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
		if(pre.contains("bsv")){
			SharedPreferences.Editor edit = pre.edit();
			// 0 maps to colorful, 1 to blue, 2 to green, and any other value, for example 5, to
			// colorful.
			switch (pre.getInt("bsv", 0)) {
			case 0:
				edit.putString("battery_style", DefaultColorfulStyle.class.getName());
				break;
			case 1:
				edit.putString("battery_style", DefaultBlueStyle.class.getName());
				break;
			case 2:
				edit.putString("battery_style", DefaultGreenStyle.class.getName());
				break;
			default:
				edit.putString("battery_style", DefaultColorfulStyle.class.getName());
				break;
			}
			// Removing the old key makes the migration run only once.
			edit.remove("bsv");
			edit.commit();
		}
	}
}
