/*
 * Process-wide singleton that starts background downloads of the page file and routes the results
 * back through its CacheHandler to a single LoadListener. load records the listener, then starts a
 * new HtmlDownloader thread; if a download is already running, it replaces that download only when
 * the requested URL differs. The loading flag is set once the thread is started, and it is cleared
 * by a downloader that finishes without being cancelled.
 */
package com.nordetix.apps.html;

import android.os.Handler;

import com.nordetix.apps.bean.HtmlInfo;

import java.io.File;

public final class HtmlCache {

    private static HtmlCache instance;
    private boolean loading = false;
    Handler handler;
    LoadListener listener;
    private HtmlDownloader downloader;

    private HtmlCache() {
        handler = new CacheHandler(this);
    }

    public final static synchronized HtmlCache getInstance() {
        if (instance == null) {
            instance = new HtmlCache();
        }
        return instance;
    }

    private synchronized boolean isLoading() {
        return loading;
    }

    synchronized void setLoading(boolean loading) {
        this.loading = loading;
    }

    synchronized boolean ensureDirectory(String filePath) {
        File directory = new File(filePath).getParentFile();
        return (directory.exists() && directory.isDirectory()) ? true
                : directory.mkdirs();
    }

    public final synchronized void load(HtmlInfo htmlInfo, LoadListener loadListener) {
        // The listener is replaced on every call, even when a running download for the same URL is
        // kept, so that download reports to the newest caller.
        this.listener = loadListener;
        String url = htmlInfo.getUrl();
        long fileLength = htmlInfo.getFileLength();
        if (isLoading()) {
            if (url != null && !url.equals(downloader.getUrl())) {
                downloader.cancel();
                startDownload(new HtmlDownloader(this, url, fileLength));
            }
        } else {
            startDownload(new HtmlDownloader(this, url, fileLength));
        }

    }

    public final synchronized void clearListener() {
        this.listener = null;
    }

    private void startDownload(HtmlDownloader downloader) {
        this.downloader = downloader;
        new Thread(downloader).start();
        setLoading(true);
    }
}
