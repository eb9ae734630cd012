/*
 * Lets the user pick one of nine battery page styles from a grid and saves the choice. The adapter
 * is built with this activity, which holds the current choice in selectedStyle. Tapping an allowed
 * item replaces the choice and redraws the grid. The confirm button writes the choice to
 * "battery_style" in the "batterysave" store, which the main screen reads when it builds its page.
 * Saving and pressing back both return to the main screen with FLAG_ACTIVITY_CLEAR_TOP and finish
 * this activity. The banner is resumed, paused and destroyed together with the activity.
 */
package com.priremex.batterysave.international;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import com.priremex.batterysave.international.style.ImageThemeA;
import com.priremex.batterysave.international.style.ImageThemeC;
import com.priremex.batterysave.international.style.ImageThemeH;
import com.priremex.batterysave.international.style.ImageThemeI;
import com.priremex.batterysave.international.style.ImageViewStyle;
import com.priremex.batterysave.international.style.LinearThemeD;
import com.priremex.batterysave.international.style.LinearThemeE;
import com.priremex.batterysave.international.style.LinearThemeF;
import com.priremex.batterysave.international.style.RelativeThemeB;
import com.nordetix.ad.widget.SmartBannerLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashSet;
import java.util.Set;

public class BatteryStyleSelectActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	
	SharedPreferences prefs;
	BatteryStyleAdapter adapter;
	private GridView styleGrid;
	private Button confirmButton;
	String selectedStyle = "";
	
	private SmartBannerLayout bannerLayout;

	private Handler handler;
	
	/**
	 * onItemClick checks theme names here to allow items that are not marked enabled.
	 */
	Set unlockedThemes = new HashSet();
	/**
	 * The array order is the grid order, so a tapped position indexes this array, and the stored
	 * value is the className. The first three items share the name "theme_default". RelativeThemeB
	 * has no branch in the main screen's mapping, so choosing it gives SaveModeOnePage.
	 */
	static final BatteryStyleItem[] styles = new BatteryStyleItem[] { 
		new BatteryStyleItem("theme_default", ManagementType.MANAGED,R.drawable.linear_theme_e,LinearThemeE.class.getName()),
		new BatteryStyleItem("theme_default", ManagementType.MANAGED,R.drawable.linear_theme_d,LinearThemeD.class.getName()),
		new BatteryStyleItem("theme_default", ManagementType.MANAGED,R.drawable.linear_theme_f,LinearThemeF.class.getName()),
		new BatteryStyleItem("theme_001", ManagementType.MANAGED,R.drawable.image_theme_i,ImageThemeI.class.getName()),
		new BatteryStyleItem("theme_002", ManagementType.MANAGED,R.drawable.image_theme_h,ImageThemeH.class.getName()),
		new BatteryStyleItem("theme_003", ManagementType.MANAGED,R.drawable.image_view_style,ImageViewStyle.class.getName()),
		new BatteryStyleItem("theme_004", ManagementType.MANAGED, R.drawable.image_theme_a, ImageThemeA.class.getName()),
		new BatteryStyleItem("theme_005", ManagementType.MANAGED, R.drawable.image_theme_c, ImageThemeC.class.getName()),
		new BatteryStyleItem("theme_006", ManagementType.MANAGED, R.drawable.rotate_theme_b, RelativeThemeB.class.getName())
	};
	private int selectedPosition = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.battery_style_select_view);
		prefs = getSharedPreferences("batterysave", MODE_PRIVATE);

		handler = new Handler();

		// With nothing saved, the DefaultColorfulStyle name is used. That name matches no branch
		// on the main screen, so saving it unchanged gives SaveModeOnePage there.
		selectedStyle = prefs
				.getString("battery_style","com.priremex.batterysave.international.style.DefaultColorfulStyle");
		styleGrid = (GridView) findViewById(R.id.style_grid);

		adapter = new BatteryStyleAdapter(this, this);

		styleGrid.setAdapter(adapter);
		styleGrid.setOnItemClickListener(this);
		confirmButton = (Button) findViewById(R.id.save_style_selector);
		confirmButton.setOnClickListener(this);
		bannerLayout = (SmartBannerLayout) findViewById(R.id.battery_style_select_banner);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The banner follows the activity's resume, pause and destroy, and analytics follows
		// resume and pause.
		bannerLayout.resume();		
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {

		super.onPause();
		bannerLayout.pause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();		
		bannerLayout.destroy();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// A tap counts only for an item that is marked enabled or whose name is in unlockedThemes.
		// Other taps change nothing.
		if ((styles[position].enabled)
				|| (unlockedThemes.contains((styles[position].name)))) {
			selectedStyle = styles[position].className;
			// Redraws the grid so it shows the new selection.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save_style_selector:
			SharedPreferences.Editor editor = prefs.edit();
			// Only this button stores the choice. Leaving with back discards it.
			editor.putString("battery_style", selectedStyle);
			editor.commit();
			Toast.makeText(this,
					getResources().getString(R.string.success),
					Toast.LENGTH_SHORT).show();
			// CLEAR_TOP removes any activities above the main screen in the task as it returns
			// there.
			Intent intent = new Intent(this, BatterySaveActivityRebuild.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back returns the same way as saving but without storing the choice. super still handles
		// the key afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, BatterySaveActivityRebuild.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			this.finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
