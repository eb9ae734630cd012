/*
 * Main screen of a battery saver. On first run it opens the guide screen and closes. Otherwise it
 * starts the battery service, inflates the layout chosen by the loaded style, decodes that style's
 * bitmaps at a density picked from the screen, and shows time estimates computed from stored
 * battery values. While resumed it registers a battery-change receiver, with this activity as the
 * level listener and the battery view as the status listener, and onPause detaches both before
 * unregistering. The start button flips the "issaving" preference, then starts ApplySettingsThread
 * and broadcasts an update intent; static helpers save profile flags as a 0/1 string and build
 * summary text into infoBuffers slots 0 to 3.
 */
package com.priremex.batterysave.international;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priremex.batterysave.international.batteryview.BaseBatteryView;
import com.priremex.batterysave.international.customview.CustomSettingButton;
import com.priremex.batterysave.international.customview.CustomStartButton;
import com.priremex.batterysave.international.guide.GuideActivity;
import com.priremex.batterysave.international.style.BatteryStyle;
import com.priremex.batterysave.international.style.StyleLoader;
import com.flurry.android.FlurryAgent;
import com.nordetix.ad.widget.SmartBannerLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class BatterySaveActivity extends Activity implements View.OnClickListener,
		Refreshable {
	/**
	 * Summary text slots used by the static append helpers: 0 and 1 take item lines, 2 the voice
	 * and vibrate lines, 3 the light line. The array must hold at least four non-null buffers
	 * before those helpers run.
	 */
	StringBuffer[] infoBuffers;
	Handler uiHandler = new SaveActivityHandler(this);
	float ratio = 0.5f;

	private Drawable listDrawable;
	private Drawable proOnDrawable;
	private Drawable proOffDrawable;
	private Drawable settingOnDrawable;
	private Drawable settingOffDrawable;
	private Drawable startOnDrawable;
	private Drawable startOffDrawable;
	private Drawable waitTimeDrawable;
	private Drawable call2gDrawable;
	private Drawable call3gDrawable;
	private Drawable wifiDrawable;
	private Drawable musicDrawable;

	/**
	 * Each state list gets a pressed-state image and a catch-all default in onCreate.
	 */
	private StateListDrawable proStateDrawable = new StateListDrawable();
	private StateListDrawable settingStateDrawable = new StateListDrawable();

	private Drawable videoDrawable;
	private BatteryChangeReceiver batteryReceiver;
	private IntentFilter batteryFilter;
	private CustomStartButton startButton;

	private CustomSettingButton settingButton;
	private BaseBatteryView batteryView;
	private ImageView waitTimeIcon;
	private ImageView call2gIcon;
	private ImageView call3gIcon;
	private ImageView musicIcon;
	private ImageView videoIcon;
	private ImageView wifiIcon;
	private LinearLayout listLayout;
	private TextView standbyText;
	private TextView callTimeText;
	private TextView call2gText;
	private TextView wifiText;
	private TextView musicText;
	private TextView videoText;

	SharedPreferences prefs;
	private BatteryStyle theme;

	private SmartBannerLayout bannerLayout;

	/**
	 * Recomputes all six time labels from two stored values, "bhv" (default 1) and "bv" (default
	 * 100), each passed to ClockUtils.formatDuration with its own constant as the third argument.
	 * Wifi and music share 6.1, so their labels always match. Needs the text views found in
	 * onCreate.
	 */
	private void updateTimeTexts() {
		float healthRatio = prefs.getFloat("bhv", 1F);
		int realCapacity = prefs.getInt("bv", 100);
		standbyText.setText(ClockUtils.formatDuration(healthRatio,
				realCapacity, 210.0f));
		callTimeText.setText(ClockUtils.formatDuration(healthRatio,
				realCapacity, 4.0f));
		call2gText.setText(ClockUtils.formatDuration(healthRatio, realCapacity,
				2.5f));
		wifiText.setText(ClockUtils.formatDuration(healthRatio, realCapacity,
				6.1f));
		videoText.setText(ClockUtils.formatDuration(healthRatio, realCapacity,
				3.2f));
		musicText.setText(ClockUtils.formatDuration(healthRatio, realCapacity,
				6.1f));
	}

	@Override
	public final void refresh() {
		updateTimeTexts();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("batterysave", MODE_PRIVATE);

		// A missing key counts as a first run. The guide opens and this activity finishes, leaving
		// the views, receiver and banner null; finish() inside onCreate sends the system straight
		// to onDestroy, skipping onStart, onResume and onPause.
		if (prefs.getBoolean("is_first_run", true)) {
			startActivity(new Intent(this, GuideActivity.class));
			finish();
		} else {
			// Only this branch builds the receiver and its filter, which onResume and onPause rely
			// on.
			this.startService(new Intent(this, BatteryChangeService.class));
			batteryReceiver = new BatteryChangeReceiver();
			batteryFilter = new IntentFilter();
			batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
			theme = StyleLoader.loadStyle(this);
			// The layout comes from the loaded style, so each findViewById below depends on that
			// layout holding these ids; bindViews runs once the content view exists.
			setContentView(theme.getLayoutId());

			theme.bindViews(this);

			startButton = (CustomStartButton) findViewById(R.id.start_button);

			settingButton = (CustomSettingButton) findViewById(R.id.setting_button);

			standbyText = (TextView) findViewById(R.id.standby_text);

			callTimeText = (TextView) findViewById(R.id.call_time_text);

			call2gText = (TextView) findViewById(R.id.call_2g_text);

			wifiText = (TextView) findViewById(R.id.wifi_time_text);

			videoText = (TextView) findViewById(R.id.video_time_text);

			musicText = (TextView) findViewById(R.id.music_time_text);

			waitTimeIcon = (ImageView) findViewById(R.id.waittime_drawable);

			call2gIcon = (ImageView) findViewById(R.id.call_drawable2g);
			call3gIcon = (ImageView) findViewById(R.id.call_drawable3g);

			musicIcon = (ImageView) findViewById(R.id.music_drawable);

			videoIcon = (ImageView) findViewById(R.id.video_drawable);

			wifiIcon = (ImageView) findViewById(R.id.wifi_drawable);

			listLayout = (LinearLayout) findViewById(R.id.time_list);

			batteryView = (BaseBatteryView) findViewById(R.id.battery_view);

			startButton.setOnClickListener(this);
			settingButton.setOnClickListener(this);

			batteryView.updateDensity();
			DisplayMetrics metrics = getResources().getDisplayMetrics();

			int density = 0;

			BitmapFactory.Options options = new BitmapFactory.Options();

			// Picks the density BitmapFactory assumes for the source images, in three bands: 240
			// dpi and up gives 160, 160 to 239 gives 320, below 160 gives 480. A 200 dpi screen,
			// for example, lands in the middle band and decodes with inDensity 320.
			if (metrics.densityDpi >= 240) {
				density = DisplayMetrics.DENSITY_MEDIUM;
				options.inDensity = density;
			} else if (metrics.densityDpi < 240 && metrics.densityDpi >= 160) {
				density = 320;
				options.inDensity = density;
			} else if (metrics.densityDpi < 160) {
				density = 480;
				options.inDensity = density;
			}

			// The style's own drawables get the same options, so they use the density chosen
			// above.
			theme.loadDrawables(this, options);
			HashMap<String, Integer> drawableMap = theme.getDrawableIds();

			// Each id is looked up by key in the style's map and unboxed for decodeResource. A key
			// absent from the map makes get return null, and the unboxing throws here.
			call2gDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableCall2g"), options));

			listDrawable = new BitmapDrawable(
					BitmapFactory.decodeResource(getResources(),
							drawableMap.get("drawableListview"), options));
			waitTimeDrawable = new BitmapDrawable(BitmapFactory
					.decodeResource(getResources(),
							drawableMap.get("drawableWaittime"), options));
			call3gDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableCall3g"), options));
			musicDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableMusic"), options));
			videoDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableVideo"), options));
			wifiDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableWifi"), options));
			startOffDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableStartOff"),
					options));
			startOnDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableStartOn"), options));
			settingOffDrawable = new BitmapDrawable(BitmapFactory
					.decodeResource(getResources(),
							drawableMap.get("drawablesettingoff"), options));
			settingOnDrawable = new BitmapDrawable(BitmapFactory
					.decodeResource(getResources(),
							drawableMap.get("drawablesettingon"), options));

			// A StateListDrawable uses the first entry whose states match, and the empty set
			// matches every state. The pressed entry must therefore be added before the default,
			// or it would never show.
			settingStateDrawable.addState(
					new int[] { android.R.attr.state_pressed },
					settingOnDrawable);
			settingStateDrawable.addState(new int[] {}, settingOffDrawable);

			proOffDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableprooff"), options));
			proOnDrawable = new BitmapDrawable(BitmapFactory.decodeResource(
					getResources(), drawableMap.get("drawableproon"), options));

			proStateDrawable.addState(new int[] { android.R.attr.state_pressed },
					proOnDrawable);
			proStateDrawable.addState(new int[] {}, proOffDrawable);

			theme.applyDrawables();

			listLayout.setBackgroundDrawable(listDrawable);
			waitTimeIcon.setImageDrawable(waitTimeDrawable);
			call2gIcon.setImageDrawable(call2gDrawable);
			call3gIcon.setImageDrawable(call3gDrawable);
			musicIcon.setImageDrawable(musicDrawable);
			videoIcon.setImageDrawable(videoDrawable);
			wifiIcon.setImageDrawable(wifiDrawable);
			settingButton.setBackgroundDrawable(settingStateDrawable);

			// Fills the time labels once here; onResume fills them again from the same
			// preferences.
			updateTimeTexts();

			bannerLayout = (SmartBannerLayout) findViewById(R.id.native_layout);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Paired with onEndSession in onStop, so each visible period forms one session.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reached only after the non-first-run branch of onCreate, because finish() there skips
		// onResume; the banner and receiver are set by then.
		bannerLayout.resume();
		MobclickAgent.onResume(this);
		registerReceiver(batteryReceiver, batteryFilter);
		batteryReceiver.setLevelListener(this);
		batteryReceiver.setStatusListener(batteryView);
		// The background is read from "issaving" each time the screen resumes, so the button shows
		// the stored state.
		startButton
				.setBackgroundDrawable(prefs.getBoolean(
						"issaving", false) ? startOnDrawable
						: startOffDrawable);
		updateTimeTexts();
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerLayout.pause();
		MobclickAgent.onPause(this);
		// Clears both listeners, mirroring onResume, then unregisters the receiver registered
		// there. unregisterReceiver throws if the receiver was not registered, so these two
		// methods must stay paired.
		batteryReceiver.setLevelListener(null);
		batteryReceiver.setStatusListener(null);
		unregisterReceiver(batteryReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Views drop their images before the bitmaps are recycled, so no view draws a recycled
		// bitmap. On the first-run path the fields are null, so the first call throws and the
		// catch skips the whole release. A failure midway also skips the remaining steps.
		try {
			listLayout.setBackgroundDrawable(null);
			waitTimeIcon.setImageDrawable(null);
			call2gIcon.setImageDrawable(null);
			call3gIcon.setImageDrawable(null);
			musicIcon.setImageDrawable(null);
			videoIcon.setImageDrawable(null);
			wifiIcon.setImageDrawable(null);
			startButton.setBackgroundDrawable(null);
			((BitmapDrawable) call2gDrawable).getBitmap().recycle();

			((BitmapDrawable) listDrawable).getBitmap().recycle();
			((BitmapDrawable) waitTimeDrawable).getBitmap().recycle();
			((BitmapDrawable) call3gDrawable).getBitmap().recycle();
			((BitmapDrawable) musicDrawable).getBitmap().recycle();

			((BitmapDrawable) videoDrawable).getBitmap().recycle();
			((BitmapDrawable) wifiDrawable).getBitmap().recycle();

			((BitmapDrawable) startOffDrawable).getBitmap().recycle();
			((BitmapDrawable) startOnDrawable).getBitmap().recycle();
			theme.releaseDrawables();
			batteryView.recycleBitmaps();
			System.gc();
		} catch (Exception ex) {

		}
		// the banner is only set up when the guide was already shown
		if (bannerLayout != null) {
			bannerLayout.destroy();
		}
	}

	@Override
	public void onClick(View v) {
		// The image is chosen from the value before the flip: if saving was on, the off image is
		// shown, and the stored flag is then flipped to match.
		if (v.getId() == R.id.start_button) {
			if (prefs.getBoolean("issaving", false))
				startButton.setBackgroundDrawable(startOffDrawable);
			else
				startButton.setBackgroundDrawable(startOnDrawable);
			// commit writes synchronously, so the flipped flag is stored before
			// ApplySettingsThread starts and before the update broadcast is sent.
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("issaving",
					!prefs.getBoolean("issaving", false));
			editor.commit();
			new ApplySettingsThread(this).start();
			sendBroadcast(new Intent("com.priremex.international.updateview"));
		} else if (v.getId() == R.id.setting_button)
			openSettings();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back finishes the activity; every key, back included, gets false as the return value.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return false;
	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// Ids match those added in onCreateOptionsMenu: 1 opens settings, 3 a publisher search on
		// the market, 4 this app's market page, 5 a confirm dialog. Each case still reaches the
		// superclass call below.
		switch (item.getItemId()) {
		case 1:
			openSettings();
			break;

		case 6:
			finish();
			System.exit(0);
			break;

		case 3:
			Uri marketUri = Uri
					.parse("market://search?q=pub:\"Example+Studio\"");
			// ACTION_VIEW on a market URI throws ActivityNotFoundException when no installed app
			// handles it; the error is only logged.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			break;

		case 4:
			marketUri = Uri.parse("market://details?id=" + getPackageName());
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			break;

		case 5:
			// The positive answer goes to SaveConfirmListener and the negative to
			// NoOpClickListener, each given this activity.
			new AlertDialog.Builder(this)
					.setTitle(getText(R.string.menu_item_morefeatures))
					.setMessage(getText(R.string.more_settings_msg))
					.setPositiveButton(getText(R.string.more_settings_ok),
							new SaveConfirmListener(this))
					.setNegativeButton(getText(R.string.more_settings_cancel),
							new NoOpClickListener(this)).show();
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// These item ids are the ones onMenuItemSelected switches on.
		MenuItem menuItem = menu.add(0, 1, 0,
				getResources().getString(R.string.menu_item_setting));
		menuItem.setIcon(R.drawable.menu_settings_orig);

		menuItem = menu.add(0, 3, 0,
				getResources().getString(R.string.menu_item_moreapps));
		menuItem.setIcon(R.drawable.menu_moreapps_orig);

		menuItem = menu.add(0, 4, 0,
				getResources().getString(R.string.menu_item_morethemes));
		menuItem.setIcon(R.drawable.menu_morethemes_orig);

		menuItem = menu.add(0, 5, 0,
				getResources().getString(R.string.menu_item_morefeatures));
		menuItem.setIcon(R.drawable.icon);

		return true;
	}

	// Opens a feedback mail with the device model and Android version in the body.
	static void sendFeedback(BatterySaveActivity activity) {
		try {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:feedback@mail.example"));
			intent.putExtra(Intent.EXTRA_SUBJECT, "One Touch Battery Saver feedback");
			StringBuffer buffer = new StringBuffer();
			// The body's first line is model, SDK and release joined by underscores, e.g.
			// "X_10_2.3" for model X on SDK 10 release 2.3, followed by the feedback text.
			buffer.append(Build.MODEL).append("_");
			buffer.append(Build.VERSION.SDK).append("_");
			intent.putExtra(Intent.EXTRA_TEXT, buffer.append(Build.VERSION.RELEASE)
					.append("\n").append(activity.getText(R.string.feedback_body))
					.toString());
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// With no app for mailto this throws ActivityNotFoundException; it and any other
			// failure are logged, and the user sees no message.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared by the settings button and menu item 1.
	 */
	void openSettings() {
		startActivity(new Intent(this, SettingActivity.class));
	}

	// Stores the flags as a string of '0'/'1' characters.
	static void saveProfileSettings(SharedPreferences preferences,
			boolean[] flags, int brightness) {
		// Each flag becomes one character in array order, e.g. {true, false, true} is stored as
		// "101", and an empty array stores an empty string. Brightness is stored unchanged under
		// "pbs".
		StringBuilder builder = new StringBuilder();
		for (int index = 0; index < flags.length; index++) {
			builder.append(flags[index] ? 1 : 0);
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("ps", builder.toString());
		editor.putInt("pbs", brightness);
		editor.commit();
	}

	static boolean isFlagSet(String flags, int index) {
		// Reads one character of a string built by saveProfileSettings: for "101", index 1 gives
		// "0" and so false. An index at or past the length throws StringIndexOutOfBoundsException,
		// and a null string throws NullPointerException.
		return flags.substring(index, index + 1).equals("1");
	}

	// Appends an item line to the first or second info buffer, marked when not enabled.
	static void appendItemLine(BatterySaveActivity activity,
			boolean secondGroup, boolean enabled, int resId) {
		// The two flags pick one of four branches: secondGroup chooses buffer 1 over 0, and a
		// disabled item gets the not_applied text in parentheses after its label. For example, a
		// disabled first-group item becomes the indented label followed by "(not_applied text)" in
		// buffer 0.
		if (enabled && !secondGroup) {
			// fromHtml turns each &nbsp; into a non-breaking space and <br> into a line break.
			// Only the plain characters reach the StringBuffer.
			activity.infoBuffers[0].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(resId) + "<br>"));
		} else if (enabled && secondGroup) {
			activity.infoBuffers[1].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(resId) + "<br>"));
		} else if (!enabled && !secondGroup) {
			activity.infoBuffers[0].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(resId) + "("
					+ activity.getResources().getString(R.string.not_applied) + ")<br>"));
		} else if (!enabled && secondGroup) {
			activity.infoBuffers[1].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(resId) + "("
					+ activity.getResources().getString(R.string.not_applied) + ")<br>"));
		}
	}

	// A level of -1 stands for the automatic setting.
	static void appendLevelLine(BatterySaveActivity activity, int level) {
		// Writes to buffer 3 without indent or line break. A level of 40 appends the flag_light
		// text followed by "(40%)", and every value other than -1, out-of-range ones included, is
		// printed as a percentage.
		if (level == -1) {
			activity.infoBuffers[3].append(Html.fromHtml(activity
					.getResources().getString(R.string.flag_light)
					+ "("
					+ activity.getResources().getString(R.string.auto_light) + ")"));
		} else {
			activity.infoBuffers[3].append(Html.fromHtml(activity
					.getResources().getString(R.string.flag_light)
					+ "(" + level + "%)"));
		}
	}

	// Appends the two state lines; without the feature both are marked as not enabled.
	static void appendStateLines(BatterySaveActivity activity,
			boolean firstOn, boolean secondOn, boolean enabled) {
		// When enabled, each flag picks the on or off text for its own line: voice from firstOn
		// and vibrate from secondOn. For example, firstOn true and secondOn false gives voice (on)
		// and vibrate (off). The four branches cover every combination, and each writes to buffer
		// 2.
		if (enabled) {
			if (firstOn && secondOn) {
				activity.infoBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ activity.getResources().getString(R.string.flag_voice) + "("
						+ activity.getResources().getString(R.string.on)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;"
						+ activity.getResources().getString(R.string.flag_vibrate) + "("
						+ activity.getResources().getString(R.string.on) + ")<br>"));
			} else if (firstOn && !secondOn) {
				activity.infoBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ activity.getResources().getString(R.string.flag_voice) + "("
						+ activity.getResources().getString(R.string.on)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;"
						+ activity.getResources().getString(R.string.flag_vibrate) + "("
						+ activity.getResources().getString(R.string.off) + ")<br>"));
			} else if (!firstOn && secondOn) {
				activity.infoBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ activity.getResources().getString(R.string.flag_voice) + "("
						+ activity.getResources().getString(R.string.off)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;"
						+ activity.getResources().getString(R.string.flag_vibrate) + "("
						+ activity.getResources().getString(R.string.on) + ")<br>"));
			} else if (!firstOn && !secondOn) {
				activity.infoBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ activity.getResources().getString(R.string.flag_voice) + "("
						+ activity.getResources().getString(R.string.off)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;"
						+ activity.getResources().getString(R.string.flag_vibrate) + "("
						+ activity.getResources().getString(R.string.off) + ")<br>"));
			}
		} else {
			activity.infoBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(R.string.flag_voice) + "("
					+ activity.getResources().getString(R.string.not_applied)
					+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(R.string.flag_vibrate) + "("
					+ activity.getResources().getString(R.string.not_applied) + ")<br>"));
		}
	}

}
