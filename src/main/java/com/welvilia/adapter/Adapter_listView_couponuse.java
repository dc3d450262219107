/*
 * Shows CouponMemAndCM coupons in the single item_coupon layout, filling price, end date and
 * minimum-spend text. A row's holder is built when the row is first inflated and is read back from
 * the view tag on reuse.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvilia.model.param.CouponMemAndCM;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_listView_couponuse extends BaseAdapter
{
	private List<CouponMemAndCM> list;
	private Context		context;

	public Adapter_listView_couponuse(List<CouponMemAndCM> list, Context c)
	{
		// Stored by reference, so clear() empties the caller's list as well.
		this.list = list;
		this.context = c;
	}

	public void clear() {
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
		return list.get(arg0);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;

			if (convertView == null) {
				holder = new ViewHolder(this);
				convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
				holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
				holder.endDateView = (TextView) convertView.findViewById(R.id.tv_coupon_end_date);
				holder.commodityTypeView = (TextView) convertView.findViewById(R.id.tv_label);
				holder.limitView = (TextView) convertView.findViewById(R.id.tv_coupon_limit);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

		// Example: price 5 and limit 30 show as "5元" and "(需最低消费30元)". commodityTypeView is found
		// but keeps the layout's own text.
		if (list != null) {
			holder.priceView.setText(list.get(position).getCouponPrice().toString() + "元");
			holder.endDateView.setText(list.get(position).getCouponEndDate());
			holder.limitView.setText("(需最低消费" + list.get(position).getCouponLimit().toString() + "元)");

		}

		return convertView;
	}

	static class ViewHolder
	{
		TextView priceView;//价格
		TextView endDateView; //截止日期
		TextView commodityTypeView;
		TextView limitView;
		final Adapter_listView_couponuse adapter;

		ViewHolder(Adapter_listView_couponuse adapter)
		{
			super();
			this.adapter = adapter;
		}
	}
}
