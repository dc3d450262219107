package com.welvilia.adapter;

import android.widget.TextView;

/**
 * Row views for one coupon. shopNameView stays null when the holder was built with the type 6
 * layout.
 */
class Adapter_ListView_coupen$ViewHolder
{
	TextView priceView;//价格
	TextView endDateView; //截止日期
	TextView commodityTypeView;
	TextView shopNameView;
	TextView limitView;
	final Adapter_ListView_coupen adapter;

	Adapter_ListView_coupen$ViewHolder(Adapter_ListView_coupen adapter)
	{
		super();
		this.adapter = adapter;
	}
}
