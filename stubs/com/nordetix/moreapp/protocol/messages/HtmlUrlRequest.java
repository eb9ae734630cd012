/*
 * Each setter appends a name=value line, and toByteArray gives those lines as UTF-8 text.
 */
package com.nordetix.moreapp.protocol.messages;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the promotion protocol's request for the more-apps page: its fields as text.
 */
public final class HtmlUrlRequest {
	private final String text;

	private HtmlUrlRequest(String text) {
		this.text = text;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public byte[] toByteArray() {
		return text.getBytes(StandardCharsets.UTF_8);
	}

	public static final class Builder {
		private final StringBuilder fields = new StringBuilder();

		private Builder set(String name, Object value) {
			fields.append(name).append('=').append(value).append('\n');
			return this;
		}

		public Builder setAdId(int adId) {
			return set("adId", adId);
		}

		public Builder setLanguage(String language) {
			return set("language", language);
		}

		public Builder setPlatform(int platform) {
			return set("platform", platform);
		}

		public Builder setVersionCode(int versionCode) {
			return set("versionCode", versionCode);
		}

		public Builder setPageType(int pageType) {
			return set("pageType", pageType);
		}

		public HtmlUrlRequest build() {
			return new HtmlUrlRequest(fields.toString());
		}
	}
}
