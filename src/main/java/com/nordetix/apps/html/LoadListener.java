/*
 * Receives the outcome of HtmlCache.load: either the cached page's file path or a failure.
 */
package com.nordetix.apps.html;

public interface LoadListener {
	public void onLoaded(String htmlPath); 
	
	public void onFailed();
}
