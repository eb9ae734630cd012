package com.nordetix.apps.bean;

/**
 * The more-apps page: its address and the length of its file.
 */
public final class HtmlInfo {
    private final String url;
    private final long fileLength;

    public HtmlInfo(String url, long fileLength) {
        this.url = url;
        this.fileLength = fileLength;
    }

    public final String getUrl() {
        return url;
    }

    public final long getFileLength() {
        return fileLength;
    }
}
