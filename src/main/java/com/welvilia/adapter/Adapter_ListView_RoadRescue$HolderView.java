package com.welvilia.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * Caches one rescue row's views; distance is a Button, not a TextView.
 */
public class Adapter_ListView_RoadRescue$HolderView {
	TextView name;
	TextView address;
	Button distance;
	final Adapter_ListView_RoadRescue adapter;

	public Adapter_ListView_RoadRescue$HolderView(Adapter_ListView_RoadRescue adapter) {
		this.adapter = adapter;
	}

}
