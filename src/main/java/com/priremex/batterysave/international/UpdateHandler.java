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
import com.priremex.batterysave.international.util.ContextFlagChecker;

/**
 * Message 0 reapplies brightness. Any other message shows the result dialog and refreshes the
 * widget.
 */
final class UpdateHandler extends Handler {

    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        case 0:
            // -1 marks automatic brightness, so no window level is applied.
            if (activity.lastLevel == -1.0F) {
                Settings.System.putInt(activity.getContentResolver(),
                        "screen_brightness_mode", 1);
            } else {
                CustomSaveOperate.setWindowBrightness(activity, activity.lastLevel);
            }
            activity.styleView.updateLevelIcon();
            break;
        default:
            // The result dialog appears only while the progress dialog is still up. A later
            // message just triggers the widget broadcast.
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
                activity.alertDialog = (new AlertDialog.Builder(activity)).show();
                Window window = activity.alertDialog.getWindow();
                RelativeLayout relativelayout = (RelativeLayout)LayoutInflater.from(activity.getBaseContext()).inflate(2130903069, null);
                TextView textview = (TextView)relativelayout.findViewById(2131361894);
                ListView listview = (ListView)relativelayout.findViewById(2131361896);
                Button button = (Button)relativelayout.findViewById(2131361895);
                textview.setText(activity.prefs.getBoolean("issaving", false) ? 2131165288 : 2131165296);
                // labels and current states of the toggles shown in the result dialog
                int ai[] = {
                    2131165267, 2131165380, 2131165345, 2131165277, 2131165273, 2131165274, 2131165270
                };
                WifiManager wifimanager = (WifiManager)activity.getSystemService("wifi");
                boolean aflag[] = new boolean[6];
                aflag[0] = CustomSaveOperate.isWifiOn(wifimanager);
                aflag[1] = ContextFlagChecker.getContextFlag(activity.getApplicationContext());
                aflag[2] = CustomSaveOperate.getBluetoothState(activity) != 0;
                aflag[3] = !CustomSaveOperate.isRingerSilent(activity.getBaseContext());
                aflag[4] = CustomSaveOperate.isVibrateOn(activity.getBaseContext());
                activity.getBaseContext();
                aflag[5] = CustomSaveOperate.isAutoSyncEnabled();
                listview.setAdapter(new BatterySaveItemAdapter(ai, aflag, activity.getBaseContext()));
                window.setContentView(relativelayout);
                // batteryLevel acts as a size multiplier, e.g. 1.5 gives 450 x 630 px.
                window.setLayout((int)(300f * activity.batteryLevel), (int)(420f * activity.batteryLevel));
                button.setOnClickListener(new DialogCancelListener(this));
            }
            // Sent for every non-zero message, whether or not the dialog was shown.
            Intent it = new Intent();
            it.setAction("com.priremex.batterysave.international.widget_update");
            activity.sendBroadcast(it);
            break;
        }
    }

    UpdateHandler(BatterySaveActivityRebuild activity2) {
        super();
        activity = activity2;
    }

    final BatterySaveActivityRebuild activity;
}
