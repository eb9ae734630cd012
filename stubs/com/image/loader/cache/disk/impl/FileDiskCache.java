package com.image.loader.cache.disk.impl;

import java.io.File;

/**
 * Stand-in for the image loader's disk cache: the folder that cached images go to.
 */
public class FileDiskCache {
	private final File directory;

	public FileDiskCache(File directory) {
		this.directory = directory;
	}
}
