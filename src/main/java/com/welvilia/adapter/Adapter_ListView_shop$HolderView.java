package com.welvilia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the child views of one shop row. It is stored in the row's tag so recycled rows skip the
 * lookups.
 */
public class Adapter_ListView_shop$HolderView
{
	public Adapter_ListView_shop$HolderView(Adapter_ListView_shop adapter)
	{
		super();
		this.adapter = adapter;
	}
	ImageView shopImageView;//商铺图片
	TextView shopNameView;//商铺名称
	TextView costPriceView;
	Button distanceButton;//距离
	TextView shopAddressView;//商铺地址
	TextView tagView;
	TextView collectNumView;//商铺收藏数
	TextView extraTagView;

	RatingBar ratingBar;//商铺星级

	final Adapter_ListView_shop adapter;


}
