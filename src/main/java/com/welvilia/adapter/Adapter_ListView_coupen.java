/*
 * Shows CouponMemAndCM coupons in two row layouts: coupons of type 6 use a layout without a shop
 * field, and all others use the full layout. getViewTypeCount and getItemViewType report this
 * split to the ListView, so a recycled row always comes from the same layout and its tagged holder
 * matches. getView then fills the price, end date and minimum-spend text, the shop line where the
 * layout has one, and the commodity-type line.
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

public class Adapter_ListView_coupen extends BaseAdapter
{
	private List<CouponMemAndCM> list;
	private Context		context;

	public Adapter_ListView_coupen(List<CouponMemAndCM> list, Context c)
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
	public int getViewTypeCount()
	{
		return 2;
	}

	@Override
	public int getItemViewType(int position)
	{
		// Must agree with the switch in getView: type 6 maps to view type 1 and every other type
		// to 0, within the two declared types.
		return list.get(position).getCouponType() == 6 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// The branches only inflate and find views. A type-6 holder never gets shopNameView, so it
		// stays null, which the check below relies on.
		switch (list.get(position).getCouponType()) {
			case 6:
				if (convertView == null) {
					holder = new ViewHolder(this);
					convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon_no_shop, null);
					holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
					holder.endDateView = (TextView) convertView.findViewById(R.id.tv_coupon_end_date);
					holder.commodityTypeView = (TextView) convertView.findViewById(R.id.tv_label);
					holder.limitView = (TextView) convertView.findViewById(R.id.tv_coupon_limit);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				break;

			default:
				if (convertView == null) {
					holder = new ViewHolder(this);
					convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null);
					holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
					holder.endDateView = (TextView) convertView.findViewById(R.id.tv_coupon_end_date);
					holder.commodityTypeView = (TextView) convertView.findViewById(R.id.tv_label);
					holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_coupon_shop);
					holder.limitView = (TextView) convertView.findViewById(R.id.tv_coupon_limit);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				break;
		}

		if (list != null) {
			// Example: price 10 and limit 50 show as "10元" and "(需最低消费50元)".
			holder.priceView.setText(list.get(position).getCouponPrice().toString() + "元");
			holder.endDateView.setText(list.get(position).getCouponEndDate());
			holder.limitView.setText("(需最低消费" + list.get(position).getCouponLimit().toString() + "元)");

			// 类型6的布局没有商铺控件
			if (holder.shopNameView != null) {
				// A shop id of "#" shows the general-coupon label. Any other id shows the
				// restriction text with the shop name on a second line.
				if (list.get(position).getShopId().equals("#")) {
					holder.shopNameView.setText("通用优惠券");
				} else {
					holder.shopNameView.setText("此券限使用于:\n" + list.get(position).getShopName());
				}
			}

			// A commodity type of "#" gets the general label; otherwise the type name follows the
			// "适用于:" prefix.
			if (list.get(position).getCouponCommodtyType().equals("#")) {
				holder.commodityTypeView.setText("通用");
			} else {
				holder.commodityTypeView.setText("适用于:" + list.get(position).getCommoditytypeName());
			}

		}

		return convertView;
	}

	static class ViewHolder
	{
		TextView priceView;//价格
		TextView endDateView; //截止日期
		TextView commodityTypeView;
		TextView shopNameView;
		TextView limitView;
		final Adapter_ListView_coupen adapter;

		ViewHolder(Adapter_ListView_coupen adapter)
		{
			super();
			this.adapter = adapter;
		}
	}

}
