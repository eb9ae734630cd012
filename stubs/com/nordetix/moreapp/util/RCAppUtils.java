/*
 * Helpers that call the package manager, intents, locale and MD5; Md5 gives 32 zero-padded
 * lowercase hex digits.
 */
package com.nordetix.moreapp.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * Stand-in for the promotion SDK's helpers, written from what the app asks of them.
 */
public final class RCAppUtils {

	public static boolean isApplicationInstalled(Context context, String packageName) {
		try {
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void startApplication(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			context.startActivity(intent);
		}
	}

	public static void searchAppInGooglePlay(Context context, String packageName) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}

	public static AlertDialog.Builder getAlertDialogBuilder(Context context, int theme) {
		return new AlertDialog.Builder(context, theme);
	}

	public static AlertDialog.Builder getAlertDialogBuilder(Context context) {
		return new AlertDialog.Builder(context);
	}

	/** The promotion id that the app's manifest gives as meta-data "RCAdId", or 0. */
	public static int getRCAdId(Context context) throws PackageManager.NameNotFoundException {
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA);
		return info.metaData == null ? 0 : info.metaData.getInt("RCAdId");
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static int getApplicationVersionCode(Context context) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
	}

	public static String Md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
