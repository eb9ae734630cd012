package com.priremex.batterysave.international.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.priremex.batterysave.international.BatterySaveActivityRebuild;
import com.priremex.batterysave.international.R;

/**
 * First-run guide. Leaving it, by its button or Back, marks the first run as done and opens the
 * main screen; nothing else writes "is_first_run".
 */
public class GuideActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_view);
		findViewById(R.id.guide_exit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		leave();
	}

	@Override
	public void onBackPressed() {
		leave();
	}

	private void leave() {
		getSharedPreferences("batterysave", MODE_PRIVATE).edit().putBoolean("is_first_run", false).commit();
		startActivity(new Intent(this, BatterySaveActivityRebuild.class));
		finish();
	}
}
