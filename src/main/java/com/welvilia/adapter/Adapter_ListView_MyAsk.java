/*
 * Binds Answer records to list rows from item_my_ask, showing the question text and its time. The
 * one-argument constructor stores only the context. The two-argument one also sets the list, a
 * FinalBitmap and the MyApplication reference, though getView reads only the list. getView caches
 * the two TextViews in a HolderView tag and fills them when the list is not empty, and clear()
 * empties the passed-in list and redraws.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Answer;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_ListView_MyAsk extends BaseAdapter {
	private int data[];
	private Boolean isNest = true;
	private Context context;
	private List<Answer> list;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;

	public Adapter_ListView_MyAsk(Context context) {
		super();
		this.context = context;
	}

	public Adapter_ListView_MyAsk(Context context, List<Answer> list) {
		super();
		this.context = context;
		this.list = list;
		finalBitmap = FinalBitmap.create(context);
		myApplication = (MyApplication) context.getApplicationContext();
	}

	/**
	 * clear Adapter's data
	 */
	public void clear() {
		// Clears the caller's list object itself, since the adapter keeps the reference without
		// copying it.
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
					R.layout.item_my_ask, null);
			holderView.content = (TextView) convertView
					.findViewById(R.id.tv_ask_content);
			holderView.time = (TextView) convertView
					.findViewById(R.id.tv_time);
			convertView.setTag(holderView);

		} else {
			holderView = (HolderView) convertView.getTag();
		}

		// When the list is empty, the row's views keep whatever text they already had.
		if (list.size() != 0) {
			holderView.content.setText(list.get(position).getAnswerCntent());
			holderView.time.setText(list.get(position).getAnswerTime());
		}
		return convertView;
	}

	public static class HolderView {
		TextView time;
		TextView content;
		final Adapter_ListView_MyAsk adapter;

		public HolderView(Adapter_ListView_MyAsk adapter) {
			this.adapter = adapter;
		}
	}

}
