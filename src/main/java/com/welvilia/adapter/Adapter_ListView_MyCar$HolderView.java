package com.welvilia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one car row's views; created per inflated row and kept as its tag.
 */
public class Adapter_ListView_MyCar$HolderView {
	ImageView image;
	TextView carName;
	TextView kim;
	final Adapter_ListView_MyCar adapter;

	public Adapter_ListView_MyCar$HolderView(Adapter_ListView_MyCar adapter) {
		this.adapter = adapter;
	}
}
