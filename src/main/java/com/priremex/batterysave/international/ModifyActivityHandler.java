/*
 * Handles UI messages for BatterySaveActivityModify. Message 0 applies the activity's brightness
 * ratio to its window; message 1 refreshes the views and broadcasts a widget update. When
 * textBuffers holds results, message 1 also opens a custom dialog, titled by the issaving
 * preference, that lists the current Wi‑Fi, Bluetooth, GPS, ringer, vibrate and sync states
 * through BatterySaveItemAdapter, unless a dialog is already showing. Its cancel button uses
 * ModifyCancelListener, which reaches the dialog through this handler's activity field.
 */
package com.priremex.batterysave.international;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priremex.batterysave.international.adapter.BatterySaveItemAdapter;

final class ModifyActivityHandler extends Handler {

	/**
    * the activity context.
    */
   final BatterySaveActivityModify activity;

   /**
    * create the handler.
    * @param activity1 the activity.
    */
   ModifyActivityHandler(final BatterySaveActivityModify activity1) {
       this.activity = activity1;
   }
   
   @Override
   public final void handleMessage(final Message msg) {
       super.handleMessage(msg);
       switch(msg.what) {
       case 0:
           // The sender must set ratio on the activity beforehand; this case only applies it.
           CustomSaveOperate.setWindowBrightness(
               activity, activity.ratio);
           return;
       case 1:
           // With no results there is nothing to list, so only the views and widgets are
           // refreshed.
           if (this.activity.textBuffers == null || 
            		this.activity.textBuffers.length == 0) {
            	activity.updateViews();
                activity.sendBroadcast(new Intent(
                		"com.priremex.batterysave.international.widget_update"));
                return;
            }
            final Intent intent = new Intent(activity, CustomSaveDetail.class);
            final String[] info = new String[this.activity.textBuffers.length];
            for (int i = 0; i < this.activity.textBuffers.length; ++i) {
                info[i] = this.activity.textBuffers[i].toString();
            }
            final Bundle bundle = new Bundle();
            bundle.putStringArray("detail", info);
            intent.putExtras(bundle);
            // If a dialog is still showing the message ends here, which skips the new dialog and
            // also the view refresh and widget broadcast at the end.
            if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
            	return;
            }
            // The dialog is shown first, and its content is then replaced through its window with
            // the inflated layout.
            this.activity.dialog = new AlertDialog.Builder(activity).show();
            final Window window = this.activity.dialog.getWindow();
            final RelativeLayout layout = (RelativeLayout) LayoutInflater.from(
                    this.activity.getBaseContext()).inflate(
                    R.layout.save_detail_item, null);
            final TextView text = (TextView) layout
                    .findViewById(R.id.save_detail_title);
            final ListView listView = (ListView) layout
                    .findViewById(R.id.save_detail_list);
            final Button button = (Button) layout
                    .findViewById(R.id.save_detail_cancel);
            text.setText(this.activity.prefs.getBoolean(
                    "issaving", false) 
            		? R.string.text_already_saving
                    : R.string.text_already_normal);
            
            final int resIds[] = {
            		R.string.flag_wifi,
            		R.string.flag_bluetooth,
            		R.string.flag_monet,
            		R.string.flag_voice,
            		R.string.flag_vibrate,
            		R.string.flag_auto_sync,
            		R.string.flag_light
            };
            
            final boolean values[] = new boolean[6];
            
            final WifiManager wm = (WifiManager) activity.getSystemService(
                    Context.WIFI_SERVICE);
            values[0] = CustomSaveOperate.isWifiOn(wm);
            // Bluetooth state comes from the activity's cached bluetoothOn field, while the other
            // states are queried at this moment.
            values[1] = this.activity.bluetoothOn;
            values[2] = CustomSaveOperate.isGpsEnabled(
                    this.activity.getBaseContext());
            values[3] = CustomSaveOperate.isRingerSilent(
                    this.activity.getBaseContext());
            values[4] = CustomSaveOperate.isVibrateOn(
                    this.activity.getBaseContext());
            this.activity.getBaseContext();
            values[5] = CustomSaveOperate
                    .isAutoSyncEnabled();
            
            final BatterySaveItemAdapter adapter = new BatterySaveItemAdapter(
            		resIds, values, activity.getBaseContext());
            
            listView.setAdapter(adapter);
            window.setContentView(layout);
            // The size is given in dp and scaled by density, e.g. density 2.0 gives 600 by 840
            // pixels.
            window.setLayout((int) (300.0F * this.activity.density),
                    (int) (420.0F * this.activity.density));
            // The listener keeps this handler so it can cancel activity.dialog later.
            button.setOnClickListener(new ModifyCancelListener(this));
            
            activity.updateViews();
        	activity.sendBroadcast(new Intent(
            		"com.priremex.batterysave.international.widget_update"));
       default:
       }
   }
}
