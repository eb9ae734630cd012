/*
 * Supplies the default-styled skin built on the first_skin layout, mapping device state to plain,
 * unsuffixed drawables for the switches, brightness, charging badge, battery gauge and settings
 * button. getView inflates and stores the layout and then calls init(); the other methods write
 * images into the inherited views afterwards. Brightness has two entry points, updateBrightness
 * and updateLight, which apply the same mapping to switchViews[4].
 */
package com.priremex.batterysave.skin;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public class SecondSkin extends SkinView{
 
	private Context context; 

	/**
	 * Stores the context for later system-service and layout calls, and opens the shared
	 * "batterysave" preferences into the inherited pre.
	 */
	public SecondSkin(Context context) {
		this.context = context;
 		pre = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	@Override
	public View getView() {
 		// view must hold the inflated layout before init() runs. The later methods all read views
 		// reached after that call.
 		view = LayoutInflater.from(context).inflate(R.layout.first_skin, null);
 		init();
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
 		 // 0 means off. A nonzero result shows the on icon only outside flight mode, so in flight
 		 // mode the off icon is always shown.
 		 if(CustomSaveOperate.isBluetoothEnable(context)==0){
 			switchViews[1].setImageResource(R.drawable.bluetooth) ;
  		 }else {
 			 if(!CustomSaveOperate.isFlyModen(context)){
  				 switchViews[1].setImageResource(R.drawable.bluetooth_on) ;
 			 }else {
 				switchViews[1].setImageResource(R.drawable.bluetooth) ;
 			}
 		}
  		 boolean isgpspernaissonopened = CustomSaveOperate.isGPSEnable(context);
  		 if (isgpspernaissonopened) {
 			 switchViews[2].setImageResource(R.drawable.gps_on);
 		 }else {
 			 switchViews[2].setImageResource(R.drawable.gps);
 		}
 
 		 if (!CustomSaveOperate.isFlyModen(context)) {
 			 switchViews[3].setImageResource(R.drawable.airpalne);
  		 }else {
  			switchViews[3].setImageResource(R.drawable.airpalne_on);
  		}
	}

	/**
	 * Not an override. It repeats the updateBrightness mapping, so a change to one set of bands
	 * must be copied to the other.
	 */
	public void updateLight() {
 		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		// Negative gives the automatic icon. The int can never equal a .5 bound, so each
		// non-negative value hits exactly one band: 76 maps to brightness0, 77 to brightness1, 127
		// to brightness1, 128 to brightness2 and 230 to brightness3.
		if(brightness<0){
 			switchViews[4].setImageResource(R.drawable.brightness_a);
		}else if (brightness <= 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness0); 
 		}
 		else if (brightness < 127.5 && brightness > 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness1); 
 		}

 		else if (brightness >= 127.5 && brightness < 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness2);
 		}
 		else if (brightness  > 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness3);
 		}
	}

	@Override
	public int[] getListImageRes() {
        // A new array is built on each call, so a caller may change it without affecting later
        // calls.
        int[] res = new int[]{R.drawable.wait_default,
        		R.drawable.call2g_default,R.drawable.call3g_default,R.drawable.web_default,
        		R.drawable.music_default,R.drawable.video_default} ;
                return res; 
	}

	@Override
	public void updateCharge(int res) { 
		// Made visible first so that cases 0 and 1 show even after an earlier hide. Any other res
		// is shown and then immediately set INVISIBLE.
		if (!charge_adapter.isShown()) {
 			charge_adapter.setVisibility(View.VISIBLE) ;
		}
 		switch (res) {
		case 0:  
 			charge_adapter.setImageResource(R.drawable.charging1_default);
 			break;
		case 1:
  			charge_adapter.setImageResource(R.drawable.charging2_default);
			break;
		default:
 			charge_adapter.setVisibility(View.INVISIBLE)  ;
 			break;
		}
 
	}

	@Override
	public int getBatteryOut() {
		return R.drawable.battery_out_defaultblue;
	}

	@Override
	public int getBatteryIn() {
		return R.drawable.battery_in_defaultblue;
	}

	@Override
	public void setListViewDetail() {
		// Styles the list item background through useAdapter, rather than casting useTime to a
		// ListView and setting its divider.
		useAdapter.setBackGound(R.drawable.listview_item_back_default);
	}

	@Override
	public void setingsBtn(boolean isOpen) {
		if(isOpen){
 			btn_switch.setBackgroundResource(R.drawable.button_on);
		}else {
 			btn_switch.setBackgroundResource(R.drawable.button_off); 
		}
	}

	@Override
	public void updateBrightness() {
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		// Same bands as updateLight: negative gives the automatic icon, and for example 100
		// selects brightness1.
		if(brightness<0){
 			switchViews[4].setImageResource(R.drawable.brightness_a);
		}else if (brightness <= 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness0); 
 		}
 		else if (brightness < 127.5 && brightness > 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness1); 
 		}

 		else if (brightness >= 127.5 && brightness < 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness2);
 		}
 		else if (brightness  > 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness3);
 		}
	}

	@Override
	public void clickWifi(View view,int status) {
		// Only status 0 sets the off image. Other statuses leave the icon alone.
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
			// The alternate off image is applied only outside flight mode.
			if (!CustomSaveOperate.isFlyModen(context)) {
					((ImageView)view).setImageResource(R.drawable.bluetooth01);
				}
			break;
		default:
			break;
		}
	}

	@Override
	public int getBatteryInLow() {
		// The low and middle levels return the same drawable as getBatteryIn, so the fill never
		// changes image.
		return R.drawable.battery_in_defaultblue;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_defaultblue;
	}
}
