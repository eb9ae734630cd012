/*
 * Holds one battery style entry: display name, ManagementType, icon resource and class name;
 * enabled starts as true.
 */
package com.priremex.batterysave.international;

final class BatteryStyleItem {
	/*
	 * 样式名字
	 */
	public String name;
	/*
	 * 受控制的样式
	 */
	public ManagementType management;

	/*
	 * 允许使用
	 */
	public boolean enabled;

	/*
	 * 图标
	 */
	public int iconResId;

	/**
	 * Compared with the saved style choice to mark the selected row.
	 */
	public String className;

	public BatteryStyleItem(String name, ManagementType management, int iconResId, String className) {
		this.name = name;
		this.management = management;
		this.enabled = true;
		this.iconResId = iconResId;
		this.className = className;
	}

}
