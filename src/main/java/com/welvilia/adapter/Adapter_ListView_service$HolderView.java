package com.welvilia.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Caches the child views of one service row. It is stored in the row's tag so recycled rows skip
 * the lookups.
 */
public class Adapter_ListView_service$HolderView
{
	public Adapter_ListView_service$HolderView(Adapter_ListView_service adapter)
	{
		super();
		this.adapter = adapter;
	}
	ImageView shopImageView;

	TextView commodityNameView;

	TextView collectNumView;

	RatingBar ratingBar;

	// 与 collectNumView 是同一个控件
	TextView collectNumLabel;

	TextView tagView;

	TextView extraTagView;

	TextView costPriceView;

	TextView shopAddressView;

	Button actionButton;

	final Adapter_ListView_service adapter;

}
