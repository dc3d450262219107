package com.welvilia.adapter;

import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches one comment row's views; created when the row is inflated and stored as its tag.
 */
class Adapter_ListView_Comment$HolderView {
	TextView phone;
	TextView content;
	TextView time;
	RatingBar ratingBar;
	final Adapter_ListView_Comment adapter;

	Adapter_ListView_Comment$HolderView(Adapter_ListView_Comment adapter) {
		this.adapter = adapter;
	}
}
