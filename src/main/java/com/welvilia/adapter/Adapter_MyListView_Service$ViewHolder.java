package com.welvilia.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Holds one commodity row's views, stored in the row's tag for reuse.
 */
class Adapter_MyListView_Service$ViewHolder
{
	TextView nameView;

	TextView priceView;

	CheckBox checkBox;

	TextView oldPriceView;

	final Adapter_MyListView_Service adapter;

	Adapter_MyListView_Service$ViewHolder(Adapter_MyListView_Service adapter)
	{
		super();
		this.adapter = adapter;
	}
}
