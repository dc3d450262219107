/*
 * Binds MemCar records to list rows from item_my_car, showing the car image, its name and a
 * mileage value. getView inflates a row and caches its three views in a HolderView tag only when
 * no recycled view is supplied. It then sets the mileage and name texts and hands the image view,
 * with the getMcarField1 value, to the adapter's FinalBitmap.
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
import com.welvilia.model.param.MemCar;
import com.welvilia.manor.R;

import java.util.List;

/**
 * 我的车车Adapter
 */
public class Adapter_ListView_MyCar extends BaseAdapter {
	private Context context;
	private List<MemCar> list;
	private FinalBitmap finalBitmap;

	public Adapter_ListView_MyCar(Context context, List<MemCar> list) {
		super();
		this.context = context;
		this.list = list;
		// One loader per adapter serves every row's image.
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
		// Position doubles as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		if (convertView == null) {
			holderView = new HolderView(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_car, null);
			holderView.image = (ImageView) convertView
					.findViewById(R.id.iv_car);
			holderView.carName = (TextView) convertView
					.findViewById(R.id.tv_name);
			holderView.kim = (TextView) convertView
					.findViewById(R.id.tv_mileage);

			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}
		// getMcarKim is shown through its toString form, so it must not be null, and a value of
		// 12000 displays as "12000" with no unit.
		holderView.kim.setText(list.get(position).getMcarKim().toString());
		holderView.carName.setText(list.get(position).getMcarCarName());

		finalBitmap.display(holderView.image, list.get(position).getMcarField1());
		return convertView;
	}

	public static class HolderView {
		ImageView image;
		TextView carName;
		TextView kim;
		final Adapter_ListView_MyCar adapter;

		public HolderView(Adapter_ListView_MyCar adapter) {
			this.adapter = adapter;
		}
	}

}
