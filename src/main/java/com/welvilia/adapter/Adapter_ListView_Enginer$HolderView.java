package com.welvilia.adapter;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches one engineer row's views; created per inflated row and kept as its tag.
 */
public class Adapter_ListView_Enginer$HolderView {
	ImageView image;
	TextView name;
	TextView age;
	TextView skill;
	TextView distance;
	RatingBar rating;
	final Adapter_ListView_Enginer adapter;

	public Adapter_ListView_Enginer$HolderView(Adapter_ListView_Enginer adapter) {
		this.adapter = adapter;
	}
}
