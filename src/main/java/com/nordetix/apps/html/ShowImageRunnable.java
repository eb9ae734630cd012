/*
 * Runs on the UI thread to hand one loaded image to the page by calling its showImage function
 * with the image's URL and its local path.
 */
package com.nordetix.apps.html;

final class ShowImageRunnable implements Runnable {
    final MoreAppJsInterface owner;
    private final String key;
    private final String path;

    ShowImageRunnable(MoreAppJsInterface jsInterface, String key, String path) {
        this.owner = jsInterface;
        this.key = key;
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            // Does nothing when the key is null or the view has been released.
            if ((key != null) && (owner.webView != null)) {
                String imageUrl = owner.imageUrls.get(key);
                try {
                    owner.webView.loadUrl("javascript:showImage('" + imageUrl + "','" + path + "')");
                } catch (Exception e) {
                    e.printStackTrace();
                    // If the first call throws, the page is called again with the key in place of
                    // the path.
                    owner.webView.loadUrl("javascript:showImage('" + imageUrl + "','" + key + "')");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
