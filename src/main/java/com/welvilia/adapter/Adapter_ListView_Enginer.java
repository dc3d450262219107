/*
 * Binds Enginer records to list rows showing a photo, name, years, skill text and the distance
 * from the device position held in MyApplication. Only the two-argument constructor sets the list,
 * the image loader and the application reference, and getView uses all three. For each row getView
 * reuses or builds the cached views, computes the distance with LatLonUtil, rounds it to two
 * decimals and writes the fields. clear() empties the shared list and redraws.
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

import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Enginer;
import com.welvilia.util.LatLonUtil;
import com.welvilia.manor.R;

import java.math.BigDecimal;
import java.util.List;

public class Adapter_ListView_Enginer extends BaseAdapter {
	private int data[];
	private Boolean isNest = true;
	private Context context;
	private List<Enginer> list;
	private FinalBitmap finalBitmap;
	private MyApplication myApplication;

	/**
	 * Leaves list, finalBitmap and myApplication null; only the context is stored.
	 */
	public Adapter_ListView_Enginer(Context context) {
		super();
		this.context = context;
	}

	public Adapter_ListView_Enginer(Context context, List<Enginer> list) {
		super();
		this.context = context;
		this.list = list;
		finalBitmap = FinalBitmap.create(context);
		// The application object supplies the latitude and longitude read in every getView call,
		// so each row uses whatever position it holds when that row is drawn.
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
					R.layout.item_engineer, null);
			holderView.image = (ImageView) convertView
					.findViewById(R.id.iv_engineer);
			holderView.name = (TextView) convertView
					.findViewById(R.id.tv_name);
			holderView.age = (TextView) convertView
					.findViewById(R.id.tv_engineer_years);
			holderView.distance = (TextView) convertView
					.findViewById(R.id.tv_distance);
			holderView.skill = (TextView) convertView
					.findViewById(R.id.tv_engineer_skill);

			holderView.rating = (RatingBar) convertView
					.findViewById(R.id.rb_engineer);
			convertView.setTag(holderView);

		} else {
			holderView = (HolderView) convertView.getTag();
		}

		if (list.size() != 0) {

			// Arguments go in the order engineer latitude, device latitude, engineer longitude,
			// device longitude.
			Double distance = LatLonUtil.distance(list.get(position)
					.getEnginerLat().floatValue(), myApplication.latitude, list.get(position)
					.getEnginerLon(), myApplication.longitude);

			// 距离保留两位小数
			BigDecimal bd = new BigDecimal(distance);
			// HALF_UP at scale 2 turns 3.14159 into 3.14. It turns 1.005 into 1.00, because new
			// BigDecimal(double) keeps the binary value just below 1.005. The later double
			// conversion drops trailing zeros, so that row shows "1.0km".
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			double doubledistance = bd.doubleValue();

			finalBitmap.display(holderView.image, list.get(position)
					.getEnginerImage());

			holderView.name.setText(list.get(position).getEnginerName());
			holderView.distance.setText(String.valueOf(doubledistance) + "km");
			holderView.skill.setText(list.get(position).getEnginerSkill());
			holderView.age.setText(list.get(position).getEnginerAge()
					.toString()
					+ "年");
		}
		return convertView;
	}

	public static class HolderView {
		ImageView image;
		TextView name;
		TextView age;
		TextView skill;
		TextView distance;
		RatingBar rating;
		final Adapter_ListView_Enginer adapter;

		public HolderView(Adapter_ListView_Enginer adapter) {
			this.adapter = adapter;
		}
	}

}
