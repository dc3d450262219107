package com.welvilia.manor.activity;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.adapter.Adapter_ListView_shop;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.ShopListService;

import retrofit.RetrofitError;
import retrofit.client.Response;

class NeihoodShopActivity1$5 extends BaseCallback
{
  final NeihoodShopActivity1 activity;

  NeihoodShopActivity1$5(NeihoodShopActivity1 activity, Activity context)
  {
    super(context);
    this.activity = activity;
  }

  @Override
  public void failure(RetrofitError error)
  {
    // 这一页没有取到，下次加载更多时再取它
    this.activity.page--;
    if (this.activity.app.progressDialog.isShowing())
      this.activity.app.progressDialog.dismiss();
    super.failure(error);
  }

  public void handleResponse(ShopListService service, Response response)
  {
    if (service.getCode().equals("200"))
    {
      if ((service.getDate() == null) && (this.activity.app.progressDialog.isShowing()))
        this.activity.app.progressDialog.dismiss();
      if (service.getDate() != null && service.getDate().getList().size() > 0)
      {
        if (this.activity.app.progressDialog.isShowing())
          this.activity.app.progressDialog.dismiss();
        this.activity.shops.addAll(service.getDate().getList());
        if (this.activity.shopAdapter == null)
        {
          this.activity.shopAdapter = new Adapter_ListView_shop(this.activity, this.activity.shops);
          this.activity.shopListView.setAdapter(this.activity.shopAdapter);
        }
        this.activity.shopAdapter.notifyDataSetChanged();
        if (service.getDate().getHasNextPage())
          this.activity.shopListView.setPullLoadEnable(true);
        else
          this.activity.shopListView.setPullLoadEnable(false);
      }
      else
      {
        if (this.activity.app.progressDialog.isShowing())
          this.activity.app.progressDialog.dismiss();
        SweetAlertDialog alertDialog = new SweetAlertDialog(this.activity, SweetAlertDialog.WARNING_TYPE).setTitleText("提示").setContentText("附近没有您要找的数据!");
        alertDialog.setConfirmText("确定!");
        alertDialog.setConfirmClickListener(new NeihoodShopActivity1$5$1(this));
        alertDialog.show();
      }
      if (this.activity.app.progressDialog.isShowing())
        this.activity.app.progressDialog.dismiss();
    }
    else if (this.activity.app.progressDialog.isShowing())
    {
      this.activity.app.progressDialog.dismiss();
    }
    super.success(service, response);
  }

  @Override
  public void success(Object result, Response response)
  {
    handleResponse((ShopListService)result, response);
  }
}
