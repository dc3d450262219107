/*
 * Contract for putting a decoded bitmap onto a view, either directly or guided by a
 * BitmapDisplayConfig.
 */
package com.welvilia.bitmap.display;

import android.graphics.Bitmap;
import android.view.View;

import com.welvilia.bitmap.core.BitmapDisplayConfig;

public interface Displayer {
	public void display(View imageView,Bitmap bitmap);
	public void displayWithConfig(View imageView,Bitmap bitmap,BitmapDisplayConfig config);
}
