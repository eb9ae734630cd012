/*
 * Handler bound to the Looper of the thread that constructs it, and it reacts to two kinds of
 * message. Message 0 applies the stored brightness level to the window, or switches the system to
 * automatic brightness when lastLevel is -1, then refreshes the level icon. Any other message
 * replaces a still-showing progress dialog with a result dialog that lists the current state of
 * each toggle. It then broadcasts the widget_update action.
 */
package com.priremex.batterysave.international;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priremex.batterysave.international.adapter.BatterySaveItemAdapter;
import com.priremex.batterysave.international.util.MobileDataChecker;

final class UpdateHandler extends Handler {

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 0:
            if (activity.lastLevel == -1.0F) {
                Settings.System.putInt(activity.getContentResolver(),
                        "screen_brightness_mode", 1);
            } else {
                CustomSaveOperate.setWindowBrightness(activity, activity.lastLevel);
            }
            activity.styleView.updateLevelIcon();
            break;
        default:
            // The result dialog is built only while the progress dialog is up, so a repeated
            // message after dismissal does not open a second dialog.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                // The dialog is shown first, and then its window's content is replaced by the
                // inflated save_detail_item layout.
                activity.alertDialog = (new AlertDialog.Builder(activity)).show();
                Window window = activity.alertDialog.getWindow();
                RelativeLayout relativelayout = (RelativeLayout)LayoutInflater.from(activity.getBaseContext()).inflate(R.layout.save_detail_item, null);
                TextView textview = (TextView)relativelayout.findViewById(R.id.save_detail_title);
                ListView listview = (ListView)relativelayout.findViewById(R.id.save_detail_list);
                Button button = (Button)relativelayout.findViewById(R.id.save_detail_cancel);
                textview.setText(activity.prefs.getBoolean("issaving", false) ? R.string.text_already_saving : R.string.text_already_normal);
                // labels and current states of the toggles shown in the result dialog
                int labelIds[] = {
                    R.string.flag_wifi, R.string.flag_mobile_data, R.string.flag_bluetooth, R.string.flag_ringer, R.string.flag_vibrate, R.string.flag_auto_sync, R.string.flag_light
                };
                WifiManager wifimanager = (WifiManager)activity.getSystemService("wifi");
                // states[i] pairs with labelIds[i] by index; the ringer counts as on unless the
                // phone is silent.
                boolean states[] = new boolean[6];
                states[0] = CustomSaveOperate.isWifiOn(wifimanager);
                states[1] = MobileDataChecker.isMobileDataOn(activity.getApplicationContext());
                states[2] = CustomSaveOperate.getBluetoothState(activity) != 0;
                states[3] = !CustomSaveOperate.isRingerSilent(activity.getBaseContext());
                states[4] = CustomSaveOperate.isVibrateOn(activity.getBaseContext());
                states[5] = CustomSaveOperate.isAutoSyncEnabled();
                listview.setAdapter(new BatterySaveItemAdapter(labelIds, states, activity.getBaseContext()));
                window.setContentView(relativelayout);
                // The dialog size scales 300 by 420 with the activity's batteryLevel field; for
                // example, 1.5 gives 450 by 630.
                window.setLayout((int)(300f * activity.batteryLevel), (int)(420f * activity.batteryLevel));
                button.setOnClickListener(new DialogCancelListener(this));
            }
            // The widget update broadcast goes out for every message other than 0, whether or not
            // the dialog was built.
            Intent it = new Intent();
            it.setAction("com.priremex.batterysave.international.widget_update");
            activity.sendBroadcast(it);
            break;
        }
    }

    UpdateHandler(BatterySaveActivityRebuild activity) {
        super();
        this.activity = activity;
    }

    final BatterySaveActivityRebuild activity;
}
