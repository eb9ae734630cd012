/*
 * Supplies one skin of the battery-saver screen: a layout plus the drawables for the status
 * switches, battery gauge, charging badge, settings button and usage list, all written into fields
 * inherited from SkinView. getView must run first, because it inflates the layout, stores it in
 * view and calls init(); the other methods then write images into views that are read after that
 * call. The switch updates ask CustomSaveOperate for the device state on every call instead of
 * caching it.
 */
package com.priremex.batterysave.skin;

import android.content.Context;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public class FourthSkin extends SkinView{

	private Context context;
	
	/**
	 * Opens the private "batterysave" preferences into the inherited pre. Every skin constructor
	 * opens this same file, so stored values carry over when the skin changes.
	 */
	public FourthSkin(Context context) {
		this.context = context;
 		pre = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	@Override
	public View getView() {
 		// The layout is stored in view before init() runs, and the next two lines use inherited
 		// fields only after that call, so this order must be kept.
 		view = LayoutInflater.from(context).inflate(R.layout.fourthskin, null);
 		init();
 		// Colour 0 is fully transparent, so the pager shows whatever is drawn behind it.
 		viewPager.setBackgroundColor(0);
 		battery_percent.setTextColor(Color.BLACK) ;
 		return view;
	}


	@Override
	public void updateSwitchs() {
 		 WifiManager wifimanager=(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
 		 boolean wifistate = CustomSaveOperate.getWifiState(wifimanager);
 		 if(wifistate){
 			switchViews[0].setImageResource(R.drawable.wifi_on);
 		 }else {
 			switchViews[0].setImageResource(R.drawable.wifi);
 		}
 		 // A result of 0 means off. Any other result shows the on icon only when flight mode is
 		 // off, so flight mode always forces the off icon.
 		 if(CustomSaveOperate.isBluetoothEnable(context)==0){
 			switchViews[1].setImageResource(R.drawable.bluetooth_simpleblue) ;
  		 }else {
 			 if(!CustomSaveOperate.isFlyModen(context)){
  				 switchViews[1].setImageResource(R.drawable.bluetooth_on_simpleblue) ;
 			 }else {
 				switchViews[1].setImageResource(R.drawable.bluetooth_simpleblue) ;
 			}
 		}
  		 boolean isgpspernaissonopened = CustomSaveOperate.isGPSEnable(context);
  		 if (isgpspernaissonopened) {
 			 switchViews[2].setImageResource(R.drawable.gps_on_simpleblue);
 		 }else {
 			 switchViews[2].setImageResource(R.drawable.gps_simpleblue);
 		}
 
 		 if (!CustomSaveOperate.isFlyModen(context)) {
 			 switchViews[3].setImageResource(R.drawable.airpalne_simpleblue);
  		 }else {
  			switchViews[3].setImageResource(R.drawable.airpalne_on_simpleblue);
  		}
	}

	@Override
	public int[] getListImageRes() {
       int[] res = new int[]{R.drawable.wait_simpleblue,
        		R.drawable.call2g_simpleblue,R.drawable.call3g_simpleblue,R.drawable.web_simpleblue,
        		R.drawable.music_simpleblue,R.drawable.video_simpleblue} ;
		return res;
	}

	@Override
	public void updateCharge(int res) {
		// The badge is made visible first so that cases 0 and 1 show even after an earlier call
		// hid it. Any other res, for example 2, is made visible and then hidden again straight
		// away.
		if (!charge_adapter.isShown()) {
 			charge_adapter.setVisibility(View.VISIBLE) ;
		}
 		switch (res) {
		case 0:  
 			charge_adapter.setImageResource(R.drawable.charging1_simpleblue);
 			break;
		case 1:
  			charge_adapter.setImageResource(R.drawable.charging2_simpleblue);
			break;
		default:
 			charge_adapter.setVisibility(View.INVISIBLE)  ;
 			break;
		}
	}

	@Override
	public int getBatteryOut() {
		return R.drawable.battery_out_simpleblue;
	}

	@Override
	public int getBatteryIn() {
		return R.drawable.battery_in_simpleblue;
	}

	@Override
	public void setListViewDetail() {

		((ListView)useTime).setDivider(view.getContext().getResources().getDrawable(R.drawable.listview_item_back_simpleblue));
 		useTime.setBackgroundResource(R.drawable.listview_back_simpleblue) ;
	}

	@Override
	public void setingsBtn(boolean isOpen) {
		if(isOpen){
 			btn_switch.setBackgroundResource(R.drawable.start_on_simpleblue);
		}else {
 			btn_switch.setBackgroundResource(R.drawable.start_off_simpleblue); 
		}
	}

	@Override
	public void updateBrightness() {
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		// A negative reading gets the separate automatic icon. Because brightness is an int, no
		// value can equal 76.5, 127.5 or 229.5, so every non-negative value falls into one band:
		// 76 picks brightness0, 77 brightness1, 200 brightness2 and 230 brightness3.
		if(brightness<0){
 			switchViews[4].setImageResource(R.drawable.brightness_a_simpleblue);
		}else if (brightness <= 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness0_simpleblue); 
 		}
 		else if (brightness < 127.5 && brightness > 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness1_simpleblue); 
 		}

 		else if (brightness >= 127.5 && brightness < 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness2_simpleblue);
 		}
 		else if (brightness  > 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness3_simpleblue);
 		}
	}

	@Override
	public void clickWifi(View view,int status) {
		// Only status 0 changes the icon, setting the off image. Any other status leaves the view
		// as it is.
		switch (status) {
		case 0:
			((ImageView)view).setImageResource(R.drawable.wifi);
			break;
		default:
			break;
		}
	}

	@Override
	public void clickBluetooth(View view,int status) {
		 switch (status) {
		case 0:
			// The alternate off image is shown only outside flight mode. In flight mode the icon
			// is left unchanged.
			if (!CustomSaveOperate.isFlyModen(context)) {
					((ImageView)view).setImageResource(R.drawable.bluetooth_simpleblue01);
				}
			break;
		default:
			break;
		}
	}

	@Override
	public int getBatteryInLow() {
		// The low and middle levels reuse the same inner drawable as getBatteryIn, so this skin
		// draws one fill image at every level.
		return R.drawable.battery_in_simpleblue;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_simpleblue;
	}
}
