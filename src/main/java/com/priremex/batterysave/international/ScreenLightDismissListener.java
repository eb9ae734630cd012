/*
 * When the brightness dialog closes, sets the setting's screenLightPref summary to the stored
 * percentage, defaulting to 50, so both OK and Cancel refresh it.
 */
package com.priremex.batterysave.international;

import android.content.DialogInterface;

final class ScreenLightDismissListener implements DialogInterface.OnDismissListener {

	final NightClockSetting setting;

	ScreenLightDismissListener(NightClockSetting setting) {
		this.setting = setting;
	}

	public final void onDismiss(DialogInterface dialog) {
		setting.screenLightPref.
				setSummary(new StringBuilder().append(setting.prefs.
				getInt("nc_screen_light", 50)).append("%").toString());
	}
}
