/*
 * Message-centre screen: sets the title, a back button that finishes the activity, and an
 * XListView with both pull-to-refresh and load-more enabled. It registers itself as the list's
 * listener, but onRefresh and onLoadMore have empty bodies, so pulling triggers no loading and the
 * list is never given an adapter.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.manor.R;
import com.welvilia.maxwin.view.XListView;

//消息中心
public class MessageCenterActivity extends Activity implements XListView.IXListViewListener {
    private XListView listView;

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("我的消息");
        listView = (XListView) findViewById(R.id.message_center_listview);
        ImageView backBtn = (ImageView) findViewById(R.id.back_btn);
        //查找返回按钮并设置返回事件
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both gestures report to this activity through setXListViewListener.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        initViews();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
