/*
 * Keeps one ongoing status-bar notification showing a save-mode label, a time string and a battery
 * icon. Each setter raises a shared dirty flag only when its new value differs, and showNoti
 * rebuilds the views and posts under a fixed id only while that flag is set. The flag starts true,
 * so the constructor's call to showNoti posts at once. cancelNoti removes the notification and
 * raises the flag, so the next showNoti posts it again.
 */
package com.priremex.batterysave.international;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class NotiManager {
	private static final int NOTI_ID = 1;
	private Notification notification;
	private PendingIntent pt;
	private Context context;
	private NotificationManager nm;
	private String saveModel = "";
	private String time = "";
	private int iconId;
	/**
	 * While true, the next showNoti call rebuilds and posts; while false, showNoti does nothing.
	 */
	private boolean isNotiChanged = true;

	public NotiManager(Context context, String currentModel, String time,
                       int iconId) {
		this.context = context;
		saveModel = currentModel;
		this.time = time;
		this.iconId = iconId;
		nm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent mintent = new Intent(context, BatterySaveActivityModify.class);
		mintent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		pt = PendingIntent.getActivity(context, 0, mintent, 0);
		notification = new Notification(R.drawable.icon, context.getResources()
				.getText(R.string.app_name), System.currentTimeMillis());
		// FLAG_NO_CLEAR keeps the entry from being removed by clear-all; showNoti replaces this
		// contentIntent with one that opens BatterySaveActivityRebuild.
		notification.flags = Notification.FLAG_NO_CLEAR;
		notification.contentIntent = pt;
		showNoti();
	}

	public String getSaveModel() {
		return saveModel;
	}

	public void setSaveModel(String currentModel) {
		if (!saveModel.equals(currentModel)) {
			saveModel = currentModel;
			isNotiChanged = true;
		}
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		if (!this.time.equals(time)) {
			this.time = time;
			isNotiChanged = true;
		}
	}

	public int getIconId() {
		return iconId;
	}

	public void setIconId(int iconId) {
		if (this.iconId != iconId) {
			this.iconId = iconId;
			isNotiChanged = true;
		}
	}

	public void cancelNoti() {
		isNotiChanged = true;
		nm.cancel(NOTI_ID);
	}

	public void showNoti() {
		try {
			if (isNotiChanged) {
				// The flag is cleared before rebuilding, so if a later step throws, the exception
				// is only printed and showNoti keeps skipping until a setter or cancelNoti raises
				// the flag again.
				isNotiChanged = false;
				notification.contentView = new RemoteViews(context
						.getPackageName(), R.layout.noti_value);
				notification.contentView.setTextViewText(R.id.tv_save_model,
						saveModel);
				notification.contentView.setTextViewText(R.id.tv_time, time);
				notification.icon = iconId;
				notification.contentView.setImageViewResource(
						R.id.iv_batteryvalue_icon, iconId);
				Intent notiIntent = new Intent(context,
						BatterySaveActivityRebuild.class);
				notiIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PendingIntent contentIntent = PendingIntent.getActivity(
						context, 0, notiIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
				notification.contentIntent = contentIntent;
				nm.notify(NOTI_ID, notification);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
