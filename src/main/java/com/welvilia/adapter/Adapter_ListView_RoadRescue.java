/*
 * Binds Road records to list rows from item_road_rescue, each with a title, an address and a
 * button labelled with the distance from the device position held in MyApplication. getView reuses
 * or builds the cached views. For a non-empty list it then computes the distance with LatLonUtil,
 * rounds it to two decimals and writes the three fields. clear() empties the list passed into the
 * constructor and asks the view to redraw.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Road;
import com.welvilia.util.LatLonUtil;
import com.welvilia.manor.R;

import java.math.BigDecimal;
import java.util.List;

public class Adapter_ListView_RoadRescue extends BaseAdapter {
	private int data[];
	private Boolean isNest = true;
	private Context context;
	private List<Road> list;
	private MyApplication myApplication;

	/**
	 * Sets only the context; list and myApplication stay null.
	 */
	public Adapter_ListView_RoadRescue(Context context) {
		super();
		this.context = context;
	}

	public Adapter_ListView_RoadRescue(Context context, List<Road> list) {
		super();
		this.context = context;
		this.list = list;
		myApplication = (MyApplication) context.getApplicationContext();
	}

	/**
	 * clear Adapter's data
	 */
	public void clear() {
		list.clear();
		notifyDataSetChanged();

	}

	@Override
	public int getCount() {
		return list != null && list.size() == 0 ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		if (convertView == null) {
			holderView = new HolderView(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_road_rescue, null);
			holderView.name = (TextView) convertView
					.findViewById(R.id.tv_item_title);
			// The distance is shown as the text of a Button rather than a TextView.
			holderView.distance = (Button) convertView
					.findViewById(R.id.btn_distance);
			holderView.address = (TextView) convertView
					.findViewById(R.id.tv_address);
			convertView.setTag(holderView);

		} else {
			holderView = (HolderView) convertView.getTag();
		}

		if (list.size() != 0) {

			// Argument order is road latitude, device latitude, road longitude, device longitude,
			// the same order the engineer adapter uses.
			Double distance = LatLonUtil.distance(list.get(position)
					.getRoadLat(), myApplication.latitude, list.get(position)
					.getRoadLon(), myApplication.longitude);

			// 距离保留两位小数
			BigDecimal bd = new BigDecimal(distance);
			// HALF_UP at scale 2 gives 2.346 → 2.35 and 0.5 → 0.50. After doubleValue the labels
			// read "2.35km" and "0.5km".
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			double doubledistance = bd.doubleValue();

			holderView.name.setText(list.get(position).getRoadName());
			holderView.distance
					.setText(String.valueOf(doubledistance) + "km");
			holderView.address.setText(list.get(position).getRoadAddress());
		}
		return convertView;
	}

	public static class HolderView {
		TextView name;
		TextView address;
		Button distance;
		final Adapter_ListView_RoadRescue adapter;

		public HolderView(Adapter_ListView_RoadRescue adapter) {
			this.adapter = adapter;
		}

	}

}
