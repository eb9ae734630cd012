/*
 * Displays a detail screen for a save mode: four strings passed in the "detail" extra fill four
 * text views, and a status line shows whether the "issaving" flag in the "batterysave" preferences
 * is set. Once the views are filled, a DetailTimeoutThread is started with this activity; when the
 * extra is absent, none of this happens and the layout stays unfilled.
 */
package com.priremex.batterysave.international;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class CustomSaveDetail extends BaseActivity {
	
	private TextView secondValueView;
	private TextView firstValueView;
	private TextView thirdValueView;
	private TextView fourthValueView;
	private TextView statusView;
	private String[] detailItems;
	/**
	 * Creation time in milliseconds, set before the layout is built; it is package-visible so code
	 * outside this class can read it.
	 */
	long startTime;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
		// Must come before setContentView, or requesting the window feature fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_save_detail);
		Bundle extras = getIntent().getExtras();
		detailItems = extras.getStringArray("detail");
		// The array must hold at least four entries, since indexes 0 to 3 are read below; a
		// shorter array throws.
		if(detailItems != null){
			statusView = (TextView) findViewById(R.id.tv_status);
			firstValueView = (TextView) findViewById(R.id.first);
			secondValueView = (TextView) findViewById(R.id.second);
			thirdValueView = (TextView) findViewById(R.id.third);
			fourthValueView = (TextView) findViewById(R.id.fourth);
			SharedPreferences prefs = this.getSharedPreferences("batterysave", MODE_PRIVATE);
			// A missing "issaving" key reads as false and shows the closed text.
			statusView.setText(prefs.getBoolean("issaving", false) ? R.string.openned : R.string.closed);
			firstValueView.setText(detailItems[0]);
			secondValueView.setText(detailItems[1]);
			thirdValueView.setText(detailItems[2]);
			fourthValueView.setText(detailItems[3]);
			DetailTimeoutThread thread = new DetailTimeoutThread(this);
			thread.start();
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		// Consumes every key, so keys other than back do nothing on this screen.
		return true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
