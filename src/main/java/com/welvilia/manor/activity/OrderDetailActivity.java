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
    ((ImageView)findViewById(2131361811)).setOnClickListener(new OrderDetailActivity$1(this));
    this.order = ((OrderMainForm)getIntent().getSerializableExtra("order"));
    this.serviceNameText = ((TextView)findViewById(2131361876));
    this.statusText = ((TextView)findViewById(2131361881));
    this.orderNoText = ((TextView)findViewById(2131361877));
    this.orderNoText.setText("订单编号: " + this.order.getOrderOut().toString());
    this.priceText = ((TextView)findViewById(2131361878));
    this.priceText.setText(this.order.getPrice().toString() + "元");
    this.numberText = ((TextView)findViewById(2131361823));
    this.numberText.setText(this.order.getNumber().toString());
    this.shopNameText = ((TextView)findViewById(2131361884));
    this.shopNameText.setText(this.order.getShopName());
    this.labelText = ((TextView)findViewById(2131361885));
    this.labelText.setText(getResources().getText(2131230946));
    this.shopLayout = ((LinearLayout)findViewById(2131361882));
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
    setContentView(2130903055);
    initViews();
  }
}
