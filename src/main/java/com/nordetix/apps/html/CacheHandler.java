/*
 * Delivers HtmlDownloader results to the HtmlCache's current listener on the thread whose looper
 * this handler was created on. A success message carries the cached file path, and a failure
 * message carries nothing.
 */
package com.nordetix.apps.html;

import android.os.Handler;
import android.os.Message;

final class CacheHandler extends Handler {
	final HtmlCache cache;

    CacheHandler(HtmlCache cache) {
    	this.cache = cache;
    }
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case HtmlDownloader.MSG_DOWNLAOD_SUCCESS:
                String filePath = (String) message.obj;
                // The listener is read when the message arrives, so a download that finishes after
                // clearListener reaches no one.
                if (cache.listener != null) {
                	cache.listener.onLoaded(filePath);
                }
                break;
            case HtmlDownloader.MSG_DOWNLAOD_FAIL:
                if (cache.listener != null) {
                	cache.listener.onFailed();
                }
                break;
            default:
                break;
        }
    }
}
