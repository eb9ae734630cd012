/*
 * Process-wide singleton holding the image-loading state: a five-thread pool, a relative cache
 * directory path, a default ResourceMarker, the set of ImageCallback listeners and an ImageHandler
 * that delivers results to them. Only unregistration is exposed here, and ImageHandler reads the
 * listener set directly.
 */
package com.nordetix.apps.html;

import android.os.Handler;

import java.io.File;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageLoader {
    private static ImageLoader instance;
    private ExecutorService executor;
    private String cacheDir;
    private ResourceMarker marker;
    Set<ImageCallback> listeners;
    private Handler handler;

    private ImageLoader() {
        listeners = new HashSet<ImageCallback>();
        executor = Executors.newFixedThreadPool(5);
        cacheDir = new StringBuilder().append(".sampleco")
                .append(File.separator)
                .append("images_cache").toString();
        marker = new DefaultResourceMarker();
        handler = new ImageHandler(this);
    }

    public final static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Removing a listener that is not in the set changes nothing.
     */
    public final void unregisterListener(ImageCallback listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
