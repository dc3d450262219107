package com.welvilia.adapter;

import android.widget.TextView;

/**
 * Holds one service row's views; attached as the row's tag, its fields refilled on each bind.
 */
public class Adapter_ListView_More_Services$ViewHolder {
	TextView name;
	TextView price;
	TextView oldPrice;
	TextView saleNum;
	final Adapter_ListView_More_Services adapter;

	public Adapter_ListView_More_Services$ViewHolder(Adapter_ListView_More_Services adapter) {
		this.adapter = adapter;
	}
}
