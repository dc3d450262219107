/*
 * Binds COrder records to list rows from item_order_goods, showing each item's name and its price
 * with the 元 suffix. getView inflates a row only when no recycled view is given and caches the
 * name, price and checkbox views in a ViewHolder tag. It then refills the name and price on each
 * call.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvilia.model.param.COrder;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_ListView_Corder extends BaseAdapter {
	private List<COrder> list;
	private Context context;

	public Adapter_ListView_Corder(List<COrder> list, Context context) {
		super();
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, not stable keys.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holderView;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_goods, null);
			holderView = new ViewHolder(this);
			holderView.name = (TextView) convertView
					.findViewById(R.id.tv_goods_name);
			holderView.price = (TextView) convertView
					.findViewById(R.id.tv_price);
			holderView.checkBox = (CheckBox) convertView
					.findViewById(R.id.cb_select);
			convertView.setTag(holderView);
		} else {
			holderView = (ViewHolder) convertView.getTag();
		}
		holderView.name.setText(list.get(position).getCorderName());
		// getCorderPrice must not be null here. Its toString result is used as is, so a price of
		// 12.5 shows as "12.5元".
		holderView.price.setText(list.get(position).getCorderPrice().toString()
				+ "元");

		return convertView;
	}

	static class ViewHolder {
		TextView name;
		TextView price;
		CheckBox checkBox;
		final Adapter_ListView_Corder adapter;

		ViewHolder(Adapter_ListView_Corder adapter) {
			this.adapter = adapter;
		}
	}
}
