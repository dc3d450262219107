package com.welvilia.manor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class NeihoodShopActivity1$2
  implements AdapterView.OnItemClickListener
{
  final NeihoodShopActivity1 activity;

  NeihoodShopActivity1$2(NeihoodShopActivity1 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // 减去列表头部占用的位置
    intent.putExtra("shop", (Serializable)this.activity.shops.get(position - 1));
    intent.setClass(this.activity, ShopActivity.class);
    this.activity.startActivity(intent);
  }
}
