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
            if ((key != null) && (owner.webView != null)) {
                String key = owner.imageUrls.get(this.key);
                try {
                    owner.webView.loadUrl(new StringBuilder()
                    .append("javascript:showImage('")
                    .append(key)
                    .append("','")
                    .append(path)
                    .append("')")
                    .toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    owner.webView.loadUrl(new StringBuilder()
                    .append("javascript:showImage('")
                    .append(key)
                    .append("','")
                    .append(this.key)
                    .append("')")
                    .toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
