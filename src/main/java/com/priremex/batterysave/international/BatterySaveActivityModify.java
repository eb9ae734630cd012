/*
 * Main screen of a battery-saving app. It shows the battery level as a composed bitmap with a
 * percent label, a list of estimated durations per activity, a two-page pager of system-toggle
 * icons and charge-state marks, and a save-mode button. onCreate sends first-run users to a guide
 * and finishes; otherwise it starts a service, binds views in initViews and registers a battery
 * receiver and a system-state receiver, with this activity as the battery receiver's listener.
 * onResume applies the chosen skin through updateViews, while refresh, onShow and onHide redraw
 * the level and the charge panel. The private "batterysave" preferences are the shared state, and
 * skin backgrounds sit in a soft-reference cache that recycleBitmaps trims to the active skin.
 */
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
 * Acts as the click listener for its own buttons and toggle icons, and passes itself to the
 * battery receiver as both status and level listener, so refresh, onShow and onHide below are the
 * entry points for battery events.
 */
public class BatterySaveActivityModify extends Activity implements
		View.OnClickListener, Refreshable, StateCallback {

	// name of the widget update action
	private final String widgetUpdateAction = "com.priremex.batterysave.international.widget_update";

	/**
	 * Private "batterysave" preferences opened in onCreate. Keys read in this class are
	 * "is_first_run", "issaving", "bv", "bhv", "battery_style", "bluetooth" and "wifi".
	 */
	SharedPreferences prefs;
	/**
	 * Matches only ACTION_BATTERY_CHANGED; built in onCreate just before the battery receiver is
	 * registered with it.
	 */
	private IntentFilter batteryFilter;
	/**
	 * Registered in onCreate and unregistered in onDestroy; it holds this activity as its status
	 * and level listener.
	 */
	private BatteryChangeReceiver batteryReceiver;
	/**
	 * Built with this activity and registered for Bluetooth, Wi-Fi and airplane mode changes in
	 * onCreate.
	 */
	SystemStateReceiver systemStateReceiver;

	AlertDialog dialog;

	/**
	 * Gets the level followed by "%" in refresh. updateViews makes it visible on every call and
	 * hides it only for the RelativeThemeB style.
	 */
	private TextView percentText;

	/**
	 * One entry per child of the first pager page, in child order. updateViews uses index 0 for
	 * Wi-Fi, 1 for Bluetooth, 2 for GPS, 3 for airplane mode and 4 for brightness, so that layout
	 * needs at least five ImageView children.
	 */
	ImageView[] statusIcons;

	/**
	 * Charging indicator image. onShow makes it visible only when showIndicator is true, and
	 * onHide resets it to indicatorIcon and hides it.
	 */
	ImageView indicator;

	private int lastLevel = 0;

	/**
	 * Text targets of the static append helpers: indexes 0 and 1 for appendSettingLine, 2 for
	 * appendToggleLines and 3 for appendPercentLine, so at least four buffers must exist before
	 * any of them runs.
	 */
	StringBuffer[] textBuffers;

	float ratio = 0.5f;

	/**
	 * Horizontal offset in pixels. updateViews resets it to 0 on every call, and a few styles set
	 * it as a dp value times density, e.g. -70 dp at density 1.5 gives -105.
	 */
	int xOffset = 0;

	/**
	 * Vertical offset in pixels, reset and derived like xOffset; e.g. 40 dp at density 2 gives 80.
	 */
	int yOffset = 0;

	/**
	 * Drawable the indicator is reset to in onHide; each style branch that has a charging image
	 * sets it.
	 */
	int indicatorIcon = R.drawable.charging1_default;

	/**
	 * Second charging drawable chosen per style. updateViews never resets it, so a style that
	 * doesn't set it keeps the value from the style applied before.
	 */
	int indicatorIconAlt = R.drawable.charging2_default;

	/**
	 * Outer battery drawable passed to the BitmapComposer in refresh. updateViews only changes the
	 * id, so the new look shows on the next refresh.
	 */
	private int frameResId = R.drawable.battery_out_defaultcolorful;

	/**
	 * Inner battery drawable passed together with frameResId in refresh.
	 */
	private int dialResId = R.drawable.battery_in_defaultcolorful;

	/**
	 * Set true by initViews when wifiOn or bluetoothOn is true; nothing in this class sets it back
	 * to false.
	 */
	boolean needsAttention = false;

	/**
	 * Selects createVerticalBattery instead of createHorizontalBattery in refresh. updateViews
	 * clears it first and only the RelativeThemeB branch sets it again.
	 */
	private boolean textOnly = false;

	/**
	 * When false, onShow leaves the indicator hidden. updateViews sets it true first and three
	 * styles turn it off.
	 */
	private boolean showIndicator = true;

	/**
	 * Computed once in initViews as the live Bluetooth state XOR the stored "bluetooth" flag, so
	 * it is true exactly when the two disagree.
	 */
	boolean bluetoothOn = false;

	/**
	 * Shows the composed battery bitmap. It is the same view as batteryIcon, since both are looked
	 * up by R.id.batteryImage.
	 */
	private ImageView batteryLevelImage;

	/**
	 * Composes the battery bitmap from frameResId, dialResId and a level; created once in
	 * initViews.
	 */
	private BitmapComposer batteryDrawer;

	/**
	 * Holds two pages, the toggle icons at index 0 and the charge-state panel at index 1; onShow
	 * and onHide switch between them by those indexes.
	 */
	private ViewPager viewPager;

	/**
	 * Makes onShow move the pager to the charge panel only on the first call after a hide; onHide
	 * clears it.
	 */
	private boolean pagedToSecond = false;

	/**
	 * Shows the moreapp image. Several styles give it new right-aligned layout params with 12 dp
	 * right margin and a 42 or 52 dp top margin.
	 */
	private ImageView helpImage;

	/**
	 * Its RelativeLayout top margin is shifted up by several styles; the topMargin >= 0 checks
	 * keep that shift from being applied twice.
	 */
	private LinearLayout contentLayout;

	/**
	 * Most recent bitmap built by refresh; onDestroy recycles it.
	 */
	private Bitmap backgroundBitmap;

	/**
	 * Header area whose background is set per style.
	 */
	private RelativeLayout headerLayout;

	/**
	 * First pager page, inflated from the switchs layout; its children become statusIcons.
	 */
	private LinearLayout iconPanel;

	/**
	 * Second pager page, inflated from charge_state. updateIndicators reads children 0, 2 and 4 as
	 * TextViews and 1 and 3 as ImageViews.
	 */
	private LinearLayout statusPanel;

	/**
	 * Shows the duration rows from updateItemList; several styles change its background, divider
	 * and padding.
	 */
	private ListView itemList;

	/**
	 * Save-mode button. Its drawable follows isSaving when initViews and updateViews run, not at
	 * click time.
	 */
	private Button saveButton;

	/**
	 * Opens the settings screen; several styles replace its background.
	 */
	private ImageButton settingsButton;

	/**
	 * Root layout whose background drawable comes from the bitmap cache.
	 */
	private RelativeLayout mainLayout;

	/**
	 * Cache keys, one per background image. Index 0 is shared by LinearThemeE, LinearThemeD and
	 * LinearThemeF, then 1 ImageThemeI, 2 ImageThemeH, 3 ImageViewStyle, 4 ImageThemeA, 5
	 * ImageThemeC and 6 RelativeThemeB. recycleBitmaps walks this array, so a new style's key must
	 * be added here too.
	 */
	private String[] styleNames = new String[] { "defalut_green", "simple_blue",
			"gamse", "wood", "camf", "cowboy", "coolblack", };

	/**
	 * Built by the first updateItemList call; later calls only replace its texts, which keeps the
	 * colours updateViews gave it.
	 */
	private TextListAdapter listAdapter;

	/**
	 * Ad banner container found in onCreate; onResume, onPause and onDestroy forward to it.
	 */
	private SmartBannerLayout bannerLayout;

	/**
	 * In-memory copy of "issaving", read in onCreate and flipped in onClick; updateViews picks the
	 * save button drawable from it.
	 */
	private boolean isSaving;

	/**
	 * dismissProgress closes it only while it is showing.
	 */
	ProgressDialog progressDialog;

	/**
	 * Set in onDestroy so other code can tell that this activity is gone.
	 */
	boolean destroyed = false;

	public BatterySaveActivityModify() {
		super();
	}

	/**
	 * Ends the analytics session that onStart began.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first, since the first-run check and every later step read from these
		// preferences.
		prefs = getSharedPreferences("batterysave", MODE_PRIVATE);
		// Read before the first-run check, so the field is set even when the activity finishes at
		// once.
		isSaving = (prefs.getBoolean("issaving", false));
		// A missing "is_first_run" counts as true. On that path the views, receivers and banner
		// stay null, and onDestroy copes through its try blocks and its bannerLayout null check.
		if (prefs.getBoolean("is_first_run", true)) {
			startActivity(new Intent(this, GuideActivity.class));
			finish();
			return;
		}
		// Scale factor that updateViews multiplies dp values by, e.g. 12 dp at density 2 gives 24
		// pixels.
		density = DensityUtil.getDensity(this);

		// Started on every creation of this activity.
		startService(new Intent(this, BatteryChangeService.class));
		View view = LayoutInflater.from(this).inflate(R.layout.first_skin, null);
		// Must come before initViews, which finds its views in this content.
		setContentView(view);

		// Must run before the receivers are built, because their callbacks touch views bound here.
		initViews();
		batteryReceiver = new BatteryChangeReceiver();
		systemStateReceiver = new SystemStateReceiver(this);
		// This activity receives the receiver's status callbacks, onShow and onHide.
		batteryReceiver.setStatusListener(this);
		batteryFilter = new IntentFilter();
		batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		IntentFilter systemFilter = new IntentFilter();
		// Get notified when BluetoothAdapter turns ON/OFF
		systemFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		// Get notified when WiFi is enabled or disabled
		systemFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		systemFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		// The system-state receiver is registered before the battery receiver.
		registerReceiver(systemStateReceiver, systemFilter);
		registerReceiver(batteryReceiver, batteryFilter);
		// Set after registration. Receivers registered this way get onReceive on the main thread,
		// which is busy with onCreate until it returns, so this listener is in place before the
		// first delivery.
		batteryReceiver.setLevelListener(this);
		prefs = getSharedPreferences("batterysave", MODE_PRIVATE);
		// Must be set here because onResume calls resume on it without a null check.
		bannerLayout = (SmartBannerLayout) findViewById(R.id.smart_banner_layout);
	}

	@Override
	protected void onResume() {
		// The banner is resumed before super.onResume.
		bannerLayout.resume();
		super.onResume();
		// The list is built here only if refresh has not built it yet, before the style, which is
		// re-read on every resume, colours it.
		if (listAdapter == null) {
			updateItemList();
		}
		// Runs on every resume, so a style saved in "battery_style" while this screen was away is
		// applied on return.
		updateViews();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Starts the analytics session closed in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the banner after super.onPause.
		bannerLayout.pause();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Set before the cleanup so code that checks it stops touching these views.
		destroyed = true;
		// Any exception here, for instance a null field after onCreate returned early, ends this
		// block at that step; it is only printed, and receiver cleanup still runs.
		try {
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
			// batteryIcon is the same view as batteryLevelImage, so this removes the composed
			// bitmap from it; the line above only nulled the other reference.
			batteryIcon.setImageBitmap(null);
			batteryIcon = null;
			// Only the map reference is dropped; the cached bitmaps are not recycled here.
			bitmapCache = null;
			helpImage.setImageBitmap(null);
			// Clears backgrounds only; the images set through setImageResource stay on the icons.
			for (int i = 0; i < statusIcons.length; i++) {
				statusIcons[i].setBackgroundDrawable(null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Separate from the block above so a failure there can't skip unregistering. If the first
		// call throws, the second is skipped, and both exceptions are ignored.
		try {
			unregisterReceiver(batteryReceiver);
			unregisterReceiver(systemStateReceiver);
		} catch (Exception e) {
		}
		// Asks the VM to collect the bitmaps and views released above.
		System.gc();
		// Null when onCreate finished early on the first-run path.
		if (bannerLayout != null) {
			bannerLayout.destroy();
		}
	}

	/**
	 * Same view as batteryLevelImage; a click on it opens the style picker.
	 */
	private ImageView batteryIcon;

	/**
	 * Display density from DensityUtil, set in onCreate before initViews and updateViews use it.
	 */
	float density;

	/**
	 * Binds views and click listeners, builds the two pager pages and derives wifiOn, bluetoothOn
	 * and needsAttention. It needs setContentView done and prefs open.
	 */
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
		batteryIcon = (ImageView) findViewById(R.id.batteryImage);
		helpImage = (ImageView) findViewById(R.id.help);

		batteryIcon.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		helpImage.setOnClickListener(this);

		// Initial save button look from the stored flag; updateViews may later replace it with a
		// style-specific drawable.
		if (isSaving) {
			saveButton.setBackgroundResource(R.drawable.button_on);
		} else {
			saveButton.setBackgroundResource(R.drawable.button_off);
		}
		saveButton.setOnClickListener(this);

		batteryDrawer = new BitmapComposer(this);

		viewPager = (ViewPager) findViewById(R.id.SwitchPoint);
		iconPanel = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.switchs, null);
		statusPanel = (LinearLayout) LayoutInflater.from(this).inflate(
				R.layout.charge_state, null);

		// The order matters: onShow and onHide switch by index, with 0 for the icons and 1 for the
		// charge panel.
		List<View> pagerViews = new ArrayList<View>();
		pagerViews.add(iconPanel);
		pagerViews.add(statusPanel);
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this, pagerViews);
		viewPager.setAdapter(pagerAdapter);

		indicator = (ImageView) findViewById(R.id.indicator);

		helpImage = (ImageView) findViewById(R.id.help);
		helpImage.setImageResource(R.drawable.moreapp);
		// Sized to the child count, and the cast below needs every child of the switchs layout to
		// be an ImageView.
		statusIcons = new ImageView[iconPanel.getChildCount()];

		int childCount = iconPanel.getChildCount();
		for (int x = 0; x < childCount; x++) {
			statusIcons[x] = (ImageView) iconPanel.getChildAt(x);
			// Each icon gets its own listener holding this activity.
			statusIcons[x].setOnClickListener(new ImageClickListener(this));
		}
		WifiManager manager = (WifiManager) getSystemService(Activity.WIFI_SERVICE);
		boolean bst = prefs.getBoolean("bluetooth", false);

		// XOR is true when the live state and the stored flag differ; e.g. Bluetooth on with
		// "bluetooth" stored false gives true, and on with true stored gives false.
		bluetoothOn = (CustomSaveOperate.isBluetoothOn(getBaseContext()) ^ bst);

		boolean wfst = prefs.getBoolean("wifi", false);

		// Same rule for Wi-Fi with the "wifi" flag.
		wifiOn = (CustomSaveOperate.isWifiOn(manager) ^ wfst);
		if (wifiOn || bluetoothOn)
			needsAttention = true;

	}

	/**
	 * True after refresh or onShow and false after onHide; updateIndicators uses it to choose
	 * highlighted or plain drawables.
	 */
	boolean batteryReady = false;

	/**
	 * Redraws from the stored "bv" level, default 100: the battery bitmap, then the percent text,
	 * the duration list and the charge marks.
	 */
	@Override
	public final void refresh() {

		prefs.getFloat("bhv", 1.0f);
		int level = prefs.getInt("bv", 100);

		// Requested just before a new battery bitmap is allocated.
		System.gc();

		if (!textOnly) {
			// Uses the frame and dial ids that the latest updateViews chose. A fresh bitmap
			// replaces the field each time.
			backgroundBitmap = batteryDrawer.createHorizontalBattery(frameResId,
					dialResId, level);

		} else {
			backgroundBitmap = batteryDrawer.createVerticalBattery(frameResId,
					dialResId, level);
		}

		batteryLevelImage.setImageBitmap(backgroundBitmap);
		percentText.setText(level + "%");
		// Set before updateIndicators so that call takes the highlighted branch for this level.
		batteryReady = true;
		updateItemList();
		updateIndicators(level);
	}

	/**
	 * Builds six duration strings from "bhv" (default 1.0), "bv" (default 100) and a per-row
	 * constant, through ClockUtils.formatDuration. Their order must match the icons array below,
	 * row for row.
	 */
	private void updateItemList() {
		String[] itemValues = new String[6];
		final float health = prefs.getFloat("bhv", 1.0f);
		final int level = prefs.getInt("bv", 100);
		itemValues[0] = ClockUtils.formatDuration(health, level, 210f);
		itemValues[1] = ClockUtils.formatDuration(health, level, 4f);
		itemValues[2] = ClockUtils.formatDuration(health, level, 2.5f);
		itemValues[3] = ClockUtils.formatDuration(health, level, 6.1f);
		itemValues[4] = ClockUtils.formatDuration(health, level, 3.2f);
		itemValues[5] = ClockUtils.formatDuration(health, level, 6.1f);
		// onResume calls this only while the adapter is null, so the first build normally happens
		// there or in an earlier refresh.
		if (listAdapter == null) {
			int[] icons = { R.drawable.wait_default, R.drawable.call2g_default, R.drawable.call3g_default, R.drawable.web_default,
					R.drawable.music_default, R.drawable.video_default };
			listAdapter = new TextListAdapter(this, icons, itemValues);
			itemList.setAdapter(listAdapter);
		} else {
			// Only the texts change; colours and background set by updateViews stay on the
			// adapter.
			listAdapter.setNames(itemValues);
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.save:
			SharedPreferences.Editor editor = prefs.edit();
			// The flipped flag is committed before SaveToggleThread starts. The in-memory
			// isSaving is then flipped to match.
			editor.putBoolean("issaving", !(prefs.getBoolean("issaving", false)));
			editor.commit();
			// Started with this activity after the new flag is committed.
			new SaveToggleThread(this).start();
			// Flips the in-memory copy separately from the stored value, so the two match only
			// while nothing else writes "issaving". The button drawable is not changed here.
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
			// Logs an analytics event and does nothing else.
			MobclickAgent.onEvent(this, "button006");

			break;
		case R.id.batteryImage:
			// NO_HISTORY keeps the picker off the back stack. This activity finishes, so a new
			// instance runs onCreate and applies the chosen style from scratch.
			startActivity((new Intent(this, BatteryStyleSelectActivity.class))
					.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
			finish();
			break;
		}
	}

	/**
	 * Stores each flag as one character in "ps", e.g. {true, false, true} becomes "101", with
	 * value under "pbs". commit writes both synchronously, and an empty array stores an empty
	 * string.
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

	/**
	 * Reads one character of such a string; e.g. "101" with index 1 gives "0", so false. An index
	 * outside the string makes substring throw StringIndexOutOfBoundsException.
	 */
	static boolean isFlagSet(String flags, int index) {
		return flags.substring(index, index + 1).equals("1");
	}

	// Adds a line to the first or the second text buffer, with a note appended unless plain
	static void appendSettingLine(BatterySaveActivityModify activity,
			boolean secondGroup, boolean plain, int textResId) {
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
					+ activity.getResources().getString(R.string.not_applied) + ")<br>"));
		} else if (!plain && secondGroup) {
			activity.textBuffers[1].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ activity.getResources().getString(textResId) + "("
					+ activity.getResources().getString(R.string.not_applied) + ")<br>"));
		}
	}

	/**
	 * Always appends two lines to buffer 2, voice first and then vibrate. When known is true,
	 * firstOn labels voice and secondOn labels vibrate with the on or off string; e.g. true and
	 * false give voice(on) and vibrate(off). When known is false both get the not_applied note.
	 */
	static void appendToggleLines(BatterySaveActivityModify activity,
			boolean firstOn, boolean secondOn, boolean known) {
		Resources res = activity.getResources();
		if (known) {
			if (firstOn && secondOn) {
				activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ res.getString(R.string.flag_voice) + "(" + res.getString(R.string.on)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(R.string.flag_vibrate)
						+ "(" + res.getString(R.string.on) + ")<br>"));
			} else if (firstOn && !secondOn) {
				activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ res.getString(R.string.flag_voice) + "(" + res.getString(R.string.on)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(R.string.flag_vibrate)
						+ "(" + res.getString(R.string.off) + ")<br>"));
			} else if (!firstOn && secondOn) {
				activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ res.getString(R.string.flag_voice) + "(" + res.getString(R.string.off)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(R.string.flag_vibrate)
						+ "(" + res.getString(R.string.on) + ")<br>"));
			} else if (!firstOn && !secondOn) {
				activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
						+ res.getString(R.string.flag_voice) + "(" + res.getString(R.string.off)
						+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(R.string.flag_vibrate)
						+ "(" + res.getString(R.string.off) + ")<br>"));
			}
		} else {
			activity.textBuffers[2].append(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;"
					+ res.getString(R.string.flag_voice) + "(" + res.getString(R.string.not_applied)
					+ ")<br>&nbsp;&nbsp;&nbsp;&nbsp;" + res.getString(R.string.flag_vibrate)
					+ "(" + res.getString(R.string.not_applied) + ")<br>"));
		}
	}

	// A percent of -1 is shown with a text note instead of a number
	static void appendPercentLine(BatterySaveActivityModify activity, int percent) {
		if (percent == -1) {
			activity.textBuffers[3].append(Html.fromHtml(activity.getResources()
					.getString(R.string.flag_light) + "("
					+ activity.getResources().getString(R.string.auto_light) + ")"));
		} else {
			activity.textBuffers[3].append(Html.fromHtml(activity.getResources()
					.getString(R.string.flag_light) + "(" + percent + "%)"));
		}
	}

	boolean batteryOk = false;

	private boolean wifiOn = false;

	/**
	 * Receives message 1 from dismissProgress.
	 */
	Handler handler = new ModifyActivityHandler(this);

	Handler timerHandler = new ModifyImageHandler(this);

	/**
	 * Started on a new thread by onShow, at most once between onHide calls.
	 */
	Runnable refreshTask = new FrameTicker(this);

	/**
	 * Set by onShow when it starts refreshTask and cleared by onHide, so the next show starts
	 * another thread.
	 */
	boolean threadStarted = false;

	/**
	 * Sets the charge panel marks. The highlight branches only add highlights; plain drawables
	 * come back only through the branch taken when batteryReady is false.
	 */
	private void updateIndicators(int barValue) {
		Resources res = getResources();
		TextView[] listElement = new TextView[3];
		ImageView[] largeIcon = new ImageView[2];

		// These child indexes must match the charge_state layout.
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
				listElement[0].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(R.drawable.light_h), null, null);
			} else if (80 <= barValue && barValue < 100) {
				listElement[0].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(R.drawable.light_h), null, null);
				listElement[1].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(R.drawable.light_h), null, null);
				largeIcon[0].setImageResource(R.drawable.arrows_h);
			} else {
				listElement[0].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(R.drawable.light_h), null, null);
				listElement[1].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(R.drawable.light_h), null, null);
				listElement[2].setCompoundDrawablesWithIntrinsicBounds(null,
						res.getDrawable(R.drawable.light_h), null, null);
				largeIcon[1].setImageResource(R.drawable.arrows_h);
			}

		} else {
			// onHide reaches this branch, since it clears batteryReady first; the level passed in
			// is ignored here.
			listElement[0].setCompoundDrawablesWithIntrinsicBounds(null,
					res.getDrawable(R.drawable.light), null, null);
			listElement[1].setCompoundDrawablesWithIntrinsicBounds(null,
					res.getDrawable(R.drawable.light), null, null);
			listElement[2].setCompoundDrawablesWithIntrinsicBounds(null,
					res.getDrawable(R.drawable.light), null, null);
			largeIcon[1].setImageResource(R.drawable.arrows);
			largeIcon[0].setImageResource(R.drawable.arrows);

		}

	}

	/**
	 * Reads "battery_style" (default LinearThemeE's class name) and compares it with class names,
	 * so renaming those classes changes which stored values match. An unknown value matches no
	 * branch and only the resets below run. The new frame and dial ids take effect on the next
	 * refresh.
	 */
	public final void updateViews() {

		String batteryStyle = prefs.getString("battery_style", LinearThemeE.class.getName());

		Resources res = getResources();
		// These resets run before every branch, so a style that turns off text, the indicator or
		// the percent label doesn't leave it off for the next style.
		textOnly = false;
		showIndicator = true;
		percentText.setVisibility(View.VISIBLE);
		// default
		xOffset = 0;
		yOffset = 0;
		if (batteryStyle.equals(LinearThemeE.class.getName())) {
			frameResId = R.drawable.battery_out_defaultcolorful;
			dialResId = R.drawable.battery_in_defaultcolorful;
			indicatorIcon = R.drawable.charging1_default;
			indicatorIconAlt = R.drawable.charging2_default;
			contentLayout.setBackgroundResource(R.drawable.setting_bar);
			headerLayout.setBackgroundResource(R.drawable.batterytitle_bg);
			viewPager.setBackgroundResource(R.drawable.switchs_background);
			BitmapDrawable drawable;
			// The first use decodes default_bg and caches it under key 0, and later uses wrap the
			// cached bitmap. The three linear styles share this key.
			if (bitmapCache.get(styleNames[0]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.default_bg));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[0], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[0]);
				drawable = new BitmapDrawable(softReference.get());
			}
			// Runs after the current drawable is built, and skips the current key, so only other
			// styles' bitmaps are recycled.
			recycleBitmaps(styleNames[0]);
			mainLayout.setBackgroundDrawable(drawable);
			if (isSaving) {
				saveButton.setBackgroundResource(R.drawable.button_on);
			} else {
				saveButton.setBackgroundResource(R.drawable.button_off);
			}
			// onResume builds the adapter before calling this, so it is normally set by now.
			if (listAdapter != null) {
				listAdapter.setBackground();
			}
			WifiManager wifiManager = (WifiManager) this
					.getSystemService(Activity.WIFI_SERVICE);
			boolean isWifiEnable = CustomSaveOperate.isWifiOn(wifiManager);
			if (isWifiEnable) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			// A Bluetooth state of 0 counts as off; any other value counts as on.
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on);
			}
			// Negative means the automatic icon. The .5 bounds leave no gap for ints: 76 gives
			// brightness0, 77 and 127 give brightness1, 128 and 229 give brightness2, and 230 or
			// more give brightness3.
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4].setImageResource(R.drawable.brightness_a);
			} else if (brightness <= 76.5) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness0);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness1);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness2);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness3);
			}
			// These event-driven states override the live checks above only when they are 0 or 1;
			// their initial -1 leaves the live result in place.
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on);
			} else if (bluetoothState == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne);
			}
		} else if (batteryStyle.equals(LinearThemeD.class.getName())) {
			// Same as LinearThemeE except for the blue frame and dial, and it shares background
			// key 0.
			frameResId = R.drawable.battery_out_defaultblue;
			dialResId = R.drawable.battery_in_defaultblue;
			indicatorIcon = R.drawable.charging1_default;
			indicatorIconAlt = R.drawable.charging2_default;
			contentLayout.setBackgroundResource(R.drawable.setting_bar);
			headerLayout.setBackgroundResource(R.drawable.batterytitle_bg);
			viewPager.setBackgroundResource(R.drawable.switchs_background);
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[0]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.default_bg));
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
				saveButton.setBackgroundResource(R.drawable.button_on);
			} else {
				saveButton.setBackgroundResource(R.drawable.button_off);
			}
			if (listAdapter != null) {
				listAdapter.setBackground();
			}
			WifiManager wifiManager = (WifiManager) this
					.getSystemService(Activity.WIFI_SERVICE);
			boolean isWifiEnable = CustomSaveOperate.isWifiOn(wifiManager);
			if (isWifiEnable) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4].setImageResource(R.drawable.brightness_a);
			} else if (brightness <= 76.5) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness0);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness1);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness2);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness3);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on);
			} else if (bluetoothState == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne);
			}
		} else if (batteryStyle.equals(LinearThemeF.class.getName())) {
			// Same as LinearThemeE except for the green frame and dial.
			frameResId = R.drawable.battery_out_defaultgreen;
			dialResId = R.drawable.battery_in_defaultgreen;
			indicatorIcon = R.drawable.charging1_default;
			indicatorIconAlt = R.drawable.charging2_default;
			contentLayout.setBackgroundResource(R.drawable.setting_bar);
			headerLayout.setBackgroundResource(R.drawable.batterytitle_bg);
			viewPager.setBackgroundResource(R.drawable.switchs_background);
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[0]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.default_bg));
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
				saveButton.setBackgroundResource(R.drawable.button_on);
			} else {
				saveButton.setBackgroundResource(R.drawable.button_off);
			}
			if (listAdapter != null) {
				listAdapter.setBackground();
			}
			WifiManager wifiManager = (WifiManager) this
					.getSystemService(Activity.WIFI_SERVICE);
			boolean isWifiEnable = CustomSaveOperate.isWifiOn(wifiManager);
			if (isWifiEnable) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4].setImageResource(R.drawable.brightness_a);
			} else if (brightness <= 76.5) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness0);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness1);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness2);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness3);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on);
			} else if (bluetoothState == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne);
			}
		} else if (batteryStyle.equals(ImageThemeI.class.getName())) {
			// E.g. at density 1.5 this gives xOffset -105 and yOffset 60.
			xOffset = -(int) (70 * (density));
			yOffset = (int) (40 * (density));
			frameResId = R.drawable.battery_out_simpleblue;
			dialResId = R.drawable.battery_in_simpleblue;
			indicatorIcon = R.drawable.charging1_simpleblue;
			indicatorIconAlt = R.drawable.charging2_simpleblue;
			// Sets the colour only; none of the other branches here sets it back.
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
						.openRawResource(R.drawable.background_simpleblue));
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
				saveButton.setBackgroundResource(R.drawable.start_on_simpleblue);
			} else {
				saveButton.setBackgroundResource(R.drawable.start_off_simpleblue);
			}
			settingsButton
					.setBackgroundResource(R.drawable.btn_setting_simpleblue);
			itemList.setBackgroundResource(R.drawable.listview_back_simpleblue);
			itemList.setDivider(res.getDrawable(R.drawable.listview_item_back_simpleblue));
			WifiManager wifiManager = (WifiManager) this
					.getSystemService(Activity.WIFI_SERVICE);
			boolean isWifiEnable = CustomSaveOperate.isWifiOn(wifiManager);
			if (isWifiEnable) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			// Here the event states are checked right after each live check instead of at the end;
			// the result is the same.
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_simpleblue);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_simpleblue);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_simpleblue);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(R.drawable.bluetooth_simpleblue);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on_simpleblue);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps_simpleblue);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne_simpleblue);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_simpleblue);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_simpleblue);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne_simpleblue);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness_a_simpleblue);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness0_simpleblue);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness1_simpleblue);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness2_simpleblue);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness3_simpleblue);
			}
		} else if (batteryStyle.equals(ImageThemeH.class.getName())) {
			// indicatorIconAlt is not set here, so it keeps the value of the style applied before.
			frameResId = R.drawable.battery_out_game;
			dialResId = R.drawable.battery_in_game;
			indicatorIcon = R.drawable.charging1_game;

			// With showIndicator false, onShow leaves the indicator hidden in this style.
			showIndicator = false;
			if (listAdapter != null) {
				listAdapter.setTextColor(Color.parseColor("#FF6d6118"));
			}
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[2]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.background_game));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[2], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[2]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[2]);
			mainLayout.setBackgroundDrawable(drawable);
			headerLayout.setBackgroundResource(R.drawable.battery_back_game);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			itemList.setBackgroundResource(R.drawable.listview_back_game);
			viewPager.setBackgroundResource(R.drawable.switchs_background_game);
			if (isSaving) {
				saveButton.setBackgroundResource(R.drawable.start_on_game);
			} else {
				saveButton.setBackgroundResource(R.drawable.start_off_game);
			}
			itemList.setDivider(res.getDrawable(R.drawable.listview_item_back_game));
			settingsButton
					.setBackgroundResource(R.drawable.btn_setting_game);
			RelativeLayout.LayoutParams params;
			params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = (int) (30 * density);
			batteryLevelImage.setLayoutParams(params);
			// The current layout params object of contentLayout is changed in place below, not
			// replaced.
			RelativeLayout.LayoutParams percentParams = (RelativeLayout.LayoutParams) contentLayout
					.getLayoutParams();
			RelativeLayout.LayoutParams levelParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			levelParams.topMargin = (int) (60 * density);
			levelParams.leftMargin = (int) (160 * density);

			// only shift the layout once, while the margin is still unchanged
			if (percentParams.topMargin >= 0) {
				// E.g. at density 1.5 this subtracts 127 (85 times 1.5 truncated), so the margin
				// turns negative and later resumes skip this block. The layout must start with a
				// top margin of 0 or more for the shift to happen at all.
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
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_game);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_game);
			}

			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_game);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(R.drawable.bluetooth_game);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on_game);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps_game);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne_game);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_game);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_game);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne_game);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);

			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness_a_game);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness0_game);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness1_game);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness2_game);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness3_game);
			}
		} else if (batteryStyle.equals(ImageViewStyle.class.getName())) {
			// E.g. at density 2 this gives xOffset -100 and yOffset 80.
			xOffset = (int) (-50 * (density));
			yOffset = (int) (40 * (density));
			frameResId = R.drawable.battery_out_wood;
			dialResId = R.drawable.battery_in_wood;
			indicatorIcon = R.drawable.charging1_wood;
			indicatorIconAlt = R.drawable.charging2_wood;
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[3]) == null) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at half width and half height, a quarter of the pixels.
				options.inSampleSize = 2;
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.background_wood), null, options);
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
			headerLayout.setBackgroundResource(R.drawable.battery_back_wood);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			settingsButton.setBackgroundResource(R.drawable.btn_setting_wood);
			itemList.setBackgroundResource(R.drawable.listview_back_wood);
			viewPager.setBackgroundColor(Color.TRANSPARENT);
			if (isSaving) {
				saveButton.setBackgroundResource(R.drawable.start_on_wood);
			} else {
				saveButton.setBackgroundResource(R.drawable.start_off_wood);
			}
			itemList.setDivider(res.getDrawable(R.drawable.listview_item_back_wood));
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
			// Same guard as above: the first pass makes the margin negative, which stops later
			// passes.
			if (imageParams.topMargin >= 0) {
				imageParams.topMargin -= (int) (66 * density);
				// itemList must sit in a LinearLayout for this cast to hold.
				LinearLayout.LayoutParams itemLayoutParams = (LinearLayout.LayoutParams) itemList
						.getLayoutParams();
				// Applied once, inside the guard, so repeated resumes don't keep moving the list.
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
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_wood);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_wood);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_wood);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(R.drawable.bluetooth_wood);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on_wood);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps_wood);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne_wood);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_wood);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_wood);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne_wood);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);

			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness_a_wood);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness0_wood);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness1_wood);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness2_wood);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness3_wood);
			}

		} else if (batteryStyle.equals(ImageThemeA.class.getName())) {
			// Neither charging drawable is set here, so both keep the previous style's values.
			frameResId = R.drawable.battery_out_camouflage;
			dialResId = R.drawable.battery_in_camouflage;
			showIndicator = false;

			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[4]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.background_camouflage));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[4], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[4]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[4]);

			mainLayout.setBackgroundDrawable(drawable);
			headerLayout.setBackgroundResource(R.drawable.battery_back_camouflage);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			settingsButton
					.setBackgroundResource(R.drawable.setting_off_camouflage);
			itemList.setBackgroundResource(R.drawable.listview_back_camouflage);
			viewPager.setBackgroundColor(Color.TRANSPARENT);
			if (isSaving) {
				saveButton.setBackgroundResource(R.drawable.start_on_camouflage);
			} else {
				saveButton.setBackgroundResource(R.drawable.start_off_camouflage);
			}
			itemList.setDivider(res.getDrawable(R.drawable.listview_item_back_camouflage));
			RelativeLayout.LayoutParams percentParams = (RelativeLayout.LayoutParams) contentLayout
					.getLayoutParams();
			RelativeLayout.LayoutParams params;
			params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			params.topMargin = (int) (35 * density);
			batteryLevelImage.setLayoutParams(params);
			if (percentParams.topMargin >= 0) {
				percentParams.topMargin -= (int) (65 * density);
				// A negative bottom margin, e.g. -10 pixels at density 2.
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
			// Nothing in this class hides this view again; picking a new style goes through a new
			// activity instance.
			View v = findViewById(R.id.wrapper);
			v.setBackgroundResource(R.drawable.add_camouflage2);
			v.setVisibility(View.VISIBLE);
			if (CustomSaveOperate.isWifiOn
					((WifiManager) getSystemService(Activity.WIFI_SERVICE))) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_amouflage);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_amouflage);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_amouflage);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(R.drawable.bluetooth_amouflage);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on_amouflage);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps_amouflage);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne_amouflage);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_amouflage);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_amouflage);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne_amouflage);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);

			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness_a_amouflage);
			} else if (brightness <= 76.5) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness0_amouflage);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness1_amouflage);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness2_amouflage);
			} else if (brightness > 229.5) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness3_amouflage);
			}
		} else if (batteryStyle.equals(ImageThemeC.class.getName())) {
			xOffset = (int) (-3 * (density));
			yOffset = (int) (57 * (density));
			frameResId = R.drawable.battery_out_cowboy;
			dialResId = R.drawable.battery_in_cowboy;
			indicatorIcon = R.drawable.charging1_cowboy;
			// Both charging drawables are set to the same image.
			indicatorIconAlt = R.drawable.charging1_cowboy;
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[5]) == null) {
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.background_cowboy));
				drawable = new BitmapDrawable(bitmap);
				SoftReference<Bitmap> softReference = new SoftReference<Bitmap>(bitmap);
				bitmapCache.put(styleNames[5], softReference);
			} else {
				SoftReference<Bitmap> softReference = bitmapCache.get(styleNames[5]);
				drawable = new BitmapDrawable(softReference.get());
			}
			recycleBitmaps(styleNames[5]);

			mainLayout.setBackgroundDrawable(drawable);
			headerLayout.setBackgroundResource(R.drawable.battery_back_cowboy);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			settingsButton
					.setBackgroundResource(R.drawable.setting_off_cowboy);
			itemList.setBackgroundResource(R.drawable.listview_back_cowboy);

			viewPager.setBackgroundResource(R.drawable.switchs_background_cowboy);
			if (isSaving) {
				saveButton.setBackgroundResource(R.drawable.start_on_cowboy);
			} else {
				saveButton.setBackgroundResource(R.drawable.start_off_cowboy);
			}
			itemList.setDivider(res.getDrawable(R.drawable.listview_item_back_cowboy));
			RelativeLayout.LayoutParams params;
			params = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT);
			RelativeLayout.LayoutParams percentParams = (RelativeLayout.LayoutParams) contentLayout
					.getLayoutParams();
			// A negative top margin, e.g. -12 pixels at density 1.5.
			params.topMargin = -((int) (8 * density));
			batteryLevelImage.setLayoutParams(params);
			// Guard as above: the 60 dp shift and the margins below are applied once per instance.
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
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}

			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_cowboy);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_cowboy);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on_cowboy);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps_cowboy);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne_cowboy);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_cowboy);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness_a_cowboy);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness0_cowboy);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness1_cowboy);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness2_cowboy);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness3_cowboy);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_cowboy);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(R.drawable.bluetooth_cowboy);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_cowboy);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne_cowboy);
			}
		} else if (batteryStyle.equals(RelativeThemeB.class.getName())) {
			// Of all the styles, only this one hides the percent label.
			percentText.setVisibility(View.GONE);
			frameResId = R.drawable.battery_out_coolblack;
			dialResId = R.drawable.battery_in_coolblack;
			showIndicator = false;
			findViewById(R.id.wrapperFrame).setVisibility(View.VISIBLE);


			headerLayout.setBackgroundColor(Color.TRANSPARENT);
			contentLayout.setBackgroundColor(Color.TRANSPARENT);
			settingsButton
					.setBackgroundResource(R.drawable.setting_off_coolblack);
			viewPager.setBackgroundResource(R.drawable.layout_btn_back_coolblack);
			BitmapDrawable drawable;
			if (bitmapCache.get(styleNames[6]) == null) {
				// This style's main background is decoded from the listview_back_coolblack
				// drawable and cached under key 6.
				Bitmap bitmap = BitmapFactory.decodeStream(getResources()
						.openRawResource(R.drawable.listview_back_coolblack));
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
				saveButton.setBackgroundResource(R.drawable.start_on_coolblack);
			} else {
				saveButton.setBackgroundResource(R.drawable.start_off_coolblack);
			}
			RelativeLayout.LayoutParams params;
			// These params are built fresh on every call and no margin is subtracted, so no guard
			// is needed here.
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
			// Makes the next refresh draw the vertical battery.
			textOnly = true;
			if (CustomSaveOperate.isWifiOn
					((WifiManager) getSystemService(Activity.WIFI_SERVICE))) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (CustomSaveOperate.getBluetoothState(this) == 0) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_coolblack);
			} else {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_coolblack);
			}
			if (CustomSaveOperate.isGpsEnabled(this)) {
				statusIcons[2].setImageResource(R.drawable.gps_on_coolblack);
			} else {
				statusIcons[2].setImageResource(R.drawable.gps_coolblack);
			}
			if (!CustomSaveOperate.isAirplaneModeOn(this)) {
				statusIcons[3].setImageResource(R.drawable.airpalne_coolblack);
			} else {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_coolblack);
			}
			int brightness = CustomSaveOperate.getScreenBrightness(this);
			if (brightness < 0) {
				statusIcons[4]
						.setImageResource(R.drawable.brightness_a_coolblack);
			} else if (brightness <= 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness0_coolblack);
			} else if (brightness < 127.5 && brightness > 76.5) {
				statusIcons[4].setImageResource(R.drawable.brightness1_coolblack);
			} else if (brightness >= 127.5 && brightness < 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness2_coolblack);
			} else if (brightness > 229.5) {
				statusIcons[4].setImageResource(R.drawable.brightness3_coolblack);
			}
			if (wifiState == 1) {
				statusIcons[0].setImageResource(R.drawable.wifi_on);
			} else if (wifiState == 0) {
				statusIcons[0].setImageResource(R.drawable.wifi);
			}
			if (bluetoothState == 1) {
				statusIcons[1].setImageResource(R.drawable.bluetooth_on_coolblack);
			} else if (bluetoothState == 0) {
				statusIcons[1]
						.setImageResource(R.drawable.bluetooth_coolblack);
			}
			if (airplaneState == 1) {
				statusIcons[3].setImageResource(R.drawable.airpalne_on_coolblack);
			} else if (airplaneState == 0) {
				statusIcons[3].setImageResource(R.drawable.airpalne_coolblack);
			}
		}
	}

	/**
	 * -1 means no override; updateViews uses 1 for on and 0 for off in place of the live Wi-Fi
	 * check.
	 */
	int wifiState = -1;

	/**
	 * Same rule for the Bluetooth icon.
	 */
	int bluetoothState = -1;

	/**
	 * Same rule for the airplane mode icon.
	 */
	int airplaneState = -1;

	/**
	 * Marks the battery as ready, moves to the charge panel once per show, redraws the marks for
	 * the stored level, shows the indicator if the style allows it and starts refreshTask once.
	 */
	@Override
	public final void onShow() {
		batteryReady = true;
		if (!pagedToSecond) {
			viewPager.setCurrentItem(1);
			pagedToSecond = true;
		}
		// Uses the stored "bv" level, default 100, so with batteryReady true a missing value gives
		// the all-highlighted branch.
		updateIndicators(prefs.getInt("bv", 100));
		if (showIndicator) {
			indicator.setVisibility(View.VISIBLE);
		}
		if (!threadStarted) {
			new Thread(refreshTask).start();
			threadStarted = true;
		}

	}

	/**
	 * Undoes onShow: plain marks, indicator reset and hidden, icon page shown, and both once-flags
	 * cleared for the next show.
	 */
	@Override
	public final void onHide() {
		batteryReady = false;
		// batteryReady is cleared first so this call takes the plain branch; the 0 itself is not
		// used there.
		updateIndicators(0);
		indicator.setImageResource(indicatorIcon);
		indicator.setVisibility(View.GONE);
		viewPager.setCurrentItem(0);
		threadStarted = false;
		pagedToSecond = false;
	}

	/**
	 * Does nothing unless the dialog exists and is showing; otherwise it dismisses it and sends
	 * message 1 to handler.
	 */
	public final void dismissProgress() {

		if (null != progressDialog && progressDialog.isShowing()) {
			progressDialog.dismiss();
			handler.sendEmptyMessage(1);

		}

	}

	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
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
				// Builds this app's store page link from its own package name.
				uri = Uri.parse("market://details?id=" + getPackageName());
				Intent lIntent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(lIntent);

			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
			break;
		case 5:
			// The positive button goes to ModifyConfirmListener and the negative one to
			// NoOpModifyClickListener, both holding this activity.
			new AlertDialog.Builder(this).setTitle(
					getText(R.string.menu_item_morefeatures))
					.setMessage(getText(R.string.more_settings_msg))
					.setPositiveButton(getText(R.string.more_settings_ok),
							new ModifyConfirmListener(this)).
					setNegativeButton(getText(R.string.more_settings_cancel),
							new NoOpModifyClickListener(this)).show();
			break;
		case 6:
			finish();
			// Ends the process right after the finish request.
			System.exit(0);
			break;
		}

		return super.onMenuItemSelected(featureId, item);
	}

	/**
	 * Adds four items with ids 1, 3, 4 and 5, all in group 0 and order 0, so they appear in
	 * insertion order.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		menu.add(0, 1, 0, this.getResources().getString(R.string.menu_item_setting))
				.setIcon(R.drawable.setting);
		menu.add(0, 3, 0,
				this.getResources().getString(R.string.menu_item_moreapps))
				.setIcon(R.drawable.more);
		menu.add(0, 4, 0, this.getResources().getString(R.string.rate_on_market))
				.setIcon(R.drawable.rate);
		menu.add(0, 5, 0, this.getResources().getString(R.string.menu_item_morefeatures))
				.setIcon(R.drawable.feedback);
		return true;
	}

	/**
	 * Opens a mail composer. The body is the device model, SDK string and release joined by
	 * underscores, then a newline and the feedback_body text. Any failure, including having no
	 * mail app, is only printed.
	 */
	static void sendFeedback(BatterySaveActivityModify activity) {
		try {
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:feedback@mail.example"));
			intent.putExtra(Intent.EXTRA_SUBJECT, "One Touch Battery Saver feedback");
			StringBuffer buffer = new StringBuffer();
			buffer.append(Build.MODEL).append("_");
			buffer.append(Build.VERSION.SDK).append("_");
			intent.putExtra(Intent.EXTRA_TEXT, buffer.append(Build.VERSION.RELEASE)
					.append("\n").append(activity.getText(R.string.feedback_body)).toString());
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shared by the settings button and menu item 1.
	 */
	void openSettings() {
		startActivity(new Intent(this,SettingActivity.class));
	}

	/**
	 * Keyed by styleNames. Soft references let the VM clear a bitmap under memory pressure, and
	 * onDestroy drops the whole map.
	 */
	private Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Recycles the live bitmap of every style except currentStyle and removes its entry, so that
	 * style decodes again the next time it is applied. Entries whose bitmap was already cleared
	 * stay in the map.
	 */
	private void recycleBitmaps(String currentStyle) {
		int l = styleNames.length;
		for (int i = 0; i < l; i++) {
			String styleString = styleNames[i];
			// The current style is skipped, so the drawable that updateViews just built stays
			// drawable.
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
			// Inside the loop, so gc is requested once per style name, seven times per call.
			System.gc();
		}
	}

}
