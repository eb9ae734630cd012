/*
 * Supplies the skin built on the nine_skin layout, with its own drawables for the switches,
 * battery gauge, settings button and usage list. It leaves updateCharge empty and instead
 * overrides updateBattery. That method reads the stored level from the shared preferences, redraws
 * the gauge image and the percentage text, and picks a charge-state icon. getView must have run
 * before any update, since every update goes through view and through inherited fields that are
 * only used after init().
 */
package com.priremex.batterysave.skin;

import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;
import com.priremex.batterysave.international.batteryview.CuttingImage;

public class NinthSkin extends SkinView{

	private Context context ; 
	
	/**
	 * Opens the private "batterysave" preferences into the inherited pre. updateBattery later
	 * reads the "bv" level from this file.
	 */
	public NinthSkin(Context context) {
 		this.context = context;
 		pre = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	@Override
	public View getView() {
 		view = LayoutInflater.from(context).inflate(R.layout.nine_skin, null);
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
 		 // A result of 0 shows the off icon. Otherwise the on icon appears only when flight mode
 		 // is off, so flight mode always wins.
 		 if(CustomSaveOperate.isBluetoothEnable(context)==0){
 			switchViews[1].setImageResource(R.drawable.bluetooth_coolblack) ;
  		 }else {
 			 if(!CustomSaveOperate.isFlyModen(context)){
  				 switchViews[1].setImageResource(R.drawable.bluetooth_on_coolblack) ;
 			 }else {
 				switchViews[1].setImageResource(R.drawable.bluetooth_coolblack) ;
 			}
 		}
  		 boolean isgpspernaissonopened = CustomSaveOperate.isGPSEnable(context);
  		 if (isgpspernaissonopened) {
 			 switchViews[2].setImageResource(R.drawable.gps_on_coolblack);
 		 }else {
 			 switchViews[2].setImageResource(R.drawable.gps_coolblack);
 		}
 
 		 if (!CustomSaveOperate.isFlyModen(context)) {
 			 switchViews[3].setImageResource(R.drawable.airpalne_coolblack);
  		 }else {
  			switchViews[3].setImageResource(R.drawable.airpalne_on_coolblack);
  		}
	}

	@Override
	public int[] getListImageRes() {
       int[] res = new int[]{R.drawable.wait_coolblack,
        		R.drawable.call2g_coolblack,R.drawable.call3g_coolblack,R.drawable.web_coolblack,
        		R.drawable.music_coolblack,R.drawable.video_coolblack} ;
		return res;
	}

	/**
	 * Empty, so this skin changes nothing on screen for any res value, including 0 and 1.
	 */
	@Override
	public void updateCharge(int res) {
	}

	@Override
	public int getBatteryOut() {
		return R.drawable.battery_out_coolblack;
	}

	@Override
	public int getBatteryIn() {
		return R.drawable.battery_in_coolblack;
	}

	@Override
	public void setListViewDetail() {
 		((ListView)useTime).setDivider(view.getContext().getResources().getDrawable(R.drawable.listview_item_back_coolblack));
 		useTime.setBackgroundResource(R.drawable.listview_back_coolblack) ;
	}

	@Override
	public void setingsBtn(boolean isOpen) {
		if(isOpen){
 			btn_switch.setBackgroundResource(R.drawable.start_on_coolblack);
		}else {
 			btn_switch.setBackgroundResource(R.drawable.start_off_coolblack); 
		}
	}

	@Override
	public void updateBrightness() {
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		// Negative means the automatic icon. Otherwise the int falls into exactly one band,
		// because it can never equal the .5 bounds: 50 picks brightness0, 100 brightness1, 128
		// brightness2 and 255 brightness3.
		if(brightness<0){
 			switchViews[4].setImageResource(R.drawable.brightness_a_coolblack);
		}else if (brightness <= 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness0_coolblack); 
 		}
 		else if (brightness < 127.5 && brightness > 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness1_coolblack); 
 		}

 		else if (brightness >= 127.5 && brightness < 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness2_coolblack);
 		}
 		else if (brightness  > 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness3_coolblack);
 		}	
	}
	
	@Override
	public void updateBattery() {
		  
		// Falls back to 100 when "bv" has never been stored, which shows a full gauge and the
		// full-state icon.
		int newValue = pre.getInt("bv", 100) ;
  		// Looked up from view on each call, so getView must already have inflated the layout.
  		modify_image = (ImageView)view.findViewById(R.id.modify_image) ;
		// The gauge bitmap is built from this skin's outer and inner battery drawables together
		// with the level, and it replaces the previous image.
		CuttingImage cut = new CuttingImage(view.getContext());  
 		bitmap =  cut.cliptHeight(this.getBatteryOut(), this.getBatteryIn() , newValue);
		modify_image.setImageBitmap(bitmap);		
 		// A level of 57, for example, becomes the text "57%".
 		battery_percent.setText(new StringBuilder(String.valueOf(newValue)).append("%").toString());
 		
 		Resources res = view.getContext().getResources() ;
 		// The state icon is found inside the lights view, not directly under view.
 		ImageView ivState = ((ImageView)lights.findViewById(R.id.iv_charge_state)) ;
 		// The thresholds are checked in order: 10 gives the first icon, 30 the second, 99 the
 		// third, and 100 or any larger value the full icon.
 		if (newValue < 25) {
  			ivState.setImageDrawable(res.getDrawable(R.drawable.charge_state_kuaisu)) ;
 		}else if (newValue < 50) {
 			ivState.setImageDrawable(res.getDrawable(R.drawable.charge_state_lianxu)) ;
		}else if (newValue < 100) {
  			ivState.setImageDrawable(res.getDrawable(R.drawable.charge_state_woliu)) ;
		}else {
  			ivState.setImageDrawable(res.getDrawable(R.drawable.charge_state_full)) ;
		}
		
	}

	@Override
	public void clickWifi(View view,int status) {
		// Only status 0 resets the icon to the off image. Other statuses do nothing.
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
			// The alternate image is skipped in flight mode, so the icon stays unchanged there.
			if (!CustomSaveOperate.isFlyModen(context)) {
					((ImageView)view).setImageResource(R.drawable.bluetooth_coolblack01);
				}
			break;
		default:
			break;
		}
	}

	@Override
	public int getBatteryInLow() {
		// The low and middle levels reuse the normal inner drawable, so the fill image never
		// changes with the level.
		return R.drawable.battery_in_coolblack;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_coolblack;
	}
}
