package com.welvilia.adapter;

import android.widget.TextView;

/**
 * Caches one coupon row's views, stored in the row's tag for reuse.
 */
class Adapter_listView_couponuse$ViewHolder
{
	TextView priceView;//价格
	TextView endDateView; //截止日期
	TextView commodityTypeView;
	TextView limitView;
	final Adapter_listView_couponuse adapter;

	Adapter_listView_couponuse$ViewHolder(Adapter_listView_couponuse adapter)
	{
		super();
		this.adapter = adapter;
	}
}
