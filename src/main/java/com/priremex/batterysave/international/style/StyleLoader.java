/*
 * Chooses the BatteryStyle to show from the "battery_style" class name in the "batterysave"
 * preferences, creating it by reflection. Before reading, a legacy integer "bsv" entry is
 * converted into a class name and removed.
 */
package com.priremex.batterysave.international.style;

import android.content.Context;
import android.content.SharedPreferences;

public final class StyleLoader {

	/**
	 * 根据保存的Battery Style信息，生成Battery Style
	 */
	public static BatteryStyle loadStyle(Context context) {

		// 旧版本样式保存方式（bsv）的转换
		SharedPreferences sp = context.getSharedPreferences("batterysave",
				Context.MODE_PRIVATE);
		if (sp.contains("bsv")) {
			SharedPreferences.Editor editor = sp.edit();
			switch (sp.getInt("bsv", 0)) {
			case 0:
				editor.putString("battery_style",
						LinearThemeE.class.getName());
				break;
			case 1:
				editor.putString("battery_style",
						LinearThemeD.class.getName());
				break;
			case 2:
				editor.putString("battery_style",
						LinearThemeF.class.getName());
				break;
			default:
				editor.putString("battery_style",
						LinearThemeE.class.getName());
			}
			// Removing bsv in the same commit makes the conversion run only once; later calls skip
			// this block.
			editor.remove("bsv");
			editor.commit();
		}
		// 升级方式转换完毕

		String className = context.getSharedPreferences("batterysave",
				Context.MODE_PRIVATE).getString(
				"battery_style",
				LinearThemeE.class.getName());
		// If the stored class is missing or cannot be instantiated, style stays null and
		// LinearThemeE is returned instead.
		BatteryStyle style = null;
		try {
			// The stored value must be a full class name as produced by getName, and newInstance
			// needs an accessible no-argument constructor.
			Class<?> bskClazz = Class.forName(className);
			Object bsk = bskClazz.newInstance();
			style = (BatteryStyle) bsk;
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
		if (style == null) {
			style = new LinearThemeE();
		}
		return style;
	}
}
