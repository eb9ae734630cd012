package com.priremex.batterysave.international.customview;

/**
 * LayoutListener
 * 
 * 
 */
public interface LayoutListener {
}
