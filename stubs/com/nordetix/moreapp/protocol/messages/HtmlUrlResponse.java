package com.nordetix.moreapp.protocol.messages;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the promotion protocol's reply: three lines, the status code, the page's address
 * and its length. An empty reply has status 0.
 */
public final class HtmlUrlResponse {
	private int statusCode;
	private String url;
	private String fileLength;

	public static HtmlUrlResponse parseFrom(byte[] data) {
		HtmlUrlResponse response = new HtmlUrlResponse();
		String[] lines = new String(data, StandardCharsets.UTF_8).split("\n");
		if (lines.length == 3) {
			response.statusCode = Integer.parseInt(lines[0].trim());
			response.url = lines[1].trim();
			response.fileLength = lines[2].trim();
		}
		return response;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public String getUrl() {
		return url;
	}

	public String getFileLength() {
		return fileLength;
	}
}
