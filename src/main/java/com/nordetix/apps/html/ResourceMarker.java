/*
 * Empty marker interface; ImageLoader holds one and defaults to DefaultResourceMarker.
 */
package com.nordetix.apps.html;

public interface ResourceMarker {
	 
}
