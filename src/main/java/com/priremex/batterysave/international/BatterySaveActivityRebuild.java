/*
 * Runs the main battery screen. On first run it opens the guide and finishes. Otherwise it picks a
 * page from the stored "battery_style" class name, builds the layout from that page, and wires
 * buttons, receivers, ads and menu actions to it. The battery receiver reports back through the
 * Refreshable and StateCallback interfaces this class implements. onShow starts a handler loop
 * that calls run every 200 ms to flip the page's arrow between two frames. The "issaving" flag in
 * the "batterysave" store is shared by the toggle button, the page's toggle state and the restore
 * thread. onDestroy stops the loop, then releases the receivers and the ad manager.
 */
package com.priremex.batterysave.international;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.priremex.batterysave.pages.BasePage;
import com.priremex.batterysave.pages.EmptyPage;
import com.priremex.batterysave.pages.SaveModeFivePage;
import com.priremex.batterysave.pages.SaveModeFourPage;
import com.priremex.batterysave.pages.SaveModeOnePage;
import com.priremex.batterysave.pages.SaveModeThreePage;
import com.priremex.batterysave.pages.SaveModeTwoPage;
import com.priremex.batterysave.pages.ThemeBarView;
import com.priremex.batterysave.pages.ThemeCircleView;
import com.priremex.batterysave.pages.ThemeClassicView;
import com.priremex.batterysave.pages.ThemeDefaultView;
import com.priremex.batterysave.inapp.batterysort.BatterySortActivity;
import com.priremex.batterysave.international.guide.GuideActivity;
import com.priremex.batterysave.international.util.DensityUtil;
import com.flurry.android.FlurryAgent;
import com.google.android.gcm.ServerUtilities;
import com.nordetix.ad.InterstitialAdManager;
import com.nordetix.ad.type.AdType;
import com.nordetix.ad.widget.ExitAdDialog;
import com.nordetix.apps.html.MoreApplicationsHtmlActivity;
import com.nordetix.apps.AppPromoter;
import com.nordetix.apps.DefaultAppPromoter;
import com.nordetix.apps.cache.AppsCache;
import com.nordetix.apps.model.AppInfo;
import com.nordetix.apps.task.MoreAppsTask;
import com.nordetix.apps.task.TaskMode;
import com.nordetix.common.PlatformSetup;
import com.nordetix.moreapp.util.AndroidAppUtils;
import com.nordetix.moreapp.util.RCAppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Being a Runnable lets the activity post itself to handler, which makes run the arrow tick.
 */
