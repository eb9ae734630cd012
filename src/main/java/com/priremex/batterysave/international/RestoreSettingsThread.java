/*
 * Worker thread that either restores the device settings or applies saving again, depending on the
 * "issaving" flag. The constructor runs on the caller's thread and shows an uncancelable progress
 * dialog, which it stores on the activity. run then calls applyBatterySave or rebuilds each
 * feature from the "ps" flag string and the "pbs" brightness snapshot. It waits three seconds and
 * posts message 1 to the activity handler; the finally block dismisses the dialog on every path,
 * including after an exception.
 */
package com.priremex.batterysave.international;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

import com.priremex.batterysave.international.util.MobileDataChecker;

final class RestoreSettingsThread extends Thread {

    final BatterySaveActivityRebuild activity;

    public RestoreSettingsThread(BatterySaveActivityRebuild batterysaveactivityrebuild) {
        super();
        activity = batterysaveactivityrebuild;
        activity.progressDialog = ProgressDialog.show(batterysaveactivityrebuild, null, activity.getResources().getString(R.string.text_saving_waiting), true);
        activity.progressDialog.setCancelable(false);
    }

    public final void run() {
        try {
            Looper.prepare();
            WifiManager  wifiManager  = (WifiManager) activity.getSystemService("wifi");
            AudioManager audioManager = (AudioManager) activity.getSystemService("audio");
            if (activity.prefs.getBoolean("issaving", false)) {
                PowerSaveApplier.applyBatterySave(activity);
            } else {
                // Flags are read by position, in the order PowerSaveApplier writes them: 0 wifi, 1
                // bluetooth, 2 gps, 3 voice, 4 vibrate, 5 sync, 6 mobile data.
                String psString = activity.prefs.getString("ps", "000000");
                boolean isWifiOpen = BatterySaveActivityRebuild.isFlagSet(psString, 0);
                boolean isBluetoothOpen = BatterySaveActivityRebuild.isFlagSet(psString, 1);
                boolean isGpsOpen = BatterySaveActivityRebuild.isFlagSet(psString, 2);
                boolean isVoiceOpen = BatterySaveActivityRebuild.isFlagSet(psString, 3);
                boolean isVibrating = BatterySaveActivityRebuild.isFlagSet(psString, 4);
                boolean autoSyncEnabled = BatterySaveActivityRebuild.isFlagSet(psString, 5);
                boolean isMonetOpen = BatterySaveActivityRebuild.isFlagSet(psString, 6);
                // -1 means automatic brightness; otherwise a level from 0 to 255, or 180 when no
                // snapshot exists.
                int simpleLevelValue = activity.prefs.getInt("pbs", 180);
                CustomSaveOperate
						.setWifiEnabledIfNeeded(wifiManager, isWifiOpen);
				
				MobileDataChecker
						.setMobileDataOn(activity.getApplicationContext(), isMonetOpen);
				CustomSaveOperate
						.setBluetoothState(activity, isBluetoothOpen);
				CustomSaveOperate
						.setGpsEnabled(activity, isGpsOpen);
				CustomSaveOperate
						.setAutoSyncEnabled(autoSyncEnabled);
				CustomSaveOperate
						.setRingerAndVibrate(audioManager, isVoiceOpen, isVibrating);
                // lastLevel holds the brightness as a 0 to 1 fraction, or -1 for automatic, before
                // message 0 is posted to the activity handler; e.g. 180 gives about 0.706.
                if (simpleLevelValue == -1) {
                    Settings.System.putInt(activity.getContentResolver(), "screen_brightness_mode", 1);
                    activity.lastLevel = -1F;
                    activity.handler.sendEmptyMessage(0);
                } else {
                    Settings.System.putInt(activity.getContentResolver(), "screen_brightness_mode", 0);
                    Settings.System.putInt(activity.getContentResolver(), "screen_brightness", simpleLevelValue);
                    activity.lastLevel = (0.0F + (float) simpleLevelValue) / 255F;
                    activity.handler.sendEmptyMessage(0);
                    activity.prefs.getBoolean("issaving", false);
                } 
            } 
            try {
                Thread.sleep(3000L);
                // Message 1 is posted only if the dialog is still showing after the three-second
                // wait.
                if (activity.progressDialog.isShowing()) {
                    activity.handler.sendEmptyMessage(1);
                    activity.progressDialog.dismiss();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (Exception exception1) {
            exception1.printStackTrace();
        } finally {
            activity.progressDialog.dismiss();
        }
    }
}
