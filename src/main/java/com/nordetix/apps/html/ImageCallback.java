/*
 * Callback that receives an image's key and its local file path after ImageHandler delivers a
 * result.
 */
package com.nordetix.apps.html;

public interface ImageCallback {
	public void onImageLoaded(String key, String imagePath);
}
