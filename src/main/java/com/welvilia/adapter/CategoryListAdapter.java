/*
 * Backs a list of choices with a list of maps, one row per map, showing each map's "name" value as
 * the row's only text.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvilia.manor.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows of a choice popup, each showing the map's "name".
 */
public class CategoryListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap<String, Object>> list;

	public CategoryListAdapter(Context context, ArrayList<HashMap<String, Object>> list) {
		this.context = context;
		this.list = list;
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
		// The id is just the position, so ids do not stay attached to an item when the list
		// changes.
		return position;
	}

	/**
	 * The row is cast to TextView, so item_category's root must be one, and each "name" value must
	 * be a String or the cast throws ClassCastException.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered; a recycled row is just given
		// new text.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
		}
		((TextView) convertView).setText((String) list.get(position).get("name"));
		return convertView;
	}
}
