/*
 * Binds a list of CommodityType items to grid cells, each showing the type name and an image
 * loaded through FinalBitmap. The GridView calls getCount and getView. getView inflates
 * item_commodity_type only for a new cell and keeps its views in a HolderView stored as the view's
 * tag. It refills the name and image on every call, recycled cells included.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.model.param.CommodityType;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_GridView_service extends BaseAdapter {
	private Context context;
	private List<CommodityType> list;
	private FinalBitmap finalBitmap;

	public Adapter_GridView_service(Context context, List<CommodityType> list) {
		super();
		this.context = context;
		this.list = list;
		// One FinalBitmap is created per adapter and reused for every cell's image.
		finalBitmap = FinalBitmap.create(context);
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
		// The id is just the position, so ids shift whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		if (convertView == null) {
			holderView = new HolderView(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_commodity_type, null);
			holderView.image = (ImageView) convertView
					.findViewById(R.id.iv_type_icon);
			holderView.title = (TextView) convertView
					.findViewById(R.id.tv_type_name);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		holderView.title.setText(list.get(position).getCommoditytypeName());
		finalBitmap.display(holderView.image, list.get(position).getCommoditytypeField1());
		return convertView;
	}

	public static class HolderView {
		TextView title;
		ImageView image;
		final Adapter_GridView_service adapter;

		public HolderView(Adapter_GridView_service adapter) {
			this.adapter = adapter;
		}
	}

}
