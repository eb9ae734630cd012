/*
 * WebView that suppresses its own touch handling around double taps. A GestureDetector feeds
 * DoubleTapListener, which marks the double tap and its time. While that mark is younger than the
 * system double-tap timeout, onTouchEvent consumes events without passing them to WebView; once
 * the mark is older, it is cleared and normal handling resumes.
 */
package com.nordetix.apps.html;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public class MoreAppWebView extends WebView {
    private GestureDetector gestureDetector;
    AtomicBoolean doubleTapActive = new AtomicBoolean(false);
    AtomicLong lastDoubleTapTime = new AtomicLong(0);

    public MoreAppWebView(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }

    public MoreAppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }

    public MoreAppWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = new GestureDetector(context, new DoubleTapListener(this));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Extracts the pointer index from the action bits; a single-finger event gives 0, and
        // ACTION_POINTER_DOWN for a second finger gives 1.
        int action = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        // Events of any pointer other than the first one are consumed without handling.
        if (event.getPointerId(action) != 0) {
            return true;
        }

        gestureDetector.onTouchEvent(event);
        if (doubleTapActive.get()) {
            // For example, with a 300 ms timeout, a touch 200 ms after the double tap is
            // swallowed, while one 400 ms after clears the flag and reaches WebView.
            if (System.currentTimeMillis() - lastDoubleTapTime.get() <= ViewConfiguration.getDoubleTapTimeout()) {
                return true;
            } else {
                doubleTapActive.set(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
