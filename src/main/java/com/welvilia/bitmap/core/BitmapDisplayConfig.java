package com.welvilia.bitmap.core;

/**
 * Display options passed to Displayer.displayWithConfig; none are used yet.
 */
public class BitmapDisplayConfig {
}
