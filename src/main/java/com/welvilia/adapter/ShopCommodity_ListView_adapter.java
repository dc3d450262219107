/*
 * Adapts a list of Commodity objects into ListView rows, one row per element. The two-argument
 * constructor stores the caller's list and creates an image loader. getCount reports the list's
 * size. getView reuses recycled rows through a HolderView kept in each row's tag, then fills in
 * the name, sale price, order count, rating and shop image for that position. clear empties that
 * same list and asks the list view to redraw.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvilia.R;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.model.Commodity;

import java.util.List;

public class ShopCommodity_ListView_adapter extends BaseAdapter {

	private Context context;
	private List<Commodity> list;
	private int[] data;
	private FinalBitmap finalBitmap;
	/**
	 * Caches a row's child views so findViewById runs only when the row is first inflated, not
	 * each time it scrolls back into view.
	 */
	class HolderView {
		ImageView image;
		TextView nameText;
		TextView priceText;
		TextView orderTimesText;
		TextView statusText;
		RatingBar ratingBar;
	}

	/**
	 * Leaves the list and the image loader null, so getCount reports 0 and no rows are requested.
	 */
	public ShopCommodity_ListView_adapter(Context context) {
		this.context = context;
	}
	public ShopCommodity_ListView_adapter(Context context, List<Commodity> commodity) {
		this.context =context;
		this.list = commodity;
		this.finalBitmap = FinalBitmap.create(context);
	}
	public void clear(){
		list.clear();
		this.notifyDataSetChanged();

	}
	@Override
	public int getCount() {
		if (list==null || list.size()==0) {
			return 0;
		}else {
			return list.size();
		}
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder = null;
		// A null convertView means no recycled row is available. Otherwise the holder stored by
		// setTag below is read back from the reused row.
		if (convertView == null) {
			holder = new HolderView();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_shop_commodity, null);
	        holder.image =((ImageView) convertView.findViewById(R.id.shop_logo));
	        holder.priceText = ((TextView) convertView.findViewById(R.id.order_price));
	        holder.nameText = ((TextView) convertView.findViewById(R.id.shop_name));
	        holder.orderTimesText = ((TextView) convertView.findViewById(R.id.order_time));
	        holder.statusText = ((TextView) convertView.findViewById(R.id.order_status));
	        holder.ratingBar = (RatingBar) convertView.findViewById(R.id.shop_score);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		if (list.size()!=0) {
			holder.priceText.setText(list.get(position).getSalePrice().toString());
			holder.nameText.setText(list.get(position).getName());
			holder.orderTimesText.setText(list.get(position).getOrderTimes().toString());
			// The construction value is turned into text and parsed as a float, so a value of 4.5
			// fills four and a half stars.
			holder.ratingBar.setRating(Float.valueOf(list.get(position).getConstruction().toString())) ;
			finalBitmap.display(holder.image, list.get(position).getShop().getImagePic());
		}
				
		return convertView;
	}

}
