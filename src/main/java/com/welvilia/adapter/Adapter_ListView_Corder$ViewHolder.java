package com.welvilia.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Caches one order row's views; stored as the row's tag when inflated.
 */
class Adapter_ListView_Corder$ViewHolder {
	TextView name;
	TextView price;
	CheckBox checkBox;
	final Adapter_ListView_Corder adapter;

	Adapter_ListView_Corder$ViewHolder(Adapter_ListView_Corder adapter) {
		this.adapter = adapter;
	}
}
