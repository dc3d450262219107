/*
 * Shows shopWithBLOBs shops with image, name, distance, address, collect count and star rating.
 * Distance is computed by LatLonUtil from the shop's coordinates and the user position on
 * MyApplication, then rounded half up to two decimals before display. Child views are cached in a
 * HolderView tag when a row is inflated, and every getView call rebinds them.
 */
package com.welvilia.adapter;

import com.welvilia.manor.api.Configs;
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
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.shopWithBLOBs;
import com.welvilia.util.LatLonUtil;
import com.welvilia.manor.R;

import java.math.BigDecimal;
import java.util.List;

public class Adapter_ListView_shop extends BaseAdapter
{
	private int[]		data;
	private Context		context;
	private List<shopWithBLOBs> list;
	private FinalBitmap finalBitmap; // 获取图片工具类
	private MyApplication myApplication;

	private Boolean isNest=true;

	public Adapter_ListView_shop(Context context)
	{

		// Only the context is stored. list, finalBitmap and myApplication stay null, and getView
		// uses all three.
		this.context = context;
	}

	public Adapter_ListView_shop(Context context, List<shopWithBLOBs> list)
	{

		this.context = context;
		this.list = list;
		this.finalBitmap = FinalBitmap.create(context); // 初始化FinalBitmap
		// Source of the user's latitude and longitude; the cast needs the app's Application class
		// to be MyApplication.
		myApplication = (MyApplication) context.getApplicationContext();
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
			convertView = LayoutInflater.from(context).inflate(R.layout.item_shop, null);
			holderView.shopImageView = (ImageView) convertView.findViewById(R.id.iv_shop);
			holderView.shopNameView = (TextView) convertView.findViewById(R.id.tv_item_title);
			holderView.costPriceView = (TextView) convertView.findViewById(R.id.tv_cost_price);
			holderView.distanceButton = (Button) convertView.findViewById(R.id.btn_distance);
			holderView.shopAddressView = (TextView) convertView.findViewById(R.id.tv_address);
			holderView.tagView = (TextView) convertView.findViewById(R.id.tv_tag);
			holderView.collectNumView = (TextView) convertView.findViewById(R.id.tv_collect_num);
			holderView.extraTagView = (TextView) convertView.findViewById(R.id.tv_extra_tag);
			holderView.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_shop);
			convertView.setTag(holderView);
		}
		else
		{
			holderView = (HolderView) convertView.getTag();
		}

		if (list.size() != 0) {

				//计算distance：
				Double distanceTemp = LatLonUtil.distance(list.get(position).getShopLat(), myApplication.latitude, list.get(position).getShopLon(), myApplication.longitude);
				// Arguments run shop latitude, user latitude, shop longitude, user longitude. The
				// value must be finite, since new BigDecimal(double) rejects NaN and infinity.
				BigDecimal bigDecimal = new BigDecimal(distanceTemp);
				// Example: 0.004 rounds to 0.00, and doubleValue turns that into 0.0, so the
				// button shows "0.0km".
				double distance = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

				holderView.shopNameView.setText(list.get(position).getShopName());
				holderView.distanceButton.setText(String.valueOf(distance) + "km");
				holderView.shopAddressView.setText(list.get(position).getShopAddress());
				// Converted to a String, so setText shows the count as text.
				holderView.collectNumView.setText(list.get(position).getShopCollectNum().toString());

			holderView.ratingBar.setRating(list.get(position).getShopPraise());
			// URL joins the configured host, the fixed upload path and the shop's image name.
			finalBitmap.display(holderView.shopImageView, Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/" + list.get(position).getShopImage());
		}

		return convertView;
	}

	public static class HolderView
	{
		public HolderView(Adapter_ListView_shop adapter)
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
}
