package com.welvilia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one order row, kept in the row's tag for reuse.
 */
public class Adapter_ListView_order$HolderView
{
	public Adapter_ListView_order$HolderView(Adapter_ListView_order adapter)
	{
		super();
		this.adapter = adapter;
	}
	TextView shopNameView;//商铺名称
	ImageView shopImageView;//商铺图片
	TextView orderPriceView;//订单总价
	TextView orderTimeView;//下单时间
	TextView orderNoView;//订单编号
	TextView commentStateView;//评论状态
	final Adapter_ListView_order adapter;


}
