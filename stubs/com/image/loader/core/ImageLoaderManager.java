package com.image.loader.core;

/**
 * Stand-in for the image loader: it keeps the settings it is started with; the app loads no
 * image through it.
 */
public final class ImageLoaderManager {
	private static ImageLoaderManager instance;
	private ImageLoaderSettings settings;

	public static synchronized ImageLoaderManager getInstance() {
		if (instance == null) {
			instance = new ImageLoaderManager();
		}
		return instance;
	}

	public synchronized void init(ImageLoaderSettings settings) {
		if (this.settings == null) {
			this.settings = settings;
		}
	}
}
