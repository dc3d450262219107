/*
 * Lists Commodity entries in which a type id of "#" marks a header row and every other entry is an
 * item row. The two kinds use separate layouts, declared through getViewTypeCount and
 * getItemViewType, so a recycled row always carries the layout and ViewHolder of its own kind.
 * getView chooses the layout by the same "#" test and caches child views in the tag, then binds.
 * Header rows get only the name; item rows get the name, price and struck-through old price, with
 * the check box hidden.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvilia.model.param.Commodity;
import com.welvilia.manor.R;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MyListView_Service extends BaseAdapter
{

	public Adapter_MyListView_Service(List<Commodity> list, Context context)
	{
		// Kept by reference; the adapter shows whatever the caller's list holds.
		this.list = list;
		this.context = context;
	}

	private List<Commodity> list;
	private Context					context;

	List<Commodity> checkedList = new ArrayList<Commodity>();


	@Override
	public int getCount()
	{
		return list.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return list.get(arg0);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Must use the same test as getView. Every commodity needs a non-null type id, since
		// equals is called on it.
		return list.get(position).getCommodityTypeId().equals("#") ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;

		// A recycled convertView comes from a row of the same view type, so it has this row's layout.
		if (list.get(position).getCommodityTypeId().equals("#")) {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_commodity_header, null);
				holder = new ViewHolder(this);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
				holder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_old_price);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
		} else {
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.item_commodity, null);
				holder = new ViewHolder(this);
				holder.nameView = (TextView) convertView.findViewById(R.id.tv_goods_name);
				holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
				holder.oldPriceView = (TextView) convertView.findViewById(R.id.tv_old_price);
				holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_select);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();
		}

		// Header rows leave price, old price and check box as their layout sets them.
		if (list.get(position).getCommodityTypeId().equals("#")) {
			holder.nameView.setText(list.get(position).getCommodityName());
		}else {
			holder.nameView.setText(list.get(position).getCommodityName());
			holder.priceView.setText(list.get(position).getCommodityPrice().toString() + "元");
			// Hidden on every item bind. Item rows are only recycled from item rows, so header
			// check boxes are never touched.
			holder.checkBox.setVisibility(View.GONE);
			// setFlags replaces the paint's flags with strike-through only, and it is reapplied on
			// every item bind.
			holder.oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			holder.oldPriceView.setText(list.get(position).getCommodityOldPrice().toString() + "元");
		}

		return convertView;
	}

	static class ViewHolder
	{
		TextView nameView;

		TextView priceView;

		CheckBox checkBox;

		TextView oldPriceView;

		final Adapter_MyListView_Service adapter;

		ViewHolder(Adapter_MyListView_Service adapter)
		{
			super();
			this.adapter = adapter;
		}
	}

}
