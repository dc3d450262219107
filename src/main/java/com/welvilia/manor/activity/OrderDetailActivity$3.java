package com.welvilia.manor.activity;

import android.app.Activity;

import com.welvilia.manor.callback.base.OrderDetailCallBack;
import com.welvilia.model.OrderDetail;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

class OrderDetailActivity$3 extends OrderDetailCallBack
{
  final OrderDetailActivity activity;

  OrderDetailActivity$3(OrderDetailActivity activity, Activity context)
  {
    super(context);
    this.activity = activity;
  }

  @Override
  public void failure(RetrofitError error)
  {
    super.failure(error);
  }

  public void handleDetails(List<OrderDetail> details, Response response)
  {
    this.activity.details = details;
    if (this.activity.details.size() > 0)
      this.activity.serviceNameText.setText("服务名称: " + this.activity.details.get(0).getCommodityName());
    if (this.activity.app.progressDialog.isShowing())
      this.activity.app.progressDialog.dismiss();
    super.success(details, response);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void success(Object result, Response response)
  {
    handleDetails((List<OrderDetail>)result, response);
  }
}
