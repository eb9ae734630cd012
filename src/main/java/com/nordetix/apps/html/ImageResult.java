/*
 * Plain holder that pairs an image key with its local file path for ImageHandler messages.
 */
package com.nordetix.apps.html;

final class ImageResult {
	public String key;
    public String path;
}
