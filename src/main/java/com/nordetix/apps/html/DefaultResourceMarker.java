/*
 * Empty implementation of ResourceMarker that ImageLoader uses as its default marker.
 */
package com.nordetix.apps.html;

public final class DefaultResourceMarker implements ResourceMarker {
}
