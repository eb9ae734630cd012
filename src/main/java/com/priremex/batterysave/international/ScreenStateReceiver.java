package com.priremex.batterysave.international;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.priremex.batterysave.international.util.MobileDataChecker;

/**
 * This class is used for screen state receiver, 
 * when the screen state change run use custom mode.
 */
final class ScreenStateReceiver extends BroadcastReceiver {
    
    /**
     * wifi state before the screen was turned off.
     */
    private boolean wifiWasEnabled;
    
    /**
     * saved state before the screen was turned off.
     */
    private boolean mobileDataWasOn;
    
    /**
     * the service owning this receiver.
     */
    final BatteryChangeService service;

    /**
     * receiver for screen state intent.
     * @param service1 the service.
     */
    ScreenStateReceiver(final BatteryChangeService service1) {
        this.service = service1;
    }
    
    /**
     * Acts only while the custom or timer save screen is on top. Screen off records the current
     * state and turns it off; screen on restores it only if it was on.
     */
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        Log.e("screen_state", action + ".................is current screen state");
        if (service.isTopActivityCustomSave() || service.isTopActivityTimerSave()) {
            if (AppPrefs.isWifiEnabled(context) 
                    	&& AppPrefs.getWifiMode(service.getApplicationContext()) == IntFlags.TRUE_VALUE) {
                //turn wifi off while the screen is off and restore it on screen on.
                final WifiManager wifiManager = (WifiManager) service
                        .getSystemService(Context.WIFI_SERVICE);
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // The state is read before switching off, so screen on re-enables wifi only if
                    // it was enabled. A new receiver instance starts with false.
                    wifiWasEnabled = wifiManager.isWifiEnabled();
                    CustomSaveOperate.setWifiEnabledIfNeeded(wifiManager, false);
                } else if (Intent.ACTION_SCREEN_ON.equals(action) && wifiWasEnabled) {
                    CustomSaveOperate.setWifiEnabledIfNeeded(wifiManager, wifiWasEnabled);
                }
            }
           
            if (AppPrefs.isMonetEnabled(context) && AppPrefs.getMonetMode(service.getApplicationContext()) == IntFlags.TRUE_VALUE) {
                //turn the saved state off while the screen is off and restore it on screen on.
                if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                    // Same pattern as wifi: the saved state is recorded first, then cleared, then
                    // restored on screen on only if it was set.
                    mobileDataWasOn = MobileDataChecker.isMobileDataOn(service.getApplicationContext());
                    MobileDataChecker.setMobileDataOn(service.getApplicationContext(), false);
                } else if (Intent.ACTION_SCREEN_ON.equals(action) && mobileDataWasOn) {
                    MobileDataChecker.setMobileDataOn(service.getApplicationContext(), mobileDataWasOn);
                }
            }
        }
    }
}
