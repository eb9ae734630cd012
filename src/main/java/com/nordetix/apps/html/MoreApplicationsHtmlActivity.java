/*
 * Screen that shows the downloaded page inside a configured WebView. onCreate uses the URL and
 * length saved in preferences when both are present; otherwise it shows a spinner and runs
 * HtmlFetchTask, which saves the answer and calls loadHtml. loadHtml passes the info to HtmlCache,
 * whose callbacks either load the cached file with a JavaScript bridge attached, or refetch once
 * and then give up with a toast. onDestroy cancels the fetch, detaches from the cache and releases
 * the bridge and view.
 */
package com.nordetix.apps.html;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.nordetix.apps.MoreAppsManager;
import com.nordetix.apps.R;
import com.nordetix.apps.bean.HtmlInfo;

public class MoreApplicationsHtmlActivity extends Activity implements LoadListener {
    private HtmlFetchTask fetchTask;
    private WebView webView;
    private ProgressDialog loadingDialog;
    private MoreAppJsInterface jsInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_nordetix_sdk_more_apps_html);
        webView = (WebView) this.findViewById(R.id.wb_moreapp);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setSaveFormData(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setHapticFeedbackEnabled(false);

        SharedPreferences sp = getApplicationContext().getSharedPreferences("more_apps", Context.MODE_PRIVATE);
        String fetchedHtml = sp.getString("html", null);
        long htmlLength = sp.getLong("html_file_length", 0);
        HtmlInfo htmlUrl = null;
        // A missing URL, or a stored length of 0 (the default when the key is absent), counts as
        // nothing saved.
        if (!TextUtils.isEmpty(fetchedHtml) && htmlLength != 0) {
            htmlUrl = new HtmlInfo(fetchedHtml, htmlLength);
        }
        if (htmlUrl == null) {
            showLoadingDialog();
            startFetch();
        } else {
            loadHtml(htmlUrl);
        }
    }

    /**
     * Counts failed cache loads: with the check below, the first failure refetches (count 1) and
     * the second gives up (count 2).
     */
    private int retryCount = 0;

    private void startFetch() {
        fetchTask = new HtmlFetchTask(this);
        fetchTask.execute();
    }

    @Override
    public final void onLoaded(String url) {
        hideLoadingDialog();
        MoreAppsManager.onHtmlShown(getApplicationContext());
        // The client, the bridge and the page are set up only once the file is on disk, and the
        // page is loaded from its local path with a ver query appended.
        webView.setWebViewClient(new ActivityWebViewClient(this));
        jsInterface = new MoreAppJsInterface(this, webView);
        webView.addJavascriptInterface(jsInterface, "more_js_inf");
        webView.loadUrl("file://" + url + "?ver=2.1");
    }

    @Override
    public final void onFailed() {
        retryCount++;
        // The refetch goes back to the server, so a changed URL or length overwrites the saved
        // values before loading is tried again.
        if (retryCount < 2) {
            startFetch();
        } else {
            hideLoadingDialog();
            Toast.makeText(getApplicationContext(), R.string.rc_apps_more_app_load_fail, Toast.LENGTH_SHORT)
                 .show();
        }
    }

    void loadHtml(HtmlInfo htmlUrl) {
        showLoadingDialog();
        HtmlCache.getInstance()
                 .load(htmlUrl, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            hideLoadingDialog();
            // Only a running fetch is cancelled, and cancel(true) makes AsyncTask skip
            // onPostExecute, so the fetch cannot call back into this destroyed activity.
            if (fetchTask != null && fetchTask.getStatus() == AsyncTask.Status.RUNNING) {
                fetchTask.cancel(true);
            }
            webView.stopLoading();
            // Clearing the listener stops CacheHandler from calling back into this activity, but a
            // download already in progress keeps running.
            HtmlCache.getInstance()
                     .clearListener();
            if (jsInterface != null) {
                jsInterface.release();
            }
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showLoadingDialog() {
        // The dialog is created once and reused, and the custom layout is set after show so it
        // replaces the content ProgressDialog builds when first shown.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
            loadingDialog.setContentView(R.layout.com_nordetix_sdk_loading_dialog);
        }
    }

    final void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


}
