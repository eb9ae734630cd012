/*
 * Applies a battery-saving profile on a background thread while a progress dialog that cannot be
 * cancelled covers the activity. When the issaving preference is true, it first saves the device's
 * current Wi‑Fi, Bluetooth, GPS, ringer, vibrate, sync and brightness state through
 * saveProfileSettings, then reads the target switches from separate preference keys. Otherwise it
 * takes them from the ps flag string and the pbs brightness. Each switch is set through
 * CustomSaveOperate, and the requested and returned values are passed to the activity's append
 * helpers. Finally it sends message 0 (window brightness) and message 1 (show results) to the
 * activity's UI handler, and always dismisses the dialog.
 */
package com.priremex.batterysave.international;

import android.app.ProgressDialog;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;

/**
 * The auxiliary thread to change setting.
 */
final class ApplySettingsThread extends Thread {
    
    /**
     * related activity.
     */
    final BatterySaveActivity activity;

    /**
     * the dialog show the processing info.
     */
    private ProgressDialog progressDialog;
    
    /**
     * create an apply thread for activity.
     * @param activity1 the related activity.
     */
    public ApplySettingsThread(final BatterySaveActivity activity1) {
        this.activity = activity1;
        // The dialog appears as soon as this object is built, before start(), so the constructor
        // has to run on a thread that can show dialogs; only run() dismisses it.
        progressDialog = ProgressDialog.show(activity, null, activity
                .getResources().getString(R.string.text_saving_waiting),
                true);
        progressDialog.setCancelable(false);
    }
    
