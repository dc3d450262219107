package com.welvilia.adapter;

import android.widget.TextView;

/**
 * Caches one reply row's views; created per inflated row and kept as its tag.
 */
public class Adapter_ListView_Replay$HolderView {
	TextView engineerId;
	TextView time;
	TextView content;
	final Adapter_ListView_Replay adapter;

	public Adapter_ListView_Replay$HolderView(Adapter_ListView_Replay adapter) {
		this.adapter = adapter;
	}

}
