/*
 * Binds Commodity records to list rows from item_more_service, showing the name, current price,
 * struck-through old price and a sales count in red. The ViewHolder is created once per inflated
 * row and kept as its tag. Its four TextView fields are looked up again with findViewById on every
 * getView call and then filled from the item at the position.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvilia.model.param.Commodity;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_ListView_More_Services extends BaseAdapter {
	private Context mContext;
	private List<Commodity> mList;

	public Adapter_ListView_More_Services(Context context, List<Commodity> list) {
		super();
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {// 不为空的话就表明已经存在了一个View,就无需再次创建

			viewHolder = new ViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_more_service, null);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// This lookup runs for recycled rows too, so the holder saves only the object allocation,
		// not the view search.
		viewHolder.name = (TextView) convertView
				.findViewById(R.id.tv_commodity_name);
		viewHolder.price = (TextView) convertView
				.findViewById(R.id.tv_commodity_price);

		viewHolder.oldPrice = (TextView) convertView
				.findViewById(R.id.tv_commodity_old_price);

		viewHolder.saleNum = (TextView) convertView
				.findViewById(R.id.tv_sale_num);

		viewHolder.name.setText(mList.get(position).getCommodityName());
		viewHolder.price.setText(mList.get(position).getCommodityPrice() + "元");
		viewHolder.oldPrice.setText(mList.get(position)
				.getCommodityOldPrice() + "元");
		// 原价中间加一条线
		viewHolder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		// The count is wrapped in a font tag and parsed by Html.fromHtml, so a count of 25 shows
		// as a red "25" followed by 单 in the default colour.
		viewHolder.saleNum.setText(Html.fromHtml("<font color='red'>" + mList.get(position).getCommoditySaleNum() + "</font>" + "单"));
		return convertView;
	}

	public static class ViewHolder {
		TextView name;
		TextView price;
		TextView oldPrice;
		TextView saleNum;
		final Adapter_ListView_More_Services adapter;

		public ViewHolder(Adapter_ListView_More_Services adapter) {
			this.adapter = adapter;
		}
	}

}