    @Override
    public final void run() {
        try {
            // Gives this worker thread a Looper, so framework calls made here that need one, such
            // as creating a Handler, do not throw; loop() is never called.
            Looper.prepare();
            // Four new empty buffers replace any earlier results on each run;
            // SaveActivityHandler's message 1 later copies activity.infoBuffers into the detail
            // screen, so they must exist before any result is appended.
            this.activity.infoBuffers = new StringBuffer[4];
            for (int i = 0; i < this.activity.infoBuffers.length; i++) {
                this.activity.infoBuffers[i] = new StringBuffer();
            }
            final WifiManager wm = (WifiManager) activity.getSystemService(
                    Context.WIFI_SERVICE);
            final AudioManager am = (AudioManager) this.activity
                    .getSystemService(Context.AUDIO_SERVICE);
            // Chooses where the targets come from: true saves the current device state and reads
            // one key per switch, false reads the stored ps string.
            final boolean isauto = this.activity.prefs.getBoolean(
                    "issaving", false);
            //init the setting.
            boolean wifiFlag = false;
            boolean bluetoothFlag = false;
            boolean gpsFlag = false;
            boolean voiceFlag = false;
            boolean vibrateFlag = false;
            boolean updateFlag = false;
            int lightLevel = 0;
            if (isauto) {
                //in auto save setting is save from system.
                final boolean wifi = wm.isWifiEnabled();
                // A setting the device lacks reads as "null": off.
                final boolean bluetooth = String.valueOf(Settings.Secure.getString(
                		activity.getContentResolver(),
                        Settings.Secure.BLUETOOTH_ON)).contains("1");
                // GPS counts as on when the allowed-providers value contains the gps provider
                // name, with the same null handling as Bluetooth above.
                final boolean gps = String.valueOf(Settings.Secure.getString(
                		activity.getContentResolver(),
                        Settings.Secure.LOCATION_PROVIDERS_ALLOWED)).contains(
                        LocationManager.GPS_PROVIDER);
                final boolean voice;
                final boolean vibrate;
                // Normal mode gives voice on, with vibrate taken from the ringer vibrate setting
                // (1 is VIBRATE_SETTING_ON); silent gives both off; vibrate mode gives vibrate
                // only; any other mode falls back to both on.
                if (am.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    voice = true;
                    vibrate = am.getVibrateSetting(
                            AudioManager.VIBRATE_TYPE_RINGER) == 1;
                } else if (am.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    voice = false;
                    vibrate = false;
                } else if (am.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    voice = false;
                    vibrate = true;
                } else {
                    voice = true;
                    vibrate = true;
                }
                final boolean auto = CustomSaveOperate
                		.getAutoSyncState() == 1;
                final int bright;
                // A brightness of -1 marks automatic mode, the same marker later tested on
                // lightLevel. In manual mode the stored level is read, with 180 if it is absent.
                if (Settings.System.getInt(activity.getContentResolver(), 
                		Settings.System.SCREEN_BRIGHTNESS_MODE,
                		Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL) 
                		== Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    bright = -1;
                } else {
                    bright = Settings.System.getInt(
                    		activity.getContentResolver(), 
                    		Settings.System.SCREEN_BRIGHTNESS, 180);
                }
                //save default settings.
                BatterySaveActivity.saveProfileSettings(this.activity.prefs,
                        new boolean[] {wifi, bluetooth, gps, voice, vibrate, auto},
                        bright);
                
                // The current state is saved first; then the targets are read from their own keys,
                // and each switch defaults to true when unset.
                wifiFlag = this.activity.prefs.getBoolean(
                        "wifi", true);
                bluetoothFlag = this.activity.prefs.getBoolean(
                        "bluetooth", true);
                gpsFlag = this.activity.prefs.getBoolean("gps",
                        true);
                voiceFlag = this.activity.prefs.getBoolean(
                        "voice", true);
                vibrateFlag = this.activity.prefs.getBoolean(
                        "vibration", true);
                updateFlag = this.activity.prefs.getBoolean(
                        "autoupdate", true);
                // With "al" set, lightLevel becomes the -1 automatic marker; otherwise "lv"
                // supplies a manual level, default 90.
                if (this.activity.prefs.getBoolean(
                        "al", false)) {
                    lightLevel = -1;
                } else {
                    lightLevel = this.activity.prefs.getInt(
                            "lv", 90);
                }
            } else {
                //in not auto save, just using the settings in save settings.
                final String ps = this.activity.prefs.getString(
                        "ps", "000000");
                // Positions 0 to 5 of ps select wifi, Bluetooth, GPS, voice, vibrate and sync, the
                // same order as the array given to saveProfileSettings above.
                wifiFlag = BatterySaveActivity.isFlagSet(ps, 0);
                bluetoothFlag = BatterySaveActivity.isFlagSet(ps, 1);
                gpsFlag = BatterySaveActivity.isFlagSet(ps, 2);
                voiceFlag = BatterySaveActivity.isFlagSet(ps, 3);
                vibrateFlag = BatterySaveActivity.isFlagSet(ps, 4);
                updateFlag = BatterySaveActivity.isFlagSet(ps, 5);
                lightLevel = this.activity.prefs.getInt(
                        "pbs", 180);
            }
            
            //change the system settings and record the results.
            final boolean wifi = CustomSaveOperate.setWifiEnabledIfNeeded(wm,
                    wifiFlag);
            // Results are recorded in the order wifi, Bluetooth, GPS and sync, then ringer and
            // vibrate together; each line pairs the requested flag with the helper's returned
            // flag.
            BatterySaveActivity.appendItemLine(this.activity, wifiFlag, wifi, R.string.flag_wifi);
            final boolean bluetooth = CustomSaveOperate.setBluetoothState(
            		activity, bluetoothFlag);
            BatterySaveActivity.appendItemLine(this.activity, bluetoothFlag, bluetooth,
                    R.string.flag_bluetooth);
            final boolean gps = CustomSaveOperate.setGpsEnabled(
            		activity, gpsFlag);
            BatterySaveActivity.appendItemLine(this.activity, gpsFlag, gps, R.string.flag_monet);
            final boolean auto = CustomSaveOperate.setAutoSyncState(
            		updateFlag);
            BatterySaveActivity.appendItemLine(this.activity, updateFlag, auto,
                    R.string.flag_auto_sync);
            // Voice and vibrate are applied in one call and reported together, since both depend
            // on the single ringer mode, as in the mapping above.
            final boolean ringer = CustomSaveOperate.setRingerAndVibrate(am,
                    voiceFlag, vibrateFlag);
            BatterySaveActivity.appendStateLines(this.activity, voiceFlag, vibrateFlag, ringer);
            
            if (lightLevel == -1) {
                //enable the auto fit light when lightlevel is -1
                Settings.System.putInt(activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE, 
                        Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                BatterySaveActivity.appendLevelLine(this.activity, -1);
            } else {
                //quit the auto fit light at the same time enable the light.
                Settings.System.putInt(activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS_MODE,
                        Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                Settings.System.putInt(activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS, lightLevel);
                // ratio maps the 0–255 system level to the 0–1 window scale, e.g. 180 / 255.0 ≈
                // 0.706. It must be set before message 0, which reads it when the UI thread
                // applies window brightness.
                activity.ratio = lightLevel / 255.0F;
                activity.uiHandler.sendEmptyMessage(0);
                // In saving mode the percentage shown is the stored lp value (default 30);
                // otherwise the level is converted with integer division, e.g. 180 * 100 / 255 =
                // 70.
                if (this.activity.prefs.getBoolean("issaving", false)) {
                    BatterySaveActivity.appendLevelLine(this.activity, 
                            this.activity.prefs.getInt("lp", 30));
                } else {
                    BatterySaveActivity.appendLevelLine(this.activity, lightLevel * 100 / 255);
                }
            }
            //show all the settings info.
            Thread.sleep(1000);
            
            // Sent only after every setting is applied and the one-second pause has passed; if
            // anything above throws, this is skipped and the catch only prints the stack trace.
            activity.uiHandler.sendEmptyMessage(1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
        	// Runs after success and failure alike, so the dialog that cannot be cancelled never
        	// stays on screen.
        	progressDialog.dismiss();
        }
    }
}
