/*
 * Runnable that fetches one page file over HTTP and stores it in a hidden directory on external
 * storage, naming the file with RCAppUtils.Md5 of the URL. run reuses an existing file whose
 * length matches the expected length. Otherwise it reads the response into memory, writes the file
 * and keeps it only if the length matches. Unless cancelled, it posts a success message with the
 * path, or a failure message, to the cache's handler and then clears the cache's loading flag.
 */
package com.nordetix.apps.html;

import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;

import com.nordetix.moreapp.util.RCAppUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class HtmlDownloader implements Runnable {
	final HtmlCache cache;
	
    public HtmlDownloader(HtmlCache cache, String url, long fileLength) {
    	this.cache = cache;
        cancelled = false;
        this.url = url;
        expectedLength = fileLength;
        // With a null or empty URL, no path is built and filePath stays null.
        if (!TextUtils.isEmpty(url)) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getPath())
                    .append(File.separator)
                    .append(".sampleco")
                    .append(File.separator)
                    .append(".htmls")
                    .append(File.separator)
                    .append(RCAppUtils.Md5(url));
            filePath = sb.toString();
        }
    }

    public final String getUrl() {
        return url;
    }

    public final void cancel() {
        cancelled = true;
    }

    static final int MSG_DOWNLAOD_SUCCESS = 1000;
    static final int MSG_DOWNLAOD_FAIL = 1001;
    private String url;
    private long expectedLength;
    private String filePath;
    private boolean cancelled;

    @Override
    public final void run() {
        boolean downloadSuccess = false;
        File file = new File(filePath);
        // correct file already cached
        if (file.exists() && file.length() == expectedLength) {
            downloadSuccess = true;
        } else {
            // Downloading needs a non-empty URL and mounted external storage; without them the
            // result stays a failure.
            boolean sdcardAvailable = !TextUtils.isEmpty(url) && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            if (sdcardAvailable && cache.ensureDirectory(filePath)) {
                downloadSuccess = download(url);
                if (downloadSuccess) {
                    // A completed download still counts as a failure unless the file length equals
                    // the expected length; for example, 2048 bytes written against 2048 expected
                    // passes, and 2000 does not.
                    downloadSuccess = file.length() == expectedLength;
                }
                // A file with the wrong length is removed so it is not left on disk.
                if (!downloadSuccess && file.exists()) {
                    file.delete();
                }
            }
        }

        // A cancelled downloader posts nothing and leaves the loading flag alone, because
        // HtmlCache cancels one only when it is starting a replacement.
        if (!cancelled) {
            Message message = cache.handler.obtainMessage();
            if (downloadSuccess) {
                message.what = MSG_DOWNLAOD_SUCCESS;
                message.obj = filePath;
            } else {
                message.what = MSG_DOWNLAOD_FAIL;
            }
            cache.handler.sendMessage(message);
            cache.setLoading(false);
        }
    }

    private boolean download(String url) {
        try {
            URL httpURL = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) httpURL
                    .openConnection();
            connection.setConnectTimeout(10000);
            byte[] bytes;
            try {
                InputStream stream = connection.getInputStream();
                bytes = readStream(stream);
            } finally {
                connection.disconnect();
            }
            // If the download was cancelled during the read, the bytes read so far are discarded
            // and the method returns false.
            if (!cancelled) {
                if (cache.ensureDirectory(filePath)) {
                    FileOutputStream writer = new FileOutputStream(
                            new File(filePath));
                    try {
                        writer.write(bytes);
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                } else {
                    // Thrown so the catch below runs and the method returns false.
                    throw new IOException();
                }
                return new File(filePath).exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private byte[] readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int count = 0;
        // cancelled is checked before each 1024-byte read, so a cancel stops the download at the
        // next chunk and returns only what was read so far.
        while (!cancelled && (count = stream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, count);
        }
        outputStream.flush();
        byte[] data = outputStream.toByteArray();
        stream.close();
        outputStream.close();
        return data;
    }
}
