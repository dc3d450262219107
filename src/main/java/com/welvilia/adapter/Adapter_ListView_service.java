/*
 * Binds CommodityShop entries to item_commodity_shop rows but fills only the commodity name and
 * the shop image; the other child views found for the holder keep what the layout gives them. Rows
 * are inflated once and reused through the HolderView tag. getItem and getItemId give null and 0
 * for every position, so row data has to be read from the list passed in.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.model.param.CommodityShop;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_ListView_service extends BaseAdapter
{
	private int[]		data;
	private Context		context;
	private List<CommodityShop> list;
	private FinalBitmap finalBitmap; // 获取图片工具类

	public Adapter_ListView_service(Context context)
	{

		// Stores only the context. list and finalBitmap remain null, and getView and clear both
		// use them; the two-argument constructor sets them.
		this.context = context;
	}

	public Adapter_ListView_service(Context context, List<CommodityShop> list)
	{

		this.context = context;
		// Kept by reference, so clear() also empties the caller's list.
		this.list = list;
		this.finalBitmap = FinalBitmap.create(context); // 初始化FinalBitmap
	}

	public void clear(){
		this.list.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount()
	{

		return (list != null && list.size() == 0 ? 0 : list.size());
	}

	@Override
	public Object getItem(int arg0)
	{

		return null;
	}

	@Override
	public long getItemId(int arg0)
	{

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HolderView holderView = null;
		if (convertView == null)
		{
			holderView = new HolderView(this);// 自定义类
			convertView = LayoutInflater.from(context).inflate(R.layout.item_commodity_shop, null);
			holderView.shopImageView = (ImageView) convertView.findViewById(R.id.iv_shop);
			holderView.commodityNameView = (TextView) convertView.findViewById(R.id.tv_item_title);
			holderView.costPriceView = (TextView) convertView.findViewById(R.id.tv_cost_price);
			holderView.collectNumView = (TextView) convertView.findViewById(R.id.tv_collect_num);
			holderView.actionButton = (Button) convertView.findViewById(R.id.btn_distance);
			holderView.shopAddressView = (TextView) convertView.findViewById(R.id.tv_address);
			holderView.tagView = (TextView) convertView.findViewById(R.id.tv_tag);
			holderView.collectNumLabel = (TextView) convertView.findViewById(R.id.tv_collect_num);
			holderView.extraTagView = (TextView) convertView.findViewById(R.id.tv_extra_tag);
			holderView.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_shop);
			convertView.setTag(holderView);
		}
		else
		{
			holderView = (HolderView) convertView.getTag();
		}

		if (list.size() != 0) {
			holderView.commodityNameView.setText(list.get(position).getCommodityName());
			// No host or path is prepended here, so getShopImage has to yield a full image URL on
			// its own.
			finalBitmap.display(holderView.shopImageView, list.get(position).getShopImage().toString());
		}

		return convertView;
	}

	public static class HolderView
	{
		public HolderView(Adapter_ListView_service adapter)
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
}
