/*
 * Displays one commodity passed in through the starting intent. Its name, its price with a 元
 * suffix and its description fill three text views, and the close image finishes the screen.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.manor.R;
import com.welvilia.model.param.Commodity;

public class ServiceActivity extends Activity {
    private Commodity commodity;
    private TextView name;
    private TextView price;
    private TextView description;
    private ImageView backimage;
    /**
     * Must run after setContentView so that the findViewById lookups find the service_item views.
     */
    private void  showCommodity(){
        // 接受产品信息
        Intent intent = this.getIntent();
        // The starting intent must carry a Serializable Commodity under the key "date"; without
        // it, commodity is null here.
        commodity = (Commodity) intent.getSerializableExtra("date");
        //初始化view
        name=(TextView) findViewById(R.id.service_name);
        price=(TextView) findViewById(R.id.service_price);
        description=(TextView) findViewById(R.id.service_description);
        //显示数据
        name.setText(commodity.getCommodityName());
        price.setText(commodity.getCommodityPrice().toString()+"元");
        description.setText(commodity.getCommodityDes());
        //添加点击事件
        backimage = (ImageView) findViewById(R.id.service_close);
        backimage.setOnClickListener(new ServiceCloseListener(this));
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service_item);
		showCommodity();
	}
}
