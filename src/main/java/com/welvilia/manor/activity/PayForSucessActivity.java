/*
 * Shows the shop, commodity and price of a just-paid order from the intent extras "commodoty",
 * "price" and "ordersn", and lets the user comment on it. The comment button opens CommentActivity
 * with the order number, commodity id and shop id under request code 1. When that activity returns
 * RESULT_OK, onActivityResult hides the button so the same purchase is not commented twice from
 * this screen.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.CommodityShop;

public class PayForSucessActivity extends Activity {

	private TextView shopNameView;
	private TextView shopAddressView;
	private TextView shopTelView;
	private TextView priceView;
	private Button commentButton;
	private TextView commodityNameView;

	private MyApplication app;

	CommodityShop commodity;
	private String price;
	String orderSn = "";

	private void initViews() {
		// Every view below is filled from this object, so the extra must be present.
		commodity = (CommodityShop) getIntent().getSerializableExtra(
				"commodoty");
		price = getIntent().getStringExtra("price");
		orderSn = getIntent().getStringExtra("ordersn");
		app = (MyApplication) getApplicationContext();
		// 初始化店铺信息
		shopNameView = (TextView) findViewById(R.id.tv_shop_name);
		shopAddressView = (TextView) findViewById(R.id.tv_shop_addr);
		shopTelView = (TextView) findViewById(R.id.tv_shop_tel);
		priceView = (TextView) findViewById(R.id.tv_price);

		shopNameView.setText(commodity.getShopName());
		shopAddressView.setText("地址:"+commodity.getShopAddress());
		shopTelView.setText(commodity.getShopTel());
		// 初始化商品信息
		commodityNameView = (TextView) findViewById(R.id.tv_good_name);
		commodityNameView.setText(commodity.getCommodityName());
		priceView.setText(price.toString()+"元");
		ImageView btnBack = (ImageView) findViewById(R.id.iv_back);
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		commentButton = (Button) findViewById(R.id.btn_comment);
		commentButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(PayForSucessActivity.this, CommentActivity.class);
				intent.putExtra("orderId", orderSn);
				intent.putExtra("commodity", commodity.getCommodityId());
				intent.putExtra("shopId", commodity.getShopId());
				startActivityForResult(intent,1);
			}
		});

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 matches startActivityForResult in the comment button's handler.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			commentButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_for_success);
		initViews();
	}

}
