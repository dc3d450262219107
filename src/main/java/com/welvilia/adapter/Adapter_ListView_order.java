/*
 * Binds OrderAndShop records to order rows showing shop name, total price, order time, order
 * number, comment state and a shop image fetched by FinalBitmap from the configured image host.
 * Child views are found once per inflated row, cached in a HolderView kept as the tag, and rebound
 * on every getView call.
 */
package com.welvilia.adapter;

import com.welvilia.manor.api.Configs;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.model.param.OrderAndShop;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_ListView_order extends BaseAdapter
{
	private int[]		data;
	private Context		context;
	private List<OrderAndShop> list;
	private FinalBitmap finalBitmap; // 获取图片工具类

	public Adapter_ListView_order(Context context)
	{

		// Stores only the context. list and finalBitmap stay null here, while getView, getItem and
		// clear all use them; the two-argument constructor sets both.
		this.context = context;
	}

	public Adapter_ListView_order(Context context, List<OrderAndShop> list)
	{

		this.context = context;
		// Kept by reference, so clear() empties the caller's list too.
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

		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{

		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		HolderView holderView = null;
		if (convertView == null)
		{
			holderView = new HolderView(this);// 自定义类
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order, null);
			holderView.shopNameView = (TextView) convertView.findViewById(R.id.tv_label);
			holderView.orderPriceView = (TextView) convertView.findViewById(R.id.tv_price);
			holderView.shopImageView = (ImageView) convertView.findViewById(R.id.img_shop);
			holderView.orderTimeView = (TextView) convertView.findViewById(R.id.tv_time);
			holderView.orderNoView = (TextView) convertView.findViewById(R.id.tv_order_no);
			holderView.commentStateView = (TextView) convertView.findViewById(R.id.tv_comment_state);
			convertView.setTag(holderView);
		}
		else
		{
			holderView = (HolderView) convertView.getTag();
		}

		if (list.size() > 0) {
			holderView.shopNameView.setText(list.get(position).getShopName());

			// A null price hides the field. VISIBLE is set again because a recycled row may have
			// been hidden for an earlier order.
			if (list.get(position).getOrderPrice() != null) {
				holderView.orderPriceView.setText(list.get(position).getOrderPrice().toString() + "元");
				holderView.orderPriceView.setVisibility(View.VISIBLE);
			} else
				holderView.orderPriceView.setVisibility(View.GONE);

			holderView.orderTimeView.setText(("下单时间:") + list.get(position).getOrderTime().toString());

			// Both branches set text, so a recycled row never keeps the previous order's comment
			// label.
			if (list.get(position).getOrderCommentState()) {
				holderView.commentStateView.setText(("评论"));
			} else {
				holderView.commentStateView.setText(("未评论"));
			}

			holderView.orderNoView.setText("编号:" + list.get(position).getOrderNo());
			// URL is the configured host, the fixed upload path, then the shop's image name.
			finalBitmap.display(holderView.shopImageView, Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/" + list.get(position).getShopImage());
		}

		return convertView;
	}

	public static class HolderView
	{
		public HolderView(Adapter_ListView_order adapter)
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
}
