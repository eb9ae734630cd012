/*
 * Declares an empty final class with no fields or methods.
 */
package com.priremex.batterysave.pages;

public final class EmptyPage {
}
