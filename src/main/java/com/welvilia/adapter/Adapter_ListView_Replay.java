/*
 * Binds AnswerRePly records to list rows from item_reply, showing the replier id, the reply text
 * and the time. The two-argument constructor stores only the context and the list, so the
 * finalBitmap and myApplication fields stay null. getView caches three TextViews in a HolderView
 * tag for each new row and fills them from the reply at the position whenever the list is not
 * empty. clear() empties the shared list and redraws.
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
import com.welvilia.model.param.AnswerRePly;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_ListView_Replay extends BaseAdapter {
	private int data[];
	private Boolean isNest = true;
	private Context context;
	private List<AnswerRePly> list;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;

	/**
	 * Leaves the list null; only the context is set.
	 */
	public Adapter_ListView_Replay(Context context) {
		super();
		this.context = context;
	}

	public Adapter_ListView_Replay(Context context, List<AnswerRePly> list) {
		super();
		this.context = context;
		this.list = list;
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
		// Ids are positions and change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holderView = null;
		if (convertView == null) {
			holderView = new HolderView(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_reply, null);
			holderView.engineerId = (TextView) convertView
					.findViewById(R.id.tv_name);
			holderView.content = (TextView) convertView
					.findViewById(R.id.tv_reply_content);
			holderView.time = (TextView) convertView
					.findViewById(R.id.tv_time);
			convertView.setTag(holderView);

		} else {
			holderView = (HolderView) convertView.getTag();
		}

		if (list.size() != 0) {
			// The tv_name view holds the getReplyEngId value rather than a separate name field.
			holderView.engineerId.setText(list.get(position).getReplyEngId());
			holderView.content.setText(list.get(position).getReplyContent());
			holderView.time.setText(list.get(position).getReplyTime());
		}
		return convertView;
	}

	public static class HolderView {
		TextView engineerId;
		TextView time;
		TextView content;
		final Adapter_ListView_Replay adapter;

		public HolderView(Adapter_ListView_Replay adapter) {
			this.adapter = adapter;
		}

	}

}
