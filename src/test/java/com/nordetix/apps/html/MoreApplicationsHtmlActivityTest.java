/*
 * Runs MoreApplicationsHtmlActivity under Robolectric in two cases. With no "html" address stored,
 * it waits for the load-failure toast. With an address stored under "more_apps", it serves the
 * page from a local HTTP server and waits until the WebView loads a file address. It then checks
 * that downloaded file byte for byte against what the server sent.
 */
package com.nordetix.apps.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;

import com.nordetix.apps.R;
import com.priremex.batterysave.international.TestApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The more-apps screen: with no page address it asks the promotion server, which has nothing;
 * with one it downloads the page and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreApplicationsHtmlActivityTest {

	@Test
	public void withNoPageTheServerHasNothingAndTheScreenSaysSo() throws Exception {
		MoreApplicationsHtmlActivity activity = Robolectric.buildActivity(MoreApplicationsHtmlActivity.class).setup().get();
		// The toast appears some time after setup, so the test waits for it with TestApp.await
		// before reading its text.
		TestApp.await(() -> ShadowToast.getLatestToast() != null);
		assertEquals(activity.getString(R.string.rc_apps_more_app_load_fail), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCachedPageIsDownloadedAndShown() throws Exception {
		byte[] page = "<html><body>More apps</body></html>".getBytes(StandardCharsets.UTF_8);
		// Port 0 lets the system pick a free port, which is read back below to build the page
		// address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/more.html", exchange -> {
			exchange.sendResponseHeaders(200, page.length);
			exchange.getResponseBody().write(page);
			exchange.close();
		});
		server.start();
		try {
			// The page is cached on the SD card, which the device has mounted.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/more.html";
			RuntimeEnvironment.getApplication().getSharedPreferences("more_apps", 0).edit().putString("html", url)
					.putLong("html_file_length", page.length).commit();
			MoreApplicationsHtmlActivity activity = Robolectric.buildActivity(MoreApplicationsHtmlActivity.class).setup().get();
			WebView webView = (WebView) activity.findViewById(R.id.wb_moreapp);
			TestApp.await(() -> shadowOf(webView).getLastLoadedUrl() != null);
			String loaded = shadowOf(webView).getLastLoadedUrl();
			// The loaded address is the cached local file with "?ver=2.1" appended; stripping both
			// ends gives the file path read next.
			assertTrue(loaded, loaded.startsWith("file://") && loaded.endsWith("?ver=2.1"));
			File file = new File(loaded.substring("file://".length(), loaded.length() - "?ver=2.1".length()));
			assertTrue(java.util.Arrays.equals(page, Files.readAllBytes(file.toPath())));
		} finally {
			// Stops the server at once, even when an assertion has failed.
			server.stop(0);
		}
	}
}
