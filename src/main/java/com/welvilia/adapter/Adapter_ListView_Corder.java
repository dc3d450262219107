package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.welvilia.model.param.COrder;

import java.util.List;

/**
 * Adapter over the caller's COrder list, kept by reference.
 */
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		new Adapter_ListView_Corder$ViewHolder(this);
		Adapter_ListView_Corder$ViewHolder holderView;
		// A new row is inflated and its views looked up only when nothing is recycled; otherwise
		// the holder comes from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					2130903125, null);
			holderView = new Adapter_ListView_Corder$ViewHolder(this);
			holderView.name = (TextView) convertView
					.findViewById(2131361926);
			holderView.price = (TextView) convertView
					.findViewById(2131361997);
			holderView.checkBox = (CheckBox) convertView
					.findViewById(2131362171);
			convertView.setTag(holderView);
		} else {
			holderView = (Adapter_ListView_Corder$ViewHolder) convertView.getTag();
		}
		holderView.name.setText(list.get(position).getCorderName());
		// getCorderPrice must be non-null; its toString is shown with 元 appended, e.g. 120 becomes
		// "120元".
		holderView.price.setText(list.get(position).getCorderPrice().toString()
				+ "元");

		return convertView;
	}
}
