package com.welvilia.manor.activity;

import android.view.View;

class NeihoodShopActivity1$1
  implements View.OnClickListener
{
  final NeihoodShopActivity1 activity;

  NeihoodShopActivity1$1(NeihoodShopActivity1 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onClick(View view)
  {
    this.activity.finish();
  }
}
