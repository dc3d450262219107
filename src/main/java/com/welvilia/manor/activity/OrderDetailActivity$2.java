package com.welvilia.manor.activity;

import android.content.Intent;
import android.view.View;

class OrderDetailActivity$2
  implements View.OnClickListener
{
  final OrderDetailActivity activity;

  OrderDetailActivity$2(OrderDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra("id", this.activity.order.getShopId());
    intent.setClass(this.activity, ShopActivity.class);
    this.activity.startActivity(intent);
  }
}
