package com.image.loader.core;

import android.content.Context;

import com.image.loader.cache.disk.impl.FileDiskCache;

/**
 * Stand-in for the image loader's settings: the context and the disk cache that the builder was
 * given.
 */
public final class ImageLoaderSettings {
	final Context context;
	final FileDiskCache diskCache;

	ImageLoaderSettings(Context context, FileDiskCache diskCache) {
		this.context = context;
		this.diskCache = diskCache;
	}
}
