/*
 * Keeps a service's ongoing notification with id 1 and puts the service in the foreground. The
 * setters only store a value and set dirty when it differs. update then rebuilds the custom layout
 * with the current title, text and icon, posts it, and calls startForeground the first time. stop
 * cancels the notification, leaves the foreground and marks dirty, so the next update posts it
 * again.
 */
package com.priremex.batterysave.international;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public final class ServiceNotification {
	private Service service;
	private PendingIntent pendingIntent;
	private Notification notification;
	private NotificationManager manager;
	private String title = "";
	private String text = "";
	private int iconResId;
	private boolean dirty = true;
	private boolean foreground = false;

	public ServiceNotification(Service service, String title, String text, int iconResId) {
		this.service = service;
		this.title = title;
		this.text = text;
		this.iconResId = iconResId;
		manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent(service, BatterySaveActivityModify.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// This first content intent and the no-clear flag are both replaced by the first update
		// call, which the constructor makes itself.
		pendingIntent = PendingIntent.getActivity(service, 0, intent, 0);
		notification = new Notification(R.drawable.icon,
				service.getResources().getText(R.string.service_notification), System.currentTimeMillis());
		notification.flags = Notification.FLAG_NO_CLEAR;
		notification.contentIntent = pendingIntent;

		update();
	}

	public final void setTitle(String title) {
		if (!this.title.equals(title)) {
			this.title = title;
			dirty = true;
		}
	}

	public final void setText(String text) {
		// Unlike setTitle, a null current text is accepted here and always counts as a change.
		if (this.text == null || !this.text.equals(text)) {
			this.text = text;
			dirty = true;
		}
	}

	public final void setIcon(int iconResId) {
		if (this.iconResId != iconResId) {
			this.iconResId = iconResId;
			dirty = true;
		}
	}

	public final void stop() {
		dirty = true;
		manager.cancel(1);
		service.stopForeground(true);
		foreground = false;
	}

	public final void update() {
		// Any failure while building or posting is logged and swallowed; dirty is already false by
		// then, so nothing is retried until a setter or stop marks it again.
		try {
			if (dirty) {
				dirty = false;
				notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
				notification.contentView = new RemoteViews(service.getPackageName(), R.layout.service_noti);
				notification.contentView.setTextViewText(R.id.title, title);
				notification.contentView.setTextViewText(R.id.content, text);

				notification.icon = iconResId;
				notification.contentView.setImageViewResource(R.id.icon, iconResId);

				Intent intent = new Intent(service, BatterySaveActivityRebuild.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// FLAG_UPDATE_CURRENT keeps one pending intent for request code 0 and refreshes it
				// instead of creating another.
				PendingIntent contentIntent = PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				notification.contentIntent = contentIntent;
				if (!foreground) {
					service.startForeground(1, notification);
					foreground = true;
				}
				manager.notify(1, notification);
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

}
