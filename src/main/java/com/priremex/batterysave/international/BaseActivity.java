package com.priremex.batterysave.international;

import android.app.Activity;
import android.os.Bundle;

/**
 * Registers each screen with the application, so that finishAll closes it too.
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((BatterySaveApplication) getApplication()).addActivity(this);
	}
}
