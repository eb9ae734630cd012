package com.nordetix.moreapp.util;

/**
 * Stand-in for the promotion SDK's client of its promotion server. That server is not rebuilt,
 * so every request is answered with an empty reply: nothing is available.
 */
public final class SendProtocolBuffer {

	public static byte[] httpSend(String url, byte[] body) {
		return new byte[0];
	}
}
