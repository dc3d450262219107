package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.api.AppService;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.OrderDetail;
import com.welvilia.model.OrderMainForm;
import com.welvilia.manor.R;

import java.util.List;

public class OrderDetailActivity extends Activity
{
  MyApplication app;
  private AppService appService;
  private ApiServices apiServices;
  List<OrderDetail> details = null;
  OrderMainForm order;
  TextView serviceNameText;
  private LinearLayout shopLayout;
  private TextView labelText;
  private TextView numberText;
  private TextView orderNoText;
  private TextView priceText;
  private TextView shopNameText;
  private TextView statusText;

  private void initViews()
  {
    ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new OrderDetailActivity$1(this));
    this.order = ((OrderMainForm)getIntent().getSerializableExtra("order"));
    this.serviceNameText = ((TextView)findViewById(R.id.tv_detail_service_name));
    this.statusText = ((TextView)findViewById(R.id.tv_detail_status));
    this.orderNoText = ((TextView)findViewById(R.id.tv_detail_order_no));
    this.orderNoText.setText("订单编号: " + this.order.getOrderOut().toString());
    this.priceText = ((TextView)findViewById(R.id.tv_detail_price));
    this.priceText.setText(this.order.getPrice().toString() + "元");
    this.numberText = ((TextView)findViewById(R.id.tv_detail_quantity));
    this.numberText.setText(this.order.getNumber().toString());
    this.shopNameText = ((TextView)findViewById(R.id.tv_detail_shop_name));
    this.shopNameText.setText(this.order.getShopName());
    this.labelText = ((TextView)findViewById(R.id.tv_detail_shop_hint));
    this.labelText.setText(getResources().getText(R.string.order_detail_shop_hint));
    this.shopLayout = ((LinearLayout)findViewById(R.id.ll_detail_shop));
    this.shopLayout.setOnClickListener(new OrderDetailActivity$2(this));
    switch (this.order.getState())
    {
    case 1:
      this.statusText.setText("服务状态: 待施工");
      break;
    case 2:
      this.statusText.setText("服务状态: 已施工");
      break;
    case 3:
      this.statusText.setText("服务状态: 施工完成");
      break;
    case 4:
      this.statusText.setText("服务状态: 支付完成");
      break;
    default:
      break;
    }
    this.app = MyApplication.getInstance();
    this.apiServices = new ApiServices(this.app);
    this.appService = ApiServices.getAppService();
    this.appService.getOrderDetail(this.order.getOrderSn(), new OrderDetailActivity$3(this, this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_detail);
    initViews();
  }
}
