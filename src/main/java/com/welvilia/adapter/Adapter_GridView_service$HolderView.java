package com.welvilia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one grid cell's views; created per inflated row and kept as its tag.
 */
public class Adapter_GridView_service$HolderView {
	TextView title;
	ImageView image;
	final Adapter_GridView_service adapter;

	public Adapter_GridView_service$HolderView(Adapter_GridView_service adapter) {
		this.adapter = adapter;
	}
}
