/*
 * Sets up the appointments screen: the title, a back button that closes it, and an XListView with
 * pull-to-refresh and pull-load turned on and this activity as its listener.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.manor.R;
import com.welvilia.maxwin.view.XListView;

/**
 * 我的预约
 */

public class MyTechnicianOrderActivity extends Activity  implements XListView.IXListViewListener{

    private XListView listView;

    private void initViews() {

        TextView textView = (TextView) findViewById(R.id.top_textView);
        textView.setText("我的预约");

        listView = (XListView) findViewById(R.id.listView);

        //返回上一界面
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);

    }


    /**
     * setContentView must come before initViews, because initViews finds every view by id in
     * my_order_activity.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_activity);
        initViews();
    }


    /**
     * Neither listener method has a body, so a pull gesture does nothing beyond what XListView
     * does on its own.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }
}
