/*
 * Keeps link navigation inside the activity's WebView: each URL the page requests is loaded into
 * the same view, and returning true tells the system the navigation is handled.
 */
package com.nordetix.apps.html;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ActivityWebViewClient extends WebViewClient {
    final MoreApplicationsHtmlActivity activity;

    ActivityWebViewClient(MoreApplicationsHtmlActivity moreApplicationsHtmlActivity) {
        activity = moreApplicationsHtmlActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
