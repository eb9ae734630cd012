package com.priremex.batterysave.international;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import java.util.Timer;

/**
 * Puts the new brightness ("screen_brightness", 0 to 1) on its own window, so the level that was
 * just stored takes effect at once, then closes itself.
 */
public class DoBrightnessActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.screenBrightness = getIntent().getExtras().getFloat("screen_brightness");
		getWindow().setAttributes(lp);
		new Timer().schedule(new BrightnessFinishTask(this), 500);
	}
}
