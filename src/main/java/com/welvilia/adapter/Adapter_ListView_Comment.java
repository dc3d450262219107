/*
 * Binds Comment records to list rows that show a masked name field, a rating, a time and the
 * comment text. getView builds each row from item_comment once, keeps its four child views in a
 * HolderView tag, and fills them from the comment at the given position. clear() empties the list
 * and triggers a redraw.
 */
package com.welvilia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvilia.model.param.Comment;
import com.welvilia.manor.R;

import java.util.List;

public class Adapter_ListView_Comment extends BaseAdapter {
	private Context context;
	private List<Comment> list;

	public Adapter_ListView_Comment(Context context, List<Comment> list) {
		super();
		this.context = context;
		this.list = list;
	}

	/**
	 * clear Adapter's data
	 */
	public void clear() {
		// The list is the same object the caller passed in, since the constructor stores the
		// reference, so this also empties the caller's list.
		list.clear();
		notifyDataSetChanged();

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
		HolderView holderView = null;
		if (convertView == null) {
			holderView = new HolderView(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_comment, null);
			holderView.phone = (TextView) convertView
					.findViewById(R.id.tv_name);
			holderView.content = (TextView) convertView
					.findViewById(R.id.tv_comment_content);
			holderView.time = (TextView) convertView
					.findViewById(R.id.tv_time);
			holderView.ratingBar = (RatingBar) convertView
					.findViewById(R.id.rb_comment_score);
			convertView.setTag(holderView);

		} else {
			holderView = (HolderView) convertView.getTag();
		}

		// 手机号中间几位用星号隐藏
		holderView.phone.setText(list.get(position).getCommentField1().replace(list.get(position).getCommentField1().substring(3, 9), "********"));
		// The score is turned into its string form and parsed as a float, so a score of 4 gives a
		// rating of 4.0.
		holderView.ratingBar.setRating(Float.valueOf(list.get(position)
				.getCommentScore().toString()));
		holderView.time.setText(list.get(position).getCommentTime());
		holderView.content.setText(list.get(position).getCommentContent());

		return convertView;
	}

	static class HolderView {
		TextView phone;
		TextView content;
		TextView time;
		RatingBar ratingBar;
		final Adapter_ListView_Comment adapter;

		HolderView(Adapter_ListView_Comment adapter) {
			this.adapter = adapter;
		}
	}

}
