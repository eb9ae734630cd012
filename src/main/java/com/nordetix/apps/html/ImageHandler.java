/*
 * Fans ImageLoader results out on this handler's thread: a message with what 1000 carries an
 * ImageResult, and each registered ImageCallback receives its key and path.
 */
package com.nordetix.apps.html;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

final class ImageHandler extends Handler {
	final ImageLoader loader;

    ImageHandler(ImageLoader imageLoader) {
    	loader = imageLoader;
    }

    @Override
    public final void handleMessage(Message message) {
        int messageId = message.what;
        switch (messageId) {
            case 1000: {
            	// The listener set is read when the message arrives, so callbacks removed through
            	// unregisterListener before then are not called.
            	if (loader.listeners.size() > 0) {
                ImageResult result = (ImageResult) message.obj;
                Iterator<ImageCallback> iterator = loader.listeners.iterator();
                while (iterator.hasNext()) {
                    ImageCallback callback = iterator.next();
                    callback.onImageLoaded(result.key, result.path);
                }
             }
          }
              break;
            case 1001:
                if (loader.listeners.size() > 0) {
                    ImageResult result = (ImageResult) message.obj;
                    Iterator<ImageCallback> iterator = loader.listeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next();
                        String key = result.key;
                    }
                }
                break;
            default:
                break;
        }
    }
}
