/*
 * Reacts to power and battery broadcasts and to the app's own actions by updating shared state on
 * the owning service: the chargeStatusSent flag mirrored in the charge_status preference, the
 * notification, and the issaving and auto-save settings. A battery change computes a clamped
 * percentage that picks the notification icon. It opens the charging screen once until disconnect
 * or discharging resets the flag, and turns auto-save on at or below auto_save_value or off above
 * it. The custom actions toggle saving, refresh views, and show or remove the notification. Every
 * notification update is gated by the sv preference, default true.
 */
package com.priremex.batterysave.international;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.widget.Toast;

/**
 * receiver for battery event and status change.
 */
final class BatteryEventReceiver extends BroadcastReceiver {
    
    /**
     * the service owning this receiver.
     */
    final BatteryChangeService service;
    
    /**
     * receiver constructor.
     * @param service1 the service.
     */
    BatteryEventReceiver(final BatteryChangeService service1) {
        this.service = service1;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        final String action = intent.getAction();
        if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
            // Unplugging clears the once-per-charge flag in memory and in preferences, so the next
            // charging period may open the charging screen again.
            service.chargeStatusSent = false;
            service.preferences.edit().putBoolean(
            		"charge_status", false).commit();
            service.forceNotificationChange(
                    intent.getIntExtra(BatteryManager.EXTRA_STATUS,
                    		BatteryManager.BATTERY_STATUS_UNKNOWN));
            if (service.notification != null) {
                if (service.preferences.getBoolean(
                		"sv", true)) {
                    service.notification.update();
                }
            }
        } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
            // Connecting shows a toast and, unless nc_auto_start is false, opens
            // NightClockActivity; NEW_TASK lets an activity start from a context that is not an
            // activity.
            Toast.makeText(context, 
            		R.string.battery_charging, Toast.LENGTH_LONG).show();
            if (service.preferences.getBoolean("nc_auto_start", true)) {
                context.startActivity(new Intent(context, NightClockActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
            // A discharging status resets the charge flag the same way an unplug does.
            if (intent.getIntExtra(BatteryManager.EXTRA_STATUS,
            		BatteryManager.BATTERY_STATUS_UNKNOWN) 
            		== BatteryManager.BATTERY_STATUS_DISCHARGING) {
                service.chargeStatusSent = false;
                service.preferences.edit().putBoolean(
                		"charge_status", false).commit();
            }
            // The percentage is level * 100 / scale with integer division, e.g. 57 of 100 gives 57
            // and 3 of 5 gives 60. It is clamped to 0–100 before it is used as an index into
            // IconResources.iconResIds.
            int level = intent.getIntExtra(
                    BatteryManager.EXTRA_LEVEL, 0) * 100
                    / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            level = level > 100 ? 100 : level;
            level = level < 0 ? 0 : level;
            if (BatteryChangeService.isIconUpdateRequired(level)) {
                service.refreshViews();
                if (service.notification != null) {
                    service.notification.setIcon(
                    		IconResources.iconResIds[level]);
                }
            }
            // Reloads the flag from preferences, so the check below uses the stored value that the
            // disconnect and discharging paths reset.
            service.chargeStatusSent = 
            	service.preferences.getBoolean("charge_status", false);
            // The charging screen opens only when no activity of this package is on top, it has
            // not opened yet in this charging period, and the status is charging. pop_charge is
            // read from the default shared preferences of context, not from service.preferences.
            if (!BatteryChangeService.getTopActivityName(context).contains(
            		"com.priremex.batterysave.international") 
            		&& !service.chargeStatusSent && intent.getIntExtra(
                    BatteryManager.EXTRA_STATUS,
                    BatteryManager.BATTERY_STATUS_UNKNOWN) 
                    == BatteryManager.BATTERY_STATUS_CHARGING) {
                if (PreferenceManager.getDefaultSharedPreferences(
                		context).getBoolean(
                	"pop_charge", false)) {
                    context.startActivity(new Intent(context,
                            BatterySaveActivityRebuild.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                // The flag is set even when pop_charge is false, so this check passes once per
                // charging period either way.
                service.preferences.edit().putBoolean(
                		"charge_status", true).commit();
                service.chargeStatusSent = true;
            }
            service.forceNotificationChange(intent.getIntExtra(
                    BatteryManager.EXTRA_STATUS, 
                    BatteryManager.BATTERY_STATUS_UNKNOWN));
            // Above the threshold (default 20) auto-save is switched off; at or below it, e.g.
            // level 20 with the default, the else branch may switch it on.
            if (level > service.preferences.getInt(
            		"auto_save_value", 20)) {
                if (AppPrefs.isAutoSaveEnabled(
                		service.getApplicationContext())) {
                    AppPrefs.setAutoSaveEnabled(context, false);
                }
            } else {
                final boolean open = service.preferences.getBoolean(
                		"as", false);
                // Auto-save starts only if the as preference allows it, it is not already on, and
                // the application is not exiting. issaving is committed before DoSaveService
                // starts with ACTION_SYNC, and the sound plays only when a ringtone is available.
                if (open && !AppPrefs.isAutoSaveEnabled(context)
                        && ((BatterySaveApplication) service.getApplication()
                        ).exiting == false) {
                    AppPrefs.setAutoSaveEnabled(
                    		service.getApplicationContext(), true);
                    final SharedPreferences.Editor editor = service.preferences.edit();
                    editor.putBoolean("issaving", true);
                    editor.commit();
                    final Ringtone rt = RingtoneManager.getRingtone(context,
                            RingtoneManager.getDefaultUri(
                            RingtoneManager.TYPE_NOTIFICATION));
                    if (rt != null) {
                        rt.play();
                    }
                    context.startService(new Intent(Intent.ACTION_SYNC,
                            null, context, 
                            BatteryChangeService.DoSaveService.class));
                    if (service.notification != null) {
                        service.notification.setTitle(service.getResources(
                        ).getString(R.string.text_auto_saving));
                    }
                    service.refreshViews();
                }
            }
            // This update runs on every battery change, after the icon, title and status above
            // have been set.
            if (service.notification != null) { 
                if (service.preferences.getBoolean("sv", true)
                    ) {
                    service.notification.update();
                }
            }
        } else if ("com.priremex.international.startsave".equals(action)) {
            //broadcast for switch saving
            final SharedPreferences.Editor editor = service.preferences.edit();
            // Toggles issaving and commits before the service starts, so the toast and title below
            // read the new value.
            editor.putBoolean("issaving",
            		!service.preferences.getBoolean(
            		"issaving", false));
            editor.commit();
            context.startService(new Intent(Intent.ACTION_SYNC,
                    null, context, BatteryChangeService.DoSaveService.class));
            Toast.makeText(context, service.preferences.getBoolean(
            		"issaving", false) 
            		? service.getResources().getString(
            				R.string.text_already_saving) 
            		: service.getResources().getString(
            				R.string.text_already_normal)
                    , Toast.LENGTH_LONG).show();
            service.refreshViews();
            if (service.notification != null) {
            	service.notification.setTitle(service.preferences.getBoolean(
                		"issaving", false) ? 
                		service.getResources().getString(
                				R.string.text_already_saving) 
                    : service.getResources().getString(
                    		R.string.text_already_normal));
                if (service.preferences.getBoolean(
                		"sv", true)) {
                    service.notification.update(); }
            }
        } else if ("com.priremex.international.updateview".equals(action)) {
            service.refreshViews();
            if (service.notification != null) {
                service.notification.setTitle(service.preferences.getBoolean(
                		"issaving", false) ?
                		service.getResources().getString(
                				R.string.text_already_saving) 
                    : service.getResources().getString(
                    		R.string.text_already_normal));
                if (service.preferences.getBoolean("sv", true)) {
                    service.notification.update();
                }
            }
        } else if ("com.priremex.international.shownotification".equals(action)) {
            if (service.preferences.getBoolean("sv", true)) {
                if (service.notification == null) {
                    // The notification is created only when missing, with a title chosen by
                    // issaving and the icon for the static batteryLevel; forceNotificationChange
                    // then applies the last known status before the first update.
                    service.notification = new ServiceNotification(service,
                            service.preferences.getBoolean(
                            		"issaving", false)
                            ? service.getResources().getString(
                            		R.string.text_already_saving)
                            : service.getResources().getString(
                            		R.string.text_already_normal), "", 
                            		IconResources.iconResIds[
                                      BatteryChangeService.batteryLevel]);
                }
                service.forceNotificationChange(service.lastStatus);
                service.notification.update();
            }
        } else if ("com.priremex.international.cancelnotification".equals(action)) {
            if (service.notification != null) {
                service.notification.stop();
            }
            // stopForeground(true) also removes the foreground notification, after the
            // notification itself has been stopped.
            service.stopForeground(true);
        }
    }
}
