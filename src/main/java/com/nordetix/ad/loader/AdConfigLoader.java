/*
 * Fetches ad display limits on a background thread and returns one ShowRecord for the requested
 * AdType through a Handler. The constructor reads the locally saved record for that type. run()
 * reuses that record unless none exists or the process-wide fetch time is over a day old. In that
 * case it posts the app id, parses four comma-separated counts, saves a record for every placement
 * and picks the one matching adType. The caller starts the thread and may call cancel() at any
 * time; cancel() and the final send share the object's lock, so nothing is sent after
 * cancellation.
 */
package com.nordetix.ad.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.nordetix.ad.model.AdType;
import com.nordetix.ad.model.ShowRecord;
import com.nordetix.ad.exception.AdInitException;
import com.nordetix.moreapp.util.DoPost;
import com.nordetix.moreapp.util.RCAppUtils;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONObject;

public final class AdConfigLoader extends Thread {
    /**
     * Set to null by cancel() and only read inside the synchronized block of run().
     */
    private Handler handler;
    private AdType adType;
    private int appId;
    private boolean cancelled = false;
    /**
     * Record read from local storage at construction; null when nothing was saved or loading
     * failed, which forces a network fetch.
     */
    private ShowRecord cachedConfig;
    /**
     * Application context used by run() to save the fetched records from the worker thread.
     */
    private Context appContext;
    /**
     * Static, so every loader in the process shares it; it starts at 0, so the first run in a
     * process always fetches because the elapsed time exceeds a day.
     */
    private static long lastFetchTime;

    public AdConfigLoader(Context context, Handler handler, AdType adType)
            throws PackageManager.NameNotFoundException {
        super();
        this.adType = adType;
        this.appContext = context.getApplicationContext();
        this.handler = handler;
        // Reads storage on the constructing thread, before start() is called.
        this.cachedConfig = readCachedConfig(context, adType);
        this.appId = RCAppUtils.getRCAdId(context);
        // An app id of 0 aborts construction with AdInitException, so a request is never built
        // with id 0.
        if (appId == 0)
            throw new AdInitException();
    }

    /**
     * Each caught exception is printed and turned into null, which run() treats the same as an
     * empty cache.
     */
    private static ShowRecord readCachedConfig(Context context, AdType adType) {
        try {
            return adType.getState().loadState(context);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void run() {
        // The thread was built with no Runnable, so this call does nothing.
        super.run();
        ShowRecord state = this.cachedConfig;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms; with a saved record and a fetch less than a day
        // ago, the saved record is posted unchanged.
        if (state == null || System.currentTimeMillis() - lastFetchTime > 24 * 60 * 60 * 1000) {
            try {
                String response = requestConfig();
                if (!TextUtils.isEmpty(response)) {
                    JSONObject json = new JSONObject(response);

                    // A missing status yields -1, so only an explicit 0 counts as success.
                    int status = json.optInt("status", -1);
                    if (status == 0) {

                        String adConfigStr = json.getString("advertising");
                        // 格式: 自定义弹窗,插屏,FB原生首页,FB原生分享
                        String[] settings = adConfigStr.split(",");

                        // Example: "2,3,1,0" gives custom popup 2, interstitial 3, home 1 and
                        // share 0. A list with fewer than four items throws, and the catch below
                        // leaves state as the cached record.
                        int interstitialMaxTimes = Integer.parseInt(settings[1]);
                        int customPopupMaxTimes = Integer.parseInt(settings[0]);
                        int fbnaHomeMaxTimes = Integer.parseInt(settings[2]);
                        int fbnaShareMaxTimes = Integer.parseInt(settings[3]);

                        ShowRecord commonAd = new ShowRecord();
                        // A count of 0 or less turns the placement off but still stores the count.
                        commonAd.setWillShow(interstitialMaxTimes > 0);
                        commonAd.setMaxShowTimes(interstitialMaxTimes);
                        ShowRecord customAd = new ShowRecord();
                        customAd.setWillShow(customPopupMaxTimes > 0);
                        customAd.setMaxShowTimes(customPopupMaxTimes);
                        ShowRecord fbnaHomeAd = new ShowRecord();
                        fbnaHomeAd.setWillShow(fbnaHomeMaxTimes > 0);
                        fbnaHomeAd.setMaxShowTimes(fbnaHomeMaxTimes);
                        ShowRecord fbnaShareAd = new ShowRecord();
                        fbnaShareAd.setWillShow(fbnaShareMaxTimes > 0);
                        fbnaShareAd.setMaxShowTimes(fbnaShareMaxTimes);


                        // 保存一份到本地
                        if (appContext != null) {
                            // Every placement is saved, whichever adType was requested, so later
                            // loaders for other types find a fresh cached record.
                            AdType.CUSTOM_POPUP.getState().saveState(appContext, customAd);
                            AdType.INTERSTITIAL.getState().saveState(appContext, commonAd);
                            // Admob banner 有独立的状态管理
                            AdType.ADMOB_BANNER.getState().saveState(appContext, commonAd);
                            AdType.FACEBOOK_NATIVE_HOME.getState()
                                    .saveState(appContext, fbnaHomeAd);
                            AdType.FACEBOOK_NATIVE_SHARE.getState().saveState(appContext,
                                    fbnaShareAd);
                        }

                        // INTERSTITIAL and ADMOB_BANNER both receive the same commonAd instance,
                        // built from the second field.
                        if (adType == AdType.INTERSTITIAL) {
                            state = commonAd;
                        } else if (adType == AdType.CUSTOM_POPUP) {
                            state = customAd;
                        } else if (adType == AdType.FACEBOOK_NATIVE_HOME) {
                            state = fbnaHomeAd;
                        } else if (adType == AdType.FACEBOOK_NATIVE_SHARE) {
                            state = fbnaShareAd;
                        } else if (adType == AdType.ADMOB_BANNER) {
                            state = commonAd;
                        } else {
                            // An adType outside these five gets null and so the default record.
                            state = null;
                        }

                    } else {
                        // A non-zero status discards the cached record as well, leading to the
                        // default below.
                        state = null;
                    }
                }

            } catch (Exception e) {
                // Network, JSON and number-format errors all land here; state keeps whatever it
                // held, which is the cached record unless it was already replaced.
                e.printStackTrace();
            }

            // The default record is posted without touching lastFetchTime, so the next run tries
            // the network again.
            if (state == null) {
                state = ShowRecord.createDefault();
            } else {
                // Any non-null result, fetched or cached, restarts the one-day window.
                lastFetchTime = System.currentTimeMillis();
            }
        }

        // Holding the same lock as cancel() makes the check and the send one step, so handler
        // cannot become null between them.
        synchronized (this) {
            if (!isCancelled()) {
                Message msg = handler.obtainMessage();
                // obj carries the ShowRecord chosen above, which is never null at this point.
                msg.what = 1000;
                msg.obj = state;
                handler.sendMessage(msg);
            }
        }
    }

    private String requestConfig() {
        // Stays null when the post throws; run() treats null like an empty body.
        String result = null;
        try {
            JSONObject request = new JSONObject();
            // The request body is a JSON object with the single field app_id.
            request.put("app_id", appId);
            result = DoPost.doPost("https://adcontrol.example/AdlayoutBossWeb/platform/getAdvConrolNew.do", request.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * After this returns, run() sends nothing, though a fetch already under way still completes
     * and still saves its records.
     */
    public synchronized void cancel() {
        this.cancelled = true;
        handler = null;
    }

    private synchronized boolean isCancelled() {
        return this.cancelled;
    }
}
