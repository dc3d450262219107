package com.welvilia.manor.activity;

import android.view.View;
import android.widget.AdapterView;
import com.welvilia.manor.R;

class NeihoodShopActivity1$4
  implements AdapterView.OnItemClickListener
{
  final NeihoodShopActivity1 activity;

  NeihoodShopActivity1$4(NeihoodShopActivity1 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    switch (position)
    {
    case 0://距离
      this.activity.sortType = 1;
      break;
    case 1://好评
      this.activity.sortType = 2;
      break;
    default:
      break;
    }
    this.activity.page = 1;
    this.activity.sortText.setText(this.activity.sortNames[position]);
    if (this.activity.shopAdapter != null)
      this.activity.shopAdapter.clear();
    try
    {
      this.activity.app.showProgressDialog(this.activity, R.layout.progress_dialog);
      this.activity.loadShops();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.activity.popupWindow.dismiss();
  }
}
