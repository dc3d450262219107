package com.welvilia.adapter;

import android.widget.TextView;

/**
 * Caches one answer row's views; created per inflated row and kept as its tag.
 */
public class Adapter_ListView_MyAsk$HolderView {
	TextView time;
	TextView content;
	final Adapter_ListView_MyAsk adapter;

	public Adapter_ListView_MyAsk$HolderView(Adapter_ListView_MyAsk adapter) {
		this.adapter = adapter;
	}
}
