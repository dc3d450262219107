package com.welvilia.bitmap.display;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.welvilia.bitmap.core.BitmapDisplayConfig;

/**
 * Shows a bitmap as an ImageView's image, or as the background of any other view.
 */
public class SimpleDisplayer implements Displayer {

	@Override
	public void display(View imageView, Bitmap bitmap) {
		if (imageView instanceof ImageView) {
			((ImageView) imageView).setImageBitmap(bitmap);
		} else {
			imageView.setBackground(new BitmapDrawable(imageView.getResources(), bitmap));
		}
	}

	@Override
	public void displayWithConfig(View imageView, Bitmap bitmap, BitmapDisplayConfig config) {
		display(imageView, bitmap);
	}
}
