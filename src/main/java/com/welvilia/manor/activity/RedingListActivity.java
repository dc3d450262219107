/*
 * Shows the user review list screen with the title "用户评价". It toasts "暂无评价" each time the screen
 * is created, before any data is looked at. The XListView has both pull gestures enabled, and its
 * listener is this activity.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.manor.R;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.maxwin.view.XListView.IXListViewListener;

/**
 * 用户评价列表
 */
public class RedingListActivity extends Activity implements IXListViewListener{

	private XListView listView;

	private void initViews() {
		Toast.makeText(this, "暂无评价", Toast.LENGTH_SHORT).show();

		TextView  title = (TextView) findViewById(R.id.tv_title);
		title.setText("用户评价");

		listView = (XListView) findViewById(R.id.list);
		//返回按钮
		ImageView btnBack = (ImageView) findViewById(R.id.iv_back);
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Pull-to-refresh and pull-up loading both call back into this activity's onRefresh and
		// onLoadMore.
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_review_list);
		initViews();
	}

	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		
	}

}
