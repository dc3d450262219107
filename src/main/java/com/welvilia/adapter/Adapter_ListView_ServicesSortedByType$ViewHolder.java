package com.welvilia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one row's child views so each inflated row looks them up only once. It is stored as the
 * row's tag.
 */
public class Adapter_ListView_ServicesSortedByType$ViewHolder {

	public Adapter_ListView_ServicesSortedByType$ViewHolder(Adapter_ListView_ServicesSortedByType adapter)
	{
		super();
		this.adapter = adapter;
	}
	TextView shopNameView;//商铺名称
	TextView shopAddressView;//商铺地址
	TextView priceView;//商品价格
	TextView commodityNameView;//商品名称
	TextView oldPriceView;//商品原价
	TextView saleNumView;//销售数量
	ImageView shopImageView;//商铺图片
	Button distanceButton;//距离
	final Adapter_ListView_ServicesSortedByType adapter;


}
