package com.priremex.batterysave.international;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priremex.batterysave.international.batteryview.BitmapComposer;
import com.priremex.batterysave.international.guide.GuideActivity;
import com.priremex.batterysave.international.style.ImageThemeA;
import com.priremex.batterysave.international.style.ImageThemeC;
import com.priremex.batterysave.international.style.ImageThemeH;
import com.priremex.batterysave.international.style.ImageThemeI;
import com.priremex.batterysave.international.style.ImageViewStyle;
import com.priremex.batterysave.international.style.LinearThemeD;
import com.priremex.batterysave.international.style.LinearThemeE;
import com.priremex.batterysave.international.style.LinearThemeF;
import com.priremex.batterysave.international.style.RelativeThemeB;
import com.priremex.batterysave.international.util.DensityUtil;
import com.priremex.batterysave.international.adapter.TextListAdapter;
import com.flurry.android.FlurryAgent;
import com.nordetix.ad.widget.SmartBannerLayout;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen showing the battery image, the percentage, a two-page status pager and a list of
 * estimated durations. It receives level updates through refresh and show and hide callbacks
 * through onShow and onHide.
 */
public class BatterySaveActivityModify extends Activity implements
		View.OnClickListener, Refreshable, StateCallback {

	// name of the widget update action
	private final String widgetUpdateAction = "com.priremex.batterysave.international.widget_update";

	SharedPreferences prefs;
	private IntentFilter batteryFilter;
	private BatteryChangeReceiver batteryReceiver;
	SystemStateReceiver systemStateReceiver;

	AlertDialog dialog;

	private TextView percentText;

	ImageView[] statusIcons;

	ImageView indicator;

	private int lastLevel = 0;

	StringBuffer[] textBuffers;

	float ratio = 0.5f;

	int xOffset = 0;

	int yOffset = 0;

	/**
	 * The initial frame, dial and indicator ids equal the LinearThemeE values, so drawing before
	 * applyBatteryStyle runs matches the default style.
	 */
	int indicatorIcon = 2130837782;

	int indicatorIconAlt = 2130837786;

	private int frameResId = 2130837677;

	private int dialResId = 2130837666;

	boolean needsAttention = false;

	private boolean textOnly = false;

	private boolean showIndicator = true;

	boolean bluetoothOn = false;

	private ImageView batteryLevelImage;

	private BitmapComposer batteryDrawer;

	private ViewPager viewPager;

	private boolean pagedToSecond = false;

	private ImageView helpImage;

	private LinearLayout contentLayout;

	private Bitmap backgroundBitmap;

	private RelativeLayout headerLayout;

	private LinearLayout iconPanel;

	private LinearLayout statusPanel;

	private ListView itemList;

	private Button saveButton;

	private ImageButton settingsButton;

	private RelativeLayout mainLayout;

	/**
	 * Order matters: each theme branch uses a fixed index as its background cache key. The names
	 * serve only as keys.
	 */
	private String[] styleNames = new String[] { "defalut_green", "simple_blue",
			"gamse", "wood", "camf", "cowboy", "coolblack", };

	private TextListAdapter listAdapter;

	private SmartBannerLayout bannerLayout;

	private boolean isSaving;

	ProgressDialog progressDialog;

	boolean destroyed = false;

	public BatterySaveActivityModify() {
		super();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Ends the analytics session opened in onStart, so the two calls stay paired.
		FlurryAgent.onEndSession(this);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("batterysave", 0);
		// This is read before the first-run check, so isSaving holds the stored value even on the
		// run that only opens the guide.
		isSaving = (prefs.getBoolean("issaving", false));
		// A first run only opens the guide and finishes, returning before density, views,
		// receivers and the banner are set up. Finishing inside onCreate goes straight to
		// onDestroy, whose try blocks and banner null check absorb the fields that stayed unset.
		if (prefs.getBoolean("is_first_run", true)) {
			startActivity(new Intent(this, GuideActivity.class));
			finish();
			return;
		}
		density = DensityUtil.getDensity(this);

		startService(new Intent(this, BatteryChangeService.class));
		View view = LayoutInflater.from(this).inflate(2130903062, null);
		setContentView(view);

		initViews();
		batteryReceiver = new BatteryChangeReceiver();
		systemStateReceiver = new SystemStateReceiver(this);
		batteryReceiver.setStatusListener(this);
		batteryFilter = new IntentFilter();
		batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		IntentFilter systemFilter = new IntentFilter();
		// Get notified when BluetoothAdapter turns ON/OFF
		systemFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// Get notified when WiFi is enabled or disabled
		systemFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		systemFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		// Both receivers are registered here and unregistered only in onDestroy.
		registerReceiver(systemStateReceiver, systemFilter);
		registerReceiver(batteryReceiver, batteryFilter);
		batteryReceiver.setLevelListener(this);
		prefs = getSharedPreferences("batterysave", 0);
		bannerLayout = (SmartBannerLayout) findViewById(R.id.smart_banner_layout);
	}

	@Override
	protected void onResume() {
		// The banner calls here and in onPause and onDestroy must stay paired with the lifecycle
		// callbacks that hold them.
		bannerLayout.resume();
		super.onResume();
		// The list is built here only if refresh has not built it yet, before the style, which is
		// re-read on every resume, colours it.
		if (listAdapter == null) {
			updateItemList();
		}
		updateViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onPause() {
		super.onPause();
		bannerLayout.pause();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		destroyed = true;
		try {
			// A single try block: the first exception skips the rest of this view cleanup.
			backgroundBitmap.recycle();
			backgroundBitmap = null;
			mainLayout.setBackgroundDrawable(null);
			contentLayout.setBackgroundDrawable(null);
			batteryLevelImage.setBackgroundDrawable(null);
			viewPager.setBackgroundDrawable(null);
			mainLayout = null;
			contentLayout = null;
			batteryLevelImage = null;
			viewPager = null;
			batteryIcon.setImageBitmap(null);
			batteryIcon = null;
			bitmapCache = null;
			helpImage.setImageBitmap(null);
			for (int i = 0; i < statusIcons.length; i++) {
				statusIcons[i].setBackgroundDrawable(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is kept in a separate try so that a failed view cleanup cannot prevent
		// unregistering. If the first unregister throws, the second is skipped.
		try {
			unregisterReceiver(batteryReceiver);
			unregisterReceiver(systemStateReceiver);
		} catch (Exception e) {
		}
		System.gc();
		if (bannerLayout != null) {
			bannerLayout.destroy();
		}
	}

	private ImageView batteryIcon;

	float density;

	private void initViews() {

		prefs.getInt("bv", 100);

		mainLayout = (RelativeLayout) findViewById(R.id.main);
		headerLayout = (RelativeLayout) findViewById(R.id.header);
		contentLayout = (LinearLayout) findViewById(R.id.content);
		batteryLevelImage = (ImageView) findViewById(R.id.batteryImage);
		percentText = (TextView) findViewById(R.id.batteryLevel);
		itemList = (ListView) findViewById(R.id.itemList);

		saveButton = (Button) findViewById(R.id.save);
		settingsButton = (ImageButton) findViewById(R.id.settings);
		// This looks up the same view id as batteryLevelImage, so both fields refer to one
		// ImageView.
		batteryIcon = (ImageView) findViewById(R.id.batteryImage);
		helpImage = (ImageView) findViewById(R.id.help);

		batteryIcon.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		helpImage.setOnClickListener(this);

		if (isSaving) {
			saveButton.setBackgroundResource(2130837761);
		} else {
			saveButton.setBackgroundResource(2130837760);
		}
		saveButton.setOnClickListener(this);

		batteryDrawer = new BitmapComposer(this);

		viewPager = (ViewPager) findViewById(R.id.SwitchPoint);
		iconPanel = (LinearLayout) LayoutInflater.from(this).inflate(
				2130903082, null);
		statusPanel = (LinearLayout) LayoutInflater.from(this).inflate(
				2130903046, null);

		// Page order matters: onShow moves to page 1, the status panel, and onHide returns to page
		// 0, the icon panel.
		List<View> pagerViews = new ArrayList<View>();
		pagerViews.add(iconPanel);
		pagerViews.add(statusPanel);
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, pagerViews);
		viewPager.setAdapter(pagerAdapter);

		indicator = (ImageView) findViewById(R.id.indicator);

		helpImage = (ImageView) findViewById(R.id.help);
		helpImage.setImageResource(2130837927);
		// Every child of the icon panel must be an ImageView. applyBatteryStyle indexes up to 4,
		// so the panel needs at least five children.
		statusIcons = new ImageView[iconPanel.getChildCount()];

		int childCount = iconPanel.getChildCount();
		for (int x = 0; x < childCount; x++) {
			statusIcons[x] = (ImageView) iconPanel.getChildAt(x);
			statusIcons[x].setOnClickListener(new ImageClickListener(this));
		}
		WifiManager manager = (WifiManager) getSystemService(Activity.WIFI_SERVICE);
		boolean bst = prefs.getBoolean("bluetooth", false);

		// The XOR is true only when the queried value and the stored "bluetooth" preference
		// disagree. The same rule applies to wifi below.
		bluetoothOn = (CustomSaveOperate.isBluetoothOn(getBaseContext()) ^ bst);

		boolean wfst = prefs.getBoolean("wifi", false);

		wifiOn = (CustomSaveOperate.isWifiOn(manager) ^ wfst);
		// needsAttention is only ever set to true here, never cleared.
		if (wifiOn || bluetoothOn)
			needsAttention = true;

	}

	boolean batteryReady = false;

	@Override
	public final void refresh() {

		prefs.getFloat("bhv", 1.0f);
		// "bv" defaults to 100 when no level has been stored yet.
		int level = prefs.getInt("bv", 100);

		System.gc();

		if (!textOnly) {
			backgroundBitmap = batteryDrawer.createHorizontalBattery(frameResId,
					dialResId, level);

		} else {
			backgroundBitmap = batteryDrawer.createVerticalBattery(frameResId,
					dialResId, level);
		}

		batteryLevelImage.setImageBitmap(backgroundBitmap);
		percentText.setText(level + "%");
		// This must be set before updateIndicators so that it takes the ready branch.
		batteryReady = true;
		updateItemList();
		updateIndicators(level);
	}

	private void updateItemList() {
		String[] itemValues = new String[6];
		final float health = prefs.getFloat("bhv", 1.0f);
		final int level = prefs.getInt("bv", 100);
		// All six rows use the same health and level with a different rate factor. Rows 3 and 5
		// use the same factor, 6.1.
		itemValues[0] = ClockUtils.formatDuration(health, level, 210f);
		itemValues[1] = ClockUtils.formatDuration(health, level, 4f);
		itemValues[2] = ClockUtils.formatDuration(health, level, 2.5f);
		itemValues[3] = ClockUtils.formatDuration(health, level, 6.1f);
		itemValues[4] = ClockUtils.formatDuration(health, level, 3.2f);
		itemValues[5] = ClockUtils.formatDuration(health, level, 6.1f);
		if (listAdapter == null) {
			// Six icons pair by position with the six values above. The adapter is created once,
			// and later calls only replace the texts.
			int[] icons = { 2130838031, 2130837765, 2130837772, 2130838038,
					2130837931, 2130838024 };
			listAdapter = new TextListAdapter(this, icons, itemValues);
			itemList.setAdapter(listAdapter);
		} else {
			listAdapter.setNames(itemValues);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save:
			SharedPreferences.Editor editor = prefs.edit();
			// The flipped flag is committed before ApplySettingsThread2 starts. The in-memory
			// isSaving is then flipped to match.
			editor.putBoolean("issaving", !(prefs.getBoolean("issaving", false)));
			editor.commit();
			new SaveToggleThread(this).start();
			if (isSaving) {
				isSaving = false;
			} else {
				isSaving = true;
			}

			break;
		case R.id.settings:
			openSettings();
			break;
		case R.id.help:
			MobclickAgent.onEvent(this, "button006");

			break;
		case R.id.batteryImage:
			// NO_HISTORY keeps the picker out of the back stack. This activity finishes, so the
			// chosen style is applied by a fresh instance through onCreate and onResume.
			startActivity((new Intent(this, BatteryStyleSelectActivity.class))
					.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
			finish();
			break;
		}
	}

	/**
	 * Stores one '0' or '1' per flag, in order, under "ps" and stores value under "pbs". For
	 * example, {true, false, true} becomes "101", and an empty array stores "".
	 */
	static void saveStates(SharedPreferences preferences, boolean[] states,
			int value) {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < states.length; i++) {
			builder.append(states[i] ? 1 : 0);
		}
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("ps", builder.toString());
		editor.putInt("pbs", value);
		editor.commit();
	}

	static boolean isFlagSet(String flags, int index) {
		// The index must be below the string's length, or substring throws
		// StringIndexOutOfBoundsException. An empty stored string fails for every index.
		return flags.substring(index, index + 1).equals("1");
	}

	// Adds a line to the first or the second text buffer, with a note appended unless plain
	static void appendSettingLine(BatterySaveActivityModify activity,
			boolean secondGroup, boolean plain, int textResId) {
		// The four branches cover every combination of the two flags. secondGroup selects buffer 1
		// over buffer 0, and plain leaves out the bracketed note. Callers must have filled
		// textBuffers with at least two entries.
		if (plain && !secondGroup) {
			// fromHtml turns the &nbsp; entities into spaces. Appending the result to a
			// StringBuffer copies only its characters, so the <br> leaves a line break but no
			// styling survives.
			activity.textBuffers[0].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(textResId) + "<br>"));
		} else if (plain && secondGroup) {
			activity.textBuffers[1].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(textResId) + "<br>"));
		} else if (!plain && !secondGroup) {
			activity.textBuffers[0].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(textResId) + "("
					+ activity.getResources().getString(2131165292) + ")<br>"));
		} else if (!plain && secondGroup) {
			activity.textBuffers[1].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(textResId) + "("
					+ activity.getResources().getString(2131165292) + ")<br>"));
		}
	}

	/**
	 * Writes two lines into textBuffers[2]. When known is true, each line gets one of two
	 * bracketed strings chosen by its own flag. When known is false, both lines get the same note
	 * string that appendSettingLine uses.
	 */
	static void appendToggleLines(BatterySaveActivityModify activity,
			boolean firstOn, boolean secondOn, boolean known) {
		Resources res = activity.getResources();
		if (known) {
			if (firstOn && secondOn) {
				activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ res.getString(2131165272) + "(" + res.getString(2131165275)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(2131165273)
						+ "(" + res.getString(2131165275) + ")<br>"));
			} else if (firstOn && !secondOn) {
				activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ res.getString(2131165272) + "(" + res.getString(2131165275)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(2131165273)
						+ "(" + res.getString(2131165276) + ")<br>"));
			} else if (!firstOn && secondOn) {
				activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ res.getString(2131165272) + "(" + res.getString(2131165276)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(2131165273)
						+ "(" + res.getString(2131165275) + ")<br>"));
			} else if (!firstOn && !secondOn) {
				activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ res.getString(2131165272) + "(" + res.getString(2131165276)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(2131165273)
						+ "(" + res.getString(2131165276) + ")<br>"));
			}
		} else {
			activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ res.getString(2131165272) + "(" + res.getString(2131165292)
					+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(2131165273)
					+ "(" + res.getString(2131165292) + ")<br>"));
		}
	}

	// A percent of -1 is shown with a text note instead of a number
	static void appendPercentLine(BatterySaveActivityModify activity, int percent) {
		if (percent == -1) {
			activity.textBuffers[3].append(Html.fromHtml(activity.getResources()
					.getString(2131165270) + "("
					+ activity.getResources().getString(2131165295) + ")"));
		} else {
			// Example: 45 appends "<label>(45%)". Unlike the other append helpers, no <br> is
			// added after it.
			activity.textBuffers[3].append(Html.fromHtml(activity.getResources()
					.getString(2131165270) + "(" + percent + "%)"));
		}
	}

	boolean batteryOk = false;

	private boolean wifiOn = false;

	Handler handler = new ModifyActivityHandler(this);

	Handler timerHandler = new ModifyImageHandler(this);

	Runnable refreshTask = new FrameTicker(this);

	boolean threadStarted = false;

	private void updateIndicators(int barValue) {
		Resources res = getResources();
		TextView[] listElement = new TextView[3];
		ImageView[] largeIcon = new ImageView[2];

		// The status panel's children must alternate TextView at 0, 2 and 4 with ImageView at 1
		// and 3, or these casts fail.
		listElement[0] = (TextView) statusPanel.getChildAt(0);
		listElement[1] = (TextView) statusPanel.getChildAt(2);
		listElement[2] = (TextView) statusPanel.getChildAt(4);
		largeIcon[0] = (ImageView) statusPanel.getChildAt(1);
		largeIcon[1] = (ImageView) statusPanel.getChildAt(3);
		if (batteryReady) {
			// Ranges by barValue: below 80 marks only the first text, 80 to 99 marks two texts
			// plus the first large icon, and everything else marks all three plus the second.
			// Values of 100 or more fall into that last case.
			if (barValue < 80) {
				// Icons set in an earlier ready pass are not cleared here. Only the not-ready
				// branch resets all five children.
				listElement[0].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(2130837909), null, null);
			} else if (80 <= barValue && barValue < 100) {
				listElement[0].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(2130837909), null, null);
				listElement[1].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(2130837909), null, null);
				largeIcon[0].setImageResource(2130837532);
			} else {
				listElement[0].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(2130837909), null, null);
				listElement[1].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(2130837909), null, null);
				listElement[2].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(2130837909), null, null);
				largeIcon[1].setImageResource(2130837532);
			}

		} else {
			// The passed value is ignored on this path. onHide calls this with 0 only to reach the
			// reset branch.
			listElement[0].setCompoundDrawablesWithIntrinsicBounds(null,
					res.getDrawable(2130837908), null, null);
			listElement[1].setCompoundDrawablesWithIntrinsicBounds(null,
					res.getDrawable(2130837908), null, null);
			listElement[2].setCompoundDrawablesWithIntrinsicBounds(null,
					res.getDrawable(2130837908), null, null);
			largeIcon[1].setImageResource(2130837531);
			largeIcon[0].setImageResource(2130837531);

		}

	}

	public final void updateViews() {

		// An unknown stored name matches no branch, so only the defaults reset below take effect.
		// The default value is the LinearThemeE name, which also matches the initial frame and
		// dial ids.
		String batteryStyle = prefs.getString("battery_style", LinearThemeE.class.getName());

		Resources res = getResources();
		// These are reset before branching so that textOnly, a hidden percent text or offsets from
		// an earlier style do not carry over to the next one.
		textOnly = false;
		showIndicator = true;
		percentText.setVisibility(View.VISIBLE);
		// default
		xOffset = 0;
		yOffset = 0;
		// The three linear themes share cache key styleNames[0] and the same background image.
		// They differ only in frame and dial ids.
		if (batteryStyle.equals(LinearThemeE.class.getName())) {
			frameResId = 2130837677;
			dialResId = 2130837666;
			indicatorIcon = 2130837782;
			indicatorIconAlt = 2130837786;
			contentLayout.setBackgroundResource(2130837965);
			headerLayout.setBackgroundResource(2130837682);
			viewPager.setBackgroundResource(2130837998);
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[0]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837850));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[0], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[0]);
				drawable = new BitmapDrawable(softReference.get());
			}
			// This passes the key being kept, so only the other styles' cached entries are
			// visited.
			recycleBitmaps(styleNames[0]);
			mainLayout.setBackgroundDrawable(drawable);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837761);
			} else {
				saveButton.setBackgroundResource(2130837760);
			}
			if (listAdapter != null) {
				listAdapter.setBackground();
			}
			WifiManager wifiManager = (WifiManager) this
					.getSystemService(Activity.WIFI_SERVICE);
			boolean isWifiEnable = CustomSaveOperate.isWifiOn(wifiManager);
			if (isWifiEnable) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837684);
			} else {
				statusIcons[1].setImageResource(2130837693);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837871);
			} else {
				statusIcons[2].setImageResource(2130837863);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837512);
			} else {
				statusIcons[3].setImageResource(2130837520);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			// The int brightness compared with half values gives these ranges: below 0, 0 to 76,
			// 77 to 127, 128 to 229, and 230 and above. Every value gets exactly one icon, and the
			// same ranges apply in every theme branch.
			if (brightness < 0) {
				statusIcons[4].setImageResource(2130837737);
			} else if (brightness <= 76.5) {
				statusIcons[4]
						.setImageResource(2130837705);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(2130837716);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(2130837723);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(2130837730);
			}
			// These fields start at -1, which leaves the icons picked from the queries above. A
			// value of 0 or 1 replaces them, so these checks must stay after the queries. Every
			// branch follows the same order.
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837693);
			} else if (bluetoothState == 0) {
				statusIcons[1].setImageResource(2130837684);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837520);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837512);
			}
		} else if (batteryStyle.equals(LinearThemeD.class.getName())) {
			frameResId = 2130837676;
			dialResId = 2130837665;
			indicatorIcon = 2130837782;
			indicatorIconAlt = 2130837786;
			contentLayout.setBackgroundResource(2130837965);
			headerLayout.setBackgroundResource(2130837682);
			viewPager.setBackgroundResource(2130837998);
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[0]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837850));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[0], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[0]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[0]);
			mainLayout.setBackgroundDrawable(drawable);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837761);
			} else {
				saveButton.setBackgroundResource(2130837760);
			}
			if (listAdapter != null) {
				listAdapter.setBackground();
			}
			WifiManager wifiManager = (WifiManager) this
					.getSystemService(Activity.WIFI_SERVICE);
			boolean isWifiEnable = CustomSaveOperate.isWifiOn(wifiManager);
			if (isWifiEnable) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837684);
			} else {
				statusIcons[1].setImageResource(2130837693);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837871);
			} else {
				statusIcons[2].setImageResource(2130837863);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837512);
			} else {
				statusIcons[3].setImageResource(2130837520);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4].setImageResource(2130837737);
			} else if (brightness <= 76.5) {
				statusIcons[4]
						.setImageResource(2130837705);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(2130837716);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(2130837723);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(2130837730);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837693);
			} else if (bluetoothState == 0) {
				statusIcons[1].setImageResource(2130837684);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837520);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837512);
			}
		} else if (batteryStyle.equals(LinearThemeF.class.getName())) {
			frameResId = 2130837678;
			dialResId = 2130837669;
			indicatorIcon = 2130837782;
			indicatorIconAlt = 2130837786;
			contentLayout.setBackgroundResource(2130837965);
			headerLayout.setBackgroundResource(2130837682);
			viewPager.setBackgroundResource(2130837998);
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[0]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837850));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[0], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[0]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[0]);
			mainLayout.setBackgroundDrawable(drawable);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837761);
			} else {
				saveButton.setBackgroundResource(2130837760);
			}
			if (listAdapter != null) {
				listAdapter.setBackground();
			}
			WifiManager wifiManager = (WifiManager) this
					.getSystemService(Activity.WIFI_SERVICE);
			boolean isWifiEnable = CustomSaveOperate.isWifiOn(wifiManager);
			if (isWifiEnable) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837684);
			} else {
				statusIcons[1].setImageResource(2130837693);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837871);
			} else {
				statusIcons[2].setImageResource(2130837863);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837512);
			} else {
				statusIcons[3].setImageResource(2130837520);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4].setImageResource(2130837737);
			} else if (brightness <= 76.5) {
				statusIcons[4]
						.setImageResource(2130837705);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(2130837716);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(2130837723);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(2130837730);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837693);
			} else if (bluetoothState == 0) {
				statusIcons[1].setImageResource(2130837684);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837520);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837512);
			}
		} else if (batteryStyle.equals(ImageThemeI.class.getName())) {
			// Offsets are in pixels, scaled from dp. At density 1.5, -70 gives -105 and 40 gives
			// 60. The int cast truncates toward zero.
			xOffset = -(int) (70 * (density));
			yOffset = (int) (40 * (density));
			frameResId = 2130837680;
			dialResId = 2130837671;
			indicatorIcon = 2130837784;
			indicatorIconAlt = 2130837787;
			percentText.setTextColor(Color.BLACK);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
			params.rightMargin = (int) (12 * density);
			params.topMargin = (int) (42 * density);
			helpImage.setLayoutParams(params);
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[1]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837638));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[1], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[1]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[1]);
			mainLayout.setBackgroundDrawable(drawable);
			headerLayout.setBackgroundColor(Color.TRANSPARENT);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			viewPager.setBackgroundColor(Color.TRANSPARENT);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837996);
			} else {
				saveButton.setBackgroundResource(2130837989);
			}
			settingsButton
					.setBackgroundResource(2130837754);
			itemList.setBackgroundResource(2130837915);
			itemList.setDivider(res.getDrawable(2130837922));
			WifiManager wifiManager = (WifiManager) this
					.getSystemService(Activity.WIFI_SERVICE);
			boolean isWifiEnable = CustomSaveOperate.isWifiOn(wifiManager);
			if (isWifiEnable) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837702);
			} else {
				statusIcons[1].setImageResource(2130837699);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837699);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(2130837702);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837876);
			} else {
				statusIcons[2].setImageResource(2130837879);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837528);
			} else {
				statusIcons[3].setImageResource(2130837525);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837525);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837528);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(2130837742);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(2130837713);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(2130837721);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(2130837728);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(2130837735);
			}
		} else if (batteryStyle.equals(ImageThemeH.class.getName())) {
			frameResId = 2130837679;
			dialResId = 2130837670;
			// Only indicatorIcon is set here, so indicatorIconAlt keeps whatever value it held
			// before.
			indicatorIcon = 2130837783;

			// Hidden indicator: onShow will not make it visible for this style.
			showIndicator = false;
			if (listAdapter != null) {
				listAdapter.setTextColor(Color.parseColor("#FF6d6118"));
			}
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[2]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837637));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[2], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[2]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[2]);
			mainLayout.setBackgroundDrawable(drawable);
			headerLayout.setBackgroundResource(2130837643);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			itemList.setBackgroundResource(2130837914);
			viewPager.setBackgroundResource(2130838000);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837995);
			} else {
				saveButton.setBackgroundResource(2130837988);
			}
			itemList.setDivider(res.getDrawable(2130837921));
			settingsButton
					.setBackgroundResource(2130837753);
			RelativeLayout.LayoutParams params;
			params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = (int) (30 * density);
			batteryLevelImage.setLayoutParams(params);
			RelativeLayout.LayoutParams percentParams = (RelativeLayout.LayoutParams) contentLayout
					.getLayoutParams();
			RelativeLayout.LayoutParams levelParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			levelParams.topMargin = (int) (60 * density);
			levelParams.leftMargin = (int) (160 * density);

			// only shift the layout once, while the margin is still unchanged
			if (percentParams.topMargin >= 0) {
				// Example at density 2 with a starting top margin of 0: topMargin becomes -170 px,
				// so the guard above fails on every later resume. The guard holds only while the
				// starting margin is below 85 × density.
				percentParams.topMargin -= (int) (85 * density);
				percentParams.bottomMargin = (int) (22 * density);
				percentParams.leftMargin = (int) (32 * density);
				contentLayout.setLayoutParams(percentParams);
				percentText.setLayoutParams(levelParams);

				params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						RelativeLayout.TRUE);
				params.rightMargin = (int) (12 * density);
				params.topMargin = (int) (52 * density);
				helpImage.setLayoutParams(params);
			}
			if (CustomSaveOperate.isWifiOn
					((WifiManager) getSystemService(Activity.WIFI_SERVICE))) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837692);
			} else {
				statusIcons[1].setImageResource(2130837698);
			}

			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837698);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(2130837692);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837875);
			} else {
				statusIcons[2].setImageResource(2130837870);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837519);
			} else {
				statusIcons[3].setImageResource(2130837524);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837524);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837519);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);

			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(2130837741);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(2130837712);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(2130837720);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(2130837727);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(2130837734);
			}
		} else if (batteryStyle.equals(ImageViewStyle.class.getName())) {
			// At density 1.5 this is -75 px, and 40 gives 60 px. A density of 1.33 gives
			// (int)(-66.5) = -66 because the cast truncates toward zero.
			xOffset = (int) (-50 * (density));
			yOffset = (int) (40 * (density));
			frameResId = 2130837681;
			dialResId = 2130837672;
			indicatorIcon = 2130837785;
			indicatorIconAlt = 2130837788;
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[3]) == null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 2;
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837639), null, options);
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[3], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[3]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[3]);
			if (listAdapter != null) {
				listAdapter.setTextColor(Color.BLACK);
			}
			mainLayout.setBackgroundDrawable(drawable);
			headerLayout.setBackgroundResource(2130837644);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			settingsButton.setBackgroundResource(2130837755);
			itemList.setBackgroundResource(2130837916);
			viewPager.setBackgroundColor(Color.TRANSPARENT);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837997);
			} else {
				saveButton.setBackgroundResource(2130837990);
			}
			itemList.setDivider(res.getDrawable(2130837923));
			RelativeLayout.LayoutParams params;
			params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = (int) (5 * density);
			params.leftMargin = (int) (45 * density);
			RelativeLayout.LayoutParams percentParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			percentParams.topMargin = (int) (60 * density);
			percentParams.leftMargin = (int) (160 * density);
			batteryLevelImage.setLayoutParams(params);
			RelativeLayout.LayoutParams imageParams = (RelativeLayout.LayoutParams) contentLayout
					.getLayoutParams();
			// Same one-time guard as the H theme: subtracting 66 × density makes topMargin
			// negative. That negative value stops the margins, list padding and help position from
			// being applied again on the next resume.
			if (imageParams.topMargin >= 0) {
				imageParams.topMargin -= (int) (66 * density);
				LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) itemList
						.getLayoutParams();
				itemLayoutParams.topMargin -= (int) (10 * density);
				itemList.setLayoutParams(itemLayoutParams);
				itemList.setPadding((int) (10 * density),
						(int) (5 * density), 0, (int) (20 * density));
				imageParams.bottomMargin = (int) (10 * density);
				contentLayout.setLayoutParams(imageParams);
				percentText.setLayoutParams(percentParams);
				params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						RelativeLayout.TRUE);
				params.rightMargin = (int) (12 * density);
				params.topMargin = (int) (42 * density);
				helpImage.setLayoutParams(params);
			}
			if (CustomSaveOperate.isWifiOn
					((WifiManager) getSystemService(Activity.WIFI_SERVICE))) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837704);
			} else {
				statusIcons[1].setImageResource(2130837700);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837700);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(2130837704);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837877);
			} else {
				statusIcons[2].setImageResource(2130837881);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837530);
			} else {
				statusIcons[3].setImageResource(2130837526);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837526);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837530);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);

			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(2130837743);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(2130837715);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(2130837722);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(2130837729);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(2130837736);
			}

		} else if (batteryStyle.equals(ImageThemeA.class.getName())) {
			frameResId = 2130837673;
			dialResId = 2130837662;
			showIndicator = false;

			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[4]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837634));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[4], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[4]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[4]);

			mainLayout.setBackgroundDrawable(drawable);
			headerLayout.setBackgroundResource(2130837640);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			settingsButton
					.setBackgroundResource(2130837966);
			itemList.setBackgroundResource(2130837910);
			viewPager.setBackgroundColor(Color.TRANSPARENT);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837991);
			} else {
				saveButton.setBackgroundResource(2130837984);
			}
			itemList.setDivider(res.getDrawable(2130837917));
			RelativeLayout.LayoutParams percentParams = (RelativeLayout.LayoutParams) contentLayout
					.getLayoutParams();
			RelativeLayout.LayoutParams params;
			params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = (int) (35 * density);
			batteryLevelImage.setLayoutParams(params);
			// One-time shift guarded by the sign of topMargin, because the params object from
			// getLayoutParams is changed in place and persists across resumes.
			if (percentParams.topMargin >= 0) {
				percentParams.topMargin -= (int) (65 * density);
				percentParams.bottomMargin = -((int) (5 * density));
				contentLayout.setLayoutParams(percentParams);
				params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						RelativeLayout.TRUE);
				params.rightMargin = (int) (12 * density);
				params.topMargin = (int) (52 * density);
				helpImage.setLayoutParams(params);
			}
			View v = findViewById(R.id.wrapper);
			v.setBackgroundResource(2130837509);
			v.setVisibility(View.VISIBLE);
			if (CustomSaveOperate.isWifiOn
					((WifiManager) getSystemService(Activity.WIFI_SERVICE))) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837686);
			} else {
				statusIcons[1].setImageResource(2130837695);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837695);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(2130837686);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837872);
			} else {
				statusIcons[2].setImageResource(2130837865);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837514);
			} else {
				statusIcons[3].setImageResource(2130837521);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837521);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837514);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);

			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(2130837738);
			} else if (brightness <= 76.5) {
				statusIcons[4]
						.setImageResource(2130837707);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4]
						.setImageResource(2130837717);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4]
						.setImageResource(2130837724);
			} else if (brightness > 229.5) {
				statusIcons[4]
						.setImageResource(2130837731);
			}
		} else if (batteryStyle.equals(ImageThemeC.class.getName())) {
			xOffset = (int) (-3 * (density));
			yOffset = (int) (57 * (density));
			frameResId = 2130837675;
			dialResId = 2130837664;
			indicatorIcon = 2130837781;
			// Both indicator ids are the same, so switching between them shows no change in this
			// theme.
			indicatorIconAlt = 2130837781;
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[5]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837635));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[5], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[5]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[5]);

			mainLayout.setBackgroundDrawable(drawable);
			headerLayout.setBackgroundResource(2130837641);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			settingsButton
					.setBackgroundResource(2130837968);
			itemList.setBackgroundResource(2130837912);

			viewPager.setBackgroundResource(2130837999);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837993);
			} else {
				saveButton.setBackgroundResource(2130837986);
			}
			itemList.setDivider(res.getDrawable(2130837919));
			RelativeLayout.LayoutParams params;
			params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams percentParams = (RelativeLayout.LayoutParams) contentLayout
					.getLayoutParams();
			params.topMargin = -((int) (8 * density));
			batteryLevelImage.setLayoutParams(params);
			// One-time shift guarded by the sign of topMargin. The percent text and help image are
			// moved only in this first pass.
			if (percentParams.topMargin >= 0) {
				percentParams.topMargin -= (int) (60 * density);
				percentParams.bottomMargin = ((int) (8 * density));
				contentLayout.setLayoutParams(percentParams);
				itemList.setPadding(0, ((int) (5 * density)), 0,
						((int) (5 * density)));
				params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.topMargin = (int) (50 * density);
				params.leftMargin = (int) (160 * density);
				percentText.setLayoutParams(params);

				params = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
						RelativeLayout.TRUE);
				params.rightMargin = (int) (12 * density);
				params.topMargin = (int) (42 * density);
				helpImage.setLayoutParams(params);
			}
			if (CustomSaveOperate.isWifiOn
					((WifiManager) getSystemService(Activity.WIFI_SERVICE))) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}

			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837690);
			} else {
				statusIcons[1].setImageResource(2130837697);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837874);
			} else {
				statusIcons[2].setImageResource(2130837868);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837517);
			} else {
				statusIcons[3].setImageResource(2130837523);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(2130837740);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(2130837710);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(2130837719);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(2130837726);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(2130837733);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837697);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(2130837690);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837523);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837517);
			}
		} else if (batteryStyle.equals(RelativeThemeB.class.getName())) {
			// The percent text is hidden because this style sets textOnly, which makes refresh
			// draw the vertical battery.
			percentText.setVisibility(View.GONE);
			frameResId = 2130837674;
			dialResId = 2130837663;
			showIndicator = false;
			findViewById(R.id.wrapperFrame).setVisibility(View.VISIBLE);


			headerLayout.setBackgroundColor(Color.TRANSPARENT);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			settingsButton
					.setBackgroundResource(2130837967);
			viewPager.setBackgroundResource(2130837905);
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[6]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(2130837911));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[6], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[6]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[6]);
			mainLayout.setBackgroundDrawable(drawable);
			if (isSaving) {
				saveButton.setBackgroundResource(2130837992);
			} else {
				saveButton.setBackgroundResource(2130837985);
			}
			RelativeLayout.LayoutParams params;
			params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = (int) (28 * density);
			batteryLevelImage.setLayoutParams(params);
			params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			params.rightMargin = (int) (12 * density);
			params.topMargin = (int) (52 * density);
			helpImage.setLayoutParams(params);
			// refresh reads this flag later to choose between the vertical and horizontal drawing.
			textOnly = true;
			if (CustomSaveOperate.isWifiOn
					((WifiManager) getSystemService(Activity.WIFI_SERVICE))) {
				statusIcons[0].setImageResource(2130838044);
			} else {
				statusIcons[0].setImageResource(2130838043);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(2130837688);
			} else {
				statusIcons[1].setImageResource(2130837696);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(2130837873);
			} else {
				statusIcons[2].setImageResource(2130837866);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(2130837515);
			} else {
				statusIcons[3].setImageResource(2130837522);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(2130837739);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(2130837708);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(2130837718);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(2130837725);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(2130837732);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(2130838044);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(2130838043);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(2130837696);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(2130837688);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(2130837522);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(2130837515);
			}
		}
	}

	int wifiState = -1;

	int bluetoothState = -1;

	int airplaneState = -1;

	@Override
	public final void onShow() {
		batteryReady = true;
		// Page to the status panel once per show cycle. onHide clears the flag so the next show
		// pages again.
		if (!pagedToSecond) {
			viewPager.setCurrentItem(1);
			pagedToSecond = true;
		}
		updateIndicators(prefs.getInt("bv", 100));
		if (showIndicator) {
			indicator.setVisibility(View.VISIBLE);
		}
		// Only one refreshTask thread is started until onHide clears threadStarted.
		if (!threadStarted) {
			new Thread(refreshTask).start();
			threadStarted = true;
		}

	}

	@Override
	public final void onHide() {
		// Clearing batteryReady first makes updateIndicators take its reset branch.
		batteryReady = false;
		updateIndicators(0);
		indicator.setImageResource(indicatorIcon);
		indicator.setVisibility(View.GONE);
		viewPager.setCurrentItem(0);
		threadStarted = false;
		pagedToSecond = false;
	}

	public final void dismissProgress() {

		// Message 1 is sent only when a dialog was actually showing and has been dismissed.
		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
			handler.sendEmptyMessage(1);

		}

	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		// These ids must match the ones added in onCreateOptionsMenu.
		switch (item.getItemId()) {
		case 1:
			openSettings();
			break;

		case 3:
			// more apps
			try {
				Uri uri;
				uri = Uri.parse("market://search?q=pub:\"Example+Publisher\"");
				Intent lIntent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(lIntent);
				
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}

			break;
		case 4:
			// rate
			try {
				Uri uri;
				uri = Uri.parse("market://details?id=" + getPackageName());
				Intent lIntent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(lIntent);

			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			break;
		case 5:
			new AlertDialog.Builder(this).setTitle(
					getText(2131165305))
					.setMessage(getText(2131165306))
					.setPositiveButton(getText(2131165307),
							new ModifyConfirmListener(this)).
					setNegativeButton(getText(2131165308),
							new NoOpModifyClickListener(this)).show();
			break;
		case 6:
			finish();
			System.exit(0);
			break;
		}

		// Every item, handled or not, is also passed to the superclass.
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(0, 1, 0, this.getResources().getString(2131165254))
				.setIcon(2130837964);
		menu.add(0, 3, 0,
				this.getResources().getString(2131165256))
				.setIcon(2130837924);
		menu.add(0, 4, 0, this.getResources().getString(2131165301))
				.setIcon(2130837956);
		menu.add(0, 5, 0, this.getResources().getString(2131165305))
				.setIcon(2130837858);
		return true;
	}

	static void sendFeedback(BatterySaveActivityModify activity) {
		try {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:feedback@mail.example"));
			intent.putExtra(Intent.EXTRA_SUBJECT, "One Touch Battery Saver feedback");
			StringBuffer buffer = new StringBuffer();
			// Body format is model_sdk_release, then a newline and the feedback text. For example,
			// "X_19_4.4\n..." for a device named X on SDK 19.
			buffer.append(Build.MODEL).append("_");
			buffer.append(Build.VERSION.SDK).append("_");
			intent.putExtra(Intent.EXTRA_TEXT, buffer.append(Build.VERSION.RELEASE)
					.append("\n").append(activity.getText(2131165309)).toString());
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void openSettings() {
		startActivity(new Intent(this,SettingActivity.class));
	}

	/**
	 * SoftReference lets the collector drop cached backgrounds under memory pressure. As a result,
	 * get() on a cached entry can return null.
	 */
	private Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	private void recycleBitmaps(String currentStyle) {
		int l = styleNames.length;
		// This loop visits every style key except the current one.
		for (int i = 0; i < l; i++) {
			String styleString = styleNames[i];
			if (!styleString.equals(currentStyle)) {
				if (bitmapCache.get(styleString) != null) {
					SoftReference<Bitmap> softReference = bitmapCache.get(styleString);
					Bitmap bitmap = softReference.get();
					if (bitmap != null) {
						try {
							bitmap.recycle();
							bitmap = null;
							// A recycled bitmap can't be drawn again: the style decodes anew.
							bitmapCache.remove(styleString);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
			System.gc();
		}
	}

}
