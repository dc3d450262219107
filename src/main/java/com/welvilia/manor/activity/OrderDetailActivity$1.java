package com.welvilia.manor.activity;

import android.view.View;

class OrderDetailActivity$1
  implements View.OnClickListener
{
  final OrderDetailActivity activity;

  OrderDetailActivity$1(OrderDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
