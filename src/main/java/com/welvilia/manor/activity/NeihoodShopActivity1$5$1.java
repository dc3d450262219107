package com.welvilia.manor.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class NeihoodShopActivity1$5$1
  implements SweetAlertDialog.OnSweetClickListener
{
  final NeihoodShopActivity1$5 callback;

  NeihoodShopActivity1$5$1(NeihoodShopActivity1$5 callback)
  {
    this.callback = callback;
  }

  @Override
  public void onClick(SweetAlertDialog dialog)
  {
    dialog.dismiss();
    this.callback.activity.finish();
  }
}
