/*
 * Supplies the camouflage-styled skin built on the sevenskin layout, pointing the inherited
 * switch, gauge, button and list views at that skin's drawables. getView must run first to inflate
 * and store the layout and call init(). After that, the update methods read device state through
 * CustomSaveOperate and swap images. This skin draws no charging badge: updateCharge is empty.
 */
package com.priremex.batterysave.skin;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.priremex.batterysave.international.CustomSaveOperate;
import com.priremex.batterysave.international.R;

public class SeventhSkin extends SkinView{

	private Context context; 
	
	/**
	 * Opens the same private "batterysave" preferences file into pre as the other skins.
	 */
	public SeventhSkin(Context context) {
		this.context = context;
 		pre = context.getSharedPreferences("batterysave", Context.MODE_PRIVATE);
	}

	@Override
	public View getView() {
 		// view must be set before init() is called, and every later method reaches views through
 		// state used after it.
 		view = LayoutInflater.from(context).inflate(R.layout.sevenskin, null);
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
 		 // Off when the result is 0. Otherwise on only if flight mode is off, so flight mode
 		 // always shows the off icon.
 		 if(CustomSaveOperate.isBluetoothEnable(context)==0){
 			switchViews[1].setImageResource(R.drawable.bluetooth_amouflage) ;
  		 }else {
 			 if(!CustomSaveOperate.isFlyModen(context)){
  				 switchViews[1].setImageResource(R.drawable.bluetooth_on_amouflage) ;
 			 }else {
 				switchViews[1].setImageResource(R.drawable.bluetooth_amouflage) ;
 			}
 		}
  		 boolean isgpspernaissonopened = CustomSaveOperate.isGPSEnable(context);
  		 if (isgpspernaissonopened) {
 			 switchViews[2].setImageResource(R.drawable.gps_on_amouflage);
 		 }else {
 			 switchViews[2].setImageResource(R.drawable.gps_amouflage);
 		}
 
 		 if (!CustomSaveOperate.isFlyModen(context)) {
 			 switchViews[3].setImageResource(R.drawable.airpalne_amouflage);
  		 }else {
  			switchViews[3].setImageResource(R.drawable.airpalne_on_amouflage);
  		}
	}

	@Override
	public int[] getListImageRes() {
       int[] res = new int[]{R.drawable.wait_camouflage,
        		R.drawable.call2g_camouflage,R.drawable.call3g_camouflage,R.drawable.web_camouflage,
        		R.drawable.music_camouflage,R.drawable.video_camouflage} ;
		return res;
	}

	/**
	 * Empty, so charging updates leave the screen unchanged in this skin.
	 */
	@Override
	public void updateCharge(int res) {
	}

	@Override
	public int getBatteryOut() {
		return R.drawable.battery_out_camouflage;
	}

	@Override
	public int getBatteryIn() {
		return R.drawable.battery_in_camouflage;
	}

	/**
	 * useTime is cast to ListView, so the layout must provide a ListView there or a
	 * ClassCastException is thrown. The divider and the list background both come from this skin's
	 * drawables.
	 */
	@Override
	public void setListViewDetail() {
 		((ListView)useTime).setDivider(view.getContext().getResources().getDrawable(R.drawable.listview_item_back_camouflage));
 		useTime.setBackgroundResource(R.drawable.listview_back_camouflage) ;
	}

	@Override
	public void setingsBtn(boolean isOpen) {
		if(isOpen){
 			btn_switch.setBackgroundResource(R.drawable.start_on_camouflage);
		}else {
 			btn_switch.setBackgroundResource(R.drawable.start_off_camouflage); 
		}
	}

	@Override
	public void updateBrightness() {
		int brightness = CustomSaveOperate.getBrightState(view.getContext());
		// Negative gives the automatic icon. Because the int never equals a .5 bound, each
		// non-negative value picks one band: 60 gives brightness0, 90 brightness1, 150 brightness2
		// and 240 brightness3.
		if(brightness<0){
 			switchViews[4].setImageResource(R.drawable.brightness_a_amouflage);
		}else if (brightness <= 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness0_amouflage); 
 		}
 		else if (brightness < 127.5 && brightness > 76.5) {
 			switchViews[4].setImageResource(R.drawable.brightness1_amouflage); 
 		}

 		else if (brightness >= 127.5 && brightness < 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness2_amouflage);
 		}
 		else if (brightness  > 229.5) {
 			switchViews[4].setImageResource(R.drawable.brightness3_amouflage);
 		}		
	}

	@Override
	public void clickWifi(View view,int status) {
		// Only status 0 resets the icon to the off image.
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
			// In flight mode the alternate image is skipped and the icon keeps its current image.
			if (!CustomSaveOperate.isFlyModen(context)) {
					((ImageView)view).setImageResource(R.drawable.bluetooth_amouflage01);
				}
			break;
		default:
			break;
		}
	}

	@Override
	public int getBatteryInLow() {
		// The low and middle levels reuse the normal inner drawable.
		return R.drawable.battery_in_camouflage;
	}

	@Override
	public int getBatteryInMiddle() {
		return R.drawable.battery_in_camouflage;
	}
}
