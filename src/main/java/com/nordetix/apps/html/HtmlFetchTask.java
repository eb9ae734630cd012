/*
 * Asks the server in the background which page file to show and how long it is, then hands the
 * answer to the activity on the UI thread. doInBackground sends a protocol-buffer request and
 * turns a response with status code 10000 into an HtmlInfo; any exception or any other status code
 * yields null. onPostExecute saves a non-null result to the more_apps preferences that onCreate
 * reads on later launches and then starts loading it. A null result instead hides the dialog and
 * shows a failure toast.
 */
package com.nordetix.apps.html;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.Toast;

import com.nordetix.apps.R;
import com.nordetix.apps.bean.HtmlInfo;
import com.nordetix.moreapp.protocol.messages.HtmlUrlRequest;
import com.nordetix.moreapp.protocol.messages.HtmlUrlResponse;
import com.nordetix.moreapp.util.RCAppUtils;
import com.nordetix.moreapp.util.SendProtocolBuffer;

final class HtmlFetchTask extends AsyncTask<Void, Void, HtmlInfo> {
    final MoreApplicationsHtmlActivity activity;

    HtmlFetchTask(MoreApplicationsHtmlActivity moreApplicationsHtmlActivity) {
        activity = moreApplicationsHtmlActivity;
    }

    @Override
    protected final HtmlInfo doInBackground(Void... params) {
        return fetchHtml();
    }

    private HtmlInfo fetchHtml() {
        HtmlInfo result = null;
        try {
            HtmlUrlRequest request = HtmlUrlRequest.newBuilder()
                    .setAdId(RCAppUtils.getRCAdId(activity.getApplicationContext()))
                    .setLanguage(RCAppUtils.getLanguage())
                    .setPlatform(1)
                    .setVersionCode(RCAppUtils.getApplicationVersionCode(activity.getApplicationContext()))
                    .setPageType(1)
                    .build();
            byte[] responseBytes = SendProtocolBuffer.httpSend("https://api.example/pbweb/moreapps/url.do", request.toByteArray());
            HtmlUrlResponse response = HtmlUrlResponse.parseFrom(responseBytes);
            if (response.getStatusCode() == 10000) {
                String url = response.getUrl();
                // The length arrives as a string, and a non-numeric value throws
                // NumberFormatException, which the catch turns into a null result.
                long fileLength = Long.parseLong(response.getFileLength());
                result = new HtmlInfo(url, fileLength);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected final void onPostExecute(HtmlInfo result) {
        super.onPostExecute(result);
        if (result != null) {
            SharedPreferences sp = activity.getApplicationContext().getSharedPreferences("more_apps", Context.MODE_PRIVATE);
            // Both keys are saved together, so the next onCreate finds a URL and a matching length
            // and skips the fetch.
            sp.edit()
                    .putString("html", result.getUrl())
                    .putLong("html_file_length", result.getFileLength())
                    .commit();
            activity.loadHtml(result);
        } else {
            activity.hideLoadingDialog();
            Toast.makeText(activity.getApplicationContext(), R.string.rc_apps_more_app_load_fail, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