public class BatterySaveActivityRebuild extends BaseActivity implements
		View.OnClickListener,Refreshable,StateCallback,Runnable {
	
	private ImageButton settingButton;
	
	private ImageView optimizeIcon;
	private Button savingButton;
	private IntentFilter batteryFilter;
	private ImageView shareIcon;
	
	ProgressDialog progressDialog;
	
	private InterstitialAdManager interstitialAd;
	private ExitAdDialog exitDialog;

	private final int firstTick = 0;
	/**
	 * Milliseconds between arrow ticks, used by onShow's first post and by each repost in run.
	 */
	private final int tickDelay = 200;
	/**
	 * Arrow frame index that run cycles 0, 1, 0, 1 and so on.
	 */
	private int tickCount = 0;
	private final String widgetUpdateAction = "com.priremex.batterysave.international.widget_update";

	SystemStateReceiver statusReceiver;
	
	float batteryLevel = 0;
	float lastLevel = 0;
	
	BasePage styleView;
	SharedPreferences prefs;
	
	ImageView[] indicators;
	int offsetX;
	int offsetY;
	
	AlertDialog alertDialog;
	
	private BatteryChangeReceiver batteryReceiver;
	/**
	 * Static, so every instance of this activity shares it. It stops onShow from starting a second
	 * tick loop and is cleared in onDestroy.
	 */
	public static boolean isUpdating = false;
	/**
	 * The tick loop posts this activity's run to this handler, and onDestroy removes it from here.
	 */
	Handler handler = new UpdateHandler(this);

    public BatterySaveActivityRebuild(){
    	
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "batterysave" is the store the style picker writes to. "is_first_run" defaults to true,
        // so a store with nothing saved sends the user to the guide.
        prefs = getSharedPreferences("batterysave",MODE_PRIVATE);
        if(prefs.getBoolean("is_first_run",true)){
        	startActivity(new Intent(this, GuideActivity.class));
        	// Finishing here skips all the setup in the else branch for this instance.
        	this.finish();
        }else{
	        new EmptyPage();
	        
	        SharedPreferences prefs = getSharedPreferences("batterysave",MODE_PRIVATE);
			// With no saved style, the LinearThemeE name is used, and the mapping below turns it
			// into ThemeDefaultView.
			String className = prefs.getString("battery_style", com.priremex.batterysave.international.style.LinearThemeE.class.getName());
			
			// Each style class name maps to one page. A name with no match, such as
			// RelativeThemeB's or any unknown string, falls through to SaveModeOnePage. For
			// example, a stored LinearThemeD name gives SaveModeTwoPage.
			styleView = className.equals(com.priremex.batterysave.international.style.LinearThemeE.class.getName()) ? 
					new ThemeDefaultView(this): className.equals(com.priremex.batterysave.international.style.LinearThemeD.class.getName()) ? 
							new SaveModeTwoPage(this): className.equals(com.priremex.batterysave.international.style.LinearThemeF.class.getName())?
							new SaveModeFivePage(this): className.equals(com.priremex.batterysave.international.style.ImageThemeI.class.getName()) ? 
									new ThemeCircleView(this): className.equals(com.priremex.batterysave.international.style.ImageThemeH.class.getName()) ? 
											new ThemeBarView(this): className.equals(com.priremex.batterysave.international.style.ImageViewStyle.class.getName()) ? 
													new SaveModeFourPage(this): className.equals(com.priremex.batterysave.international.style.ImageThemeA.class.getName()) ?
															new SaveModeThreePage(this): className.equals(com.priremex.batterysave.international.style.ImageThemeC.class.getName()) ?
																	new ThemeClassicView(this): new SaveModeOnePage(this); 				
			// The page supplies the whole layout, so the ids looked up later (refresh, settings,
			// save_mode, share, optimize) come from that page's view.
			View rootView = styleView.createView();
	        setContentView(rootView);
	        
	        new MoreAppsTask(this,TaskMode.AUTO).execute();
	        
	        PlatformSetup.init(this);
	        AppPromoter appHelper = new DefaultAppPromoter();
	        BatterySaveActivityRebuild.class.getName();
	        appHelper.start(this);       
	        ((ImageView) rootView.findViewById(R.id.refresh)).setOnClickListener(new RefreshClickListener(this));
	        
	        // If creating or loading the ad fails, the error is only logged. interstitialAd may
	        // then stay null, which onBackPressed and onDestroy check for.
	        try{
	        	interstitialAd = new InterstitialAdManager(this, AdType.INTERSTITIAL);
	        	interstitialAd.loadAd(interstitialAd.getAdUnitId());
	        	
	        }catch(Exception exp){
	        	exp.printStackTrace();
	        }
	        
		    // This must run after setContentView, because setupViews finds its views in the page's
		    // layout.
		    setupViews();
		    
		    // Registration errors are swallowed so they cannot stop the screen from opening.
		    try {
	            ServerUtilities.register(this);
	        } catch (Exception ignore) {

	        }
        }
    }

	
	/**
	 * Logs the "bm_moreapps" event and then opens the more-apps page. The menu's Menu.FIRST + 2
	 * item leads here.
	 */
	final void openMoreApps(){
		MobclickAgent.onEvent(getApplicationContext(), "bm_moreapps");
		Intent intent = new Intent(this, MoreApplicationsHtmlActivity.class);
		startActivity(intent);
	}
		
	/**
	 * Wires the fixed buttons and the page's icons, registers both receivers, starts the service
	 * and sets the page toggle from the saved flag.
	 */
	private void setupViews(){
		settingButton = (ImageButton)findViewById(R.id.settings);
		savingButton = (Button)findViewById(R.id.save_mode);
		shareIcon = (ImageView)findViewById(R.id.share);
		optimizeIcon = (ImageView)findViewById(R.id.optimize);
		
		optimizeIcon.setOnClickListener(this);
		shareIcon.setOnClickListener(this);
		settingButton.setOnClickListener(this);
		savingButton.setOnClickListener(this);
		batteryReceiver = new BatteryChangeReceiver();
		statusReceiver = new SystemStateReceiver(this);
		// The battery receiver calls back into this activity through both listener roles.
		batteryReceiver.setStatusListener(this);
		batteryReceiver.setLevelListener(this);
		batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        IntentFilter operationFilter = new IntentFilter();
        // The state receiver covers Bluetooth, Wi-Fi, airplane mode and power connect/disconnect
        // changes.
        operationFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        operationFilter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        operationFilter.addAction("android.intent.action.AIRPLANE_MODE");
        operationFilter.addAction("android.intent.action.ACTION_POWER_DISCONNECTED");
        operationFilter.addAction("android.intent.action.ACTION_POWER_CONNECTED");
        registerReceiver(statusReceiver,operationFilter);
        registerReceiver(batteryReceiver,batteryFilter);
        // BootReceiver starts this same service.
        Intent serviceIntent = new Intent(this,BatteryChangeService.class);
        startService(serviceIntent);
		// Each page supplies its own icon views, and every one shares a single click listener and
		// a single touch listener.
		indicators = styleView.getIconViews();
		ButtonClickListener iconListener = new ButtonClickListener(this);
		ButtonTouchListener touchedlistener = new ButtonTouchListener(this);
		for(int i =0,length = indicators.length;i<length;i++){
			indicators[i].setOnClickListener(iconListener);
			indicators[i].setOnTouchListener(touchedlistener);
		}
		batteryLevel = DensityUtil.getDensity(this);
		// The toggle shows the saved "issaving" flag, which is off when nothing is stored.
		boolean isSaveOn = prefs.getBoolean("issaving", false);
		styleView.setToggleState(isSaveOn);
		
		// The usages button is optional in the page layout and is wired only when it is found.
		ImageButton usagesButton = (ImageButton)findViewById(R.id.usages);
		if(usagesButton != null){
			usagesButton.setOnClickListener(this);
		}

	}
			
	
	@Override
	protected void onStart() {
		super.onStart();
		// Opens an analytics session that onStop ends, so each visible period of the screen counts
		// as one session.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	
	}
	
	@Override
	protected void onResume(){
		super.onResume();		
		// Lets the page redraw its icons each time the screen comes back to the front.
		styleView.refreshIcons();
	}
	
	@Override
	public void onBackPressed(){
		// Without an ad manager (its creation threw) there is no exit dialog: back just leaves.
		if(interstitialAd == null){
			super.onBackPressed();
			return;
		}
		
		// The exit dialog is built once and then reused, so its suggested app stays fixed for this
		// activity's lifetime.
		if(exitDialog == null){
			// "last_share_app_id" holds the id suggested last time, 0 if none, so that getNextApp
			// can move on from it.
			int appid = getSharedPreferences("more_apps", MODE_PRIVATE).getInt("last_share_app_id", 0);
			List appList = AppsCache.getInstance(this).getApps();
			AppInfo rcApp = AndroidAppUtils.getNextApp(this, appid, appList, false);
			// If a next app is found, its id is saved for the next build. Otherwise the first
			// cached app is used. A null or empty cache leaves rcApp null.
			if(rcApp != null){ 
				int index = rcApp.getId();
				getSharedPreferences("more_apps", MODE_PRIVATE).edit().putInt("last_share_app_id", index).commit();
			}else{
				if(appList != null && appList.size()>0){
					rcApp = (AppInfo)appList.get(0);
				}
			}
			
			exitDialog = interstitialAd.createExitDialog(rcApp, new AdCallbackListener(this));
		}
		exitDialog.show();
	}

	@Override
	public void onClick(View v) {
		boolean isOn = false;
		SharedPreferences.Editor editor = null;
		switch(v.getId()){
			// Launches the optimizer app if it is installed, otherwise searches for it on Google
			// Play.
			case R.id.optimize: 
				if(RCAppUtils.isApplicationInstalled(this, "com.androidloard.optimizemaster")){
					RCAppUtils.startApplication(this, "com.androidloard.optimizemaster");
				}else{
					RCAppUtils.searchAppInGooglePlay(this, "com.androidloard.optimizemaster");
				}
				break;
			case R.id.save_mode:
				// Flips the saved flag, with the event name recording the direction. For example,
				// a stored false logs "bm_batterysaveon" and then stores true.
				isOn = prefs.getBoolean("issaving", false);
				if(isOn){
					MobclickAgent.onEvent(this.getApplicationContext(), "bm_batterysaveoff");
				}else{
					MobclickAgent.onEvent(this.getApplicationContext(), "bm_batterysaveon");
				}
				// The commit is synchronous and comes before the broadcast, so anything that
				// reacts to "updateview" reads the new value.
				editor = prefs.edit();
				editor.putBoolean("issaving", !isOn);
				editor.commit();
				styleView.setToggleState(!isOn);
				
				Intent interIntent = new Intent("com.priremex.international.updateview");
				sendBroadcast(interIntent);
				// The first toggle ever opens CustomSaveActivity and waits for its result. Later
				// toggles start the restore thread straight away.
				if(AppPrefs.isFirstTime(getApplicationContext())){
					AppPrefs.markFirstTimeDone(getApplicationContext());
					
					// onActivityResult matches on this request code.
					int requestCode = 10000;
					Intent smartIntent = new Intent(this, CustomSaveActivity.class);
					startActivityForResult(smartIntent, requestCode);
				}else{
					RestoreSettingsThread thread = new RestoreSettingsThread(this);
					thread.start();
				}
				break;
			case R.id.settings: 
				MobclickAgent.onEvent(this.getApplicationContext(), "bm_setting");

				Intent settingIntent = new Intent(this, SettingActivity.class);
				startActivity(settingIntent);
				break;
			case R.id.usages: 
				MobclickAgent.onEvent(this.getApplicationContext(), "bm_consumption");

				Intent usagesIntent = new Intent(this,BatterySortActivity.class);
				startActivity(usagesIntent);
				break;
		}		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK for request 10000 starts the restore. If CustomSaveActivity is cancelled,
		// nothing is restored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case (10000) : {
					RestoreSettingsThread thread = new RestoreSettingsThread(this);
					thread.start();
					break;
				}
			}
		}
		
		
	}
	
	// Returns true when the character at the given position of the mode string is "1"
	static boolean isFlagSet(String mode,int position){
		// Any failure, such as a null mode or a position past the end, is logged and returns
		// false. For example, "0101" at position 1 gives true, while position 4 throws and gives
		// false.
		boolean isStringSet = false;
    	try{
    		if(mode.substring(position, position+1).equals("1")){
    			isStringSet = true;
    		}
    	}catch(Exception exp){
    		exp.printStackTrace();
    	}
    	return isStringSet;
    }
	
	@Override
	public final void refresh(){
		// Redraws the battery reading on the page.
		styleView.updateBattery();
	}
	
	@Override
	public final void onShow() {
		styleView.updateBattery();
		// Only the first onShow starts the loop. The flag is set right after the post, so later
		// calls just update the battery, and the page is told its second page is shown.
		if(!isUpdating){
			handler.postDelayed(this,tickDelay);	
			isUpdating = true;		
			styleView.setSecondPageShown(isUpdating);
		}
	}

	/**
	 * Hiding does nothing. Because run reposts itself, the arrow loop keeps going until onDestroy
	 * removes it.
	 */
	@Override 
	public final void onHide(){
	}

	@Override
	protected void onDestroy() {
		// Clears the static flag and removes pending ticks before anything else is released, which
		// stops the self-reposting loop.
		isUpdating = false;
		handler.removeCallbacks(this);
		super.onDestroy();
        // Unregister errors are logged. For example, an instance that finished on first run never
        // registered these receivers.
        try{
        	unregisterReceiver(batteryReceiver);
            unregisterReceiver(statusReceiver);
        }catch(Exception exp){
        	exp.printStackTrace();
        }
        // interstitialAd is null if its creation in onCreate threw.
        if(interstitialAd != null){
        	interstitialAd.destroy();
        }
        
        try{
			ServerUtilities.onDestroy(this);
		} catch (Exception e) {
		}
	}
	

	
	// Alternates the arrow between two frames and schedules the next tick
	@Override
	public void run() {
		// run reposts itself every time. Once started, it ticks every tickDelay, giving frames 0,
		// 1, 0, 1 until removed.
		styleView.setArrowState(tickCount);
		tickCount ++;
		if(tickCount == 2){
			tickCount = 0;
		}
		handler.postDelayed(this, tickDelay);
	}
	
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch(item.getItemId()){
		
			case Menu.FIRST : 
				MobclickAgent.onEvent(this.getApplicationContext(), "bm_setting");
				Intent settingIntent = new Intent(this, SettingActivity.class);
				startActivity(settingIntent);
				break;
			case Menu.FIRST + 5 : 
				finish();
				System.exit(0);
				break;
			// Shows the reset confirmation dialog. Both of its listeners receive this activity.
			case Menu.FIRST + 4 :
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(this.getText(R.string.reset_saving_settings))
				.setMessage(this.getText(R.string.reset_saving_settings_dialog_message))
				.setPositiveButton(this.getText(R.string.confirm), new ConfirmDialogListener(this))
				.setNegativeButton(this.getText(R.string.cancel), new DismissDialogListener(this)).show();			
				break;
			case Menu.FIRST + 2:
				openMoreApps();
				break;
			// Opens this app's own store page. If no app handles market links, the exception is
			// only logged.
			case Menu.FIRST + 3:
				try{
					Uri uri = Uri.parse("market://details?id="+this.getPackageName());
					Intent emarketIntent = new Intent(Intent.ACTION_VIEW,uri);
					startActivity(emarketIntent);
				}catch(ActivityNotFoundException exp){
					exp.printStackTrace();
				}
				break;
		}
		// super is called for every item, whether or not a case above handled it.
		return super.onMenuItemSelected(featureId, item);
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds four items with ids FIRST, FIRST+2, FIRST+3 and FIRST+4, which are matched in
		// onMenuItemSelected.
		MenuItem generalSettings = menu.add(Menu.NONE,Menu.FIRST,0,getResources().getString(R.string.settings));
	    generalSettings.setIcon(R.drawable.icon_setting);
	    MenuItem moreApps = menu.add(Menu.NONE,Menu.FIRST+2,0,getResources().getString(R.string.more_apps));
	    moreApps.setIcon(R.drawable.icon_more_apps);
	    MenuItem rate = menu.add(Menu.NONE,Menu.FIRST+3,0,getResources().getString(R.string.rate_on_market));
	    rate.setIcon(R.drawable.icon_rate);
	    MenuItem resetSettings = menu.add(Menu.NONE,Menu.FIRST+4,0,getResources().getString(R.string.reset_saving_settings));
	    resetSettings.setIcon(R.drawable.icon_reset);
		return true; 
	}

	/**
	 * The reset dialog's OK: every saving choice goes back to its default, then the settings
	 * open, as the older main screen's dialog does.
	 */
	static void confirmExit(BatterySaveActivityRebuild activity) {
		// Removing the keys, rather than writing values, makes each later read fall back to its
		// own default. "issaving" is not removed, so the save-mode toggle keeps its state.
		activity.prefs.edit().remove("wifi").remove("wifi_mode").remove("monet").remove("monet_mode")
				.remove("bluetooth").remove("voice").remove("vibration").remove("autoupdate")
				.remove("screen_timeout").commit();
		activity.startActivity(new Intent(activity, SettingActivity.class));
	}

	// Opens a mail client with the device model and OS version in the body
	static void sendFeedback(BatterySaveActivityRebuild activity){
		// If there is no mail app, ActivityNotFoundException is logged, and so is any other
		// failure.
		try{
			Intent intent = new Intent(Intent.ACTION_SENDTO);
			intent.setData(Uri.parse("mailto:feedback@mail.example"));
			intent.putExtra(Intent.EXTRA_SUBJECT, "One Touch Battery Saver feedback");
			// The body starts with the model, SDK level and release joined by underscores,
			// followed by a newline and the feedback_body text.
			StringBuffer buffer = new StringBuffer();
			buffer.append(Build.MODEL).append("_");
			buffer.append(Build.VERSION.SDK).append("_");
			intent.putExtra(Intent.EXTRA_TEXT,
					buffer.append(Build.VERSION.RELEASE).append("\n").append(activity.getText(R.string.feedback_body)).toString());
			activity.startActivity(intent);
		}catch(ActivityNotFoundException exp){
			exp.printStackTrace();
		}catch(Exception exp){
			exp.printStackTrace();
		}
	}
}
