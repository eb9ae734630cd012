package com.nordetix.ad.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner: an empty layout that shows no ad. c()/a()/b() are the
 * SDK's short names for resume/pause/destroy.
 */
public class SmartBannerLayout extends FrameLayout {

	public SmartBannerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}

	public void c() {
	}

	public void a() {
	}

	public void b() {
	}
}
