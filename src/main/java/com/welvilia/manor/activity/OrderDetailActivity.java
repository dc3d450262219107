/*
 * Shows one order passed in the "order" intent extra: it fills the order number, price, quantity,
 * shop name and a status label mapped from the order state, then requests the order's detail lines
 * by order sn. DetailsCallback stores the returned list and shows the first line's commodity name
 * as the service name. Tapping the shop row opens ShopActivity with the order's shop id.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.api.AppService;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.OrderDetailCallBack;
import com.welvilia.model.OrderDetail;
import com.welvilia.model.OrderMainForm;
import com.welvilia.manor.R;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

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
    ((ImageView)findViewById(R.id.iv_back)).setOnClickListener(new BackClickListener(this));
    // The "order" extra must be present; its order number, price and quantity are dereferenced
    // right away to fill the texts.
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
    this.shopLayout.setOnClickListener(new ShopClickListener(this));
    // States 1 to 4 each get a label; any other state leaves the status text as the layout set it.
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
    // app is set here before the request, because DetailsCallback reads app.progressDialog.
    this.app = MyApplication.getInstance();
    this.apiServices = new ApiServices(this.app);
    this.appService = ApiServices.getAppService();
    // Details are fetched by the order sn, not the displayed order number, and are delivered to
    // DetailsCallback.
    this.appService.getOrderDetail(this.order.getOrderSn(), new DetailsCallback(this, this));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_detail);
    initViews();
  }

  static class BackClickListener
    implements View.OnClickListener
  {
    final OrderDetailActivity activity;

    BackClickListener(OrderDetailActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
      this.activity.finish();
    }
  }

  static class ShopClickListener
    implements View.OnClickListener
  {
    final OrderDetailActivity activity;

    ShopClickListener(OrderDetailActivity activity)
    {
      this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
      Intent intent = new Intent();
      // Passes only the shop id under "id", unlike the shop list, which passes a whole shop under
      // "shop".
      intent.putExtra("id", this.activity.order.getShopId());
      intent.setClass(this.activity, ShopActivity.class);
      this.activity.startActivity(intent);
    }
  }

  static class DetailsCallback extends OrderDetailCallBack
  {
    final OrderDetailActivity activity;

    DetailsCallback(OrderDetailActivity activity, Activity context)
    {
      super(context);
      this.activity = activity;
    }

    @Override
    public void failure(RetrofitError error)
    {
      super.failure(error);
    }

    /**
     * Stores the list on the activity and uses only the first entry's commodity name; an empty
     * list leaves the service name unchanged.
     */
    public void handleDetails(List<OrderDetail> details, Response response)
    {
      this.activity.details = details;
      if (this.activity.details.size() > 0)
        this.activity.serviceNameText.setText("服务名称: " + this.activity.details.get(0).getCommodityName());
      if (this.activity.app.progressDialog.isShowing())
        this.activity.app.progressDialog.dismiss();
      // Base success handling runs after the view is updated and the progress dialog is closed.
      super.success(details, response);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void success(Object result, Response response)
    {
      // The untyped result is cast to a list of OrderDetail before handleDetails reads it.
      handleDetails((List<OrderDetail>)result, response);
    }
  }
}
