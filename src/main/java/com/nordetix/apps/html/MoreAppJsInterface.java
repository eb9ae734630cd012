/*
 * Object exposed to the page's JavaScript that also implements ImageCallback. When an image result
 * arrives, it posts a ShowImageRunnable to the activity's UI thread, which calls the page's
 * showImage with the URL stored for that key. The constructor reads an optional meta-data string
 * from the application manifest. release unregisters it from ImageLoader and drops the activity
 * and view, and after that image callbacks do nothing.
 */
package com.nordetix.apps.html;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * js回调
 */

public final class MoreAppJsInterface implements ImageCallback {
    private PackageManager packageManager;
    WebView webView;
    private String gaParams;
    private Activity activity;
    /**
     * ShowImageRunnable looks keys up here to get the URL it passes to the page.
     */
    Map<String, String> imageUrls;

    public MoreAppJsInterface(Activity activity, WebView webView) {
        imageUrls = new HashMap<String, String>();
        this.activity = activity;
        packageManager = activity.getPackageManager();
        this.webView = webView;
        try {
            ApplicationInfo appInfo = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo.metaData != null && appInfo.metaData.containsKey("ga_googleplay_params")) {
                gaParams = appInfo.metaData.getString("ga_googleplay_params");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public final void release() {
        ImageLoader.getInstance().unregisterListener(this);
        activity = null;
        webView = null;
    }


    @Override
    public final void onImageLoaded(String key, String imagePath) {
        Log.e("jsinterface", "java call js");
        try {
            if (activity != null)
                activity.runOnUiThread(new ShowImageRunnable(this, key, imagePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
