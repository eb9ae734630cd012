package com.image.loader.core;

import android.content.Context;

import com.image.loader.cache.disk.impl.FileDiskCache;

/**
 * Stand-in for the image loader's settings builder.
 */
public final class ImageLoaderSettingsBuilder {
	private final Context context;
	private FileDiskCache diskCache;

	public ImageLoaderSettingsBuilder(Context context) {
		this.context = context.getApplicationContext();
	}

	public ImageLoaderSettingsBuilder setDiskCache(FileDiskCache diskCache) {
		this.diskCache = diskCache;
		return this;
	}

	public ImageLoaderSettings build() {
		return new ImageLoaderSettings(context, diskCache);
	}
}
