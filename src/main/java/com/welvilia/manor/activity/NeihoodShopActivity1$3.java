package com.welvilia.manor.activity;

import android.view.View;
import android.widget.AdapterView;
import com.welvilia.manor.R;

class NeihoodShopActivity1$3
  implements AdapterView.OnItemClickListener
{
  final NeihoodShopActivity1 activity;

  NeihoodShopActivity1$3(NeihoodShopActivity1 activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    switch (position)
    {
    case 0://全部
      this.activity.radius = 1000000;
      break;
    case 1://2km
      this.activity.radius = 2000;
      break;
    case 2://5km
      this.activity.radius = 5000;
      break;
    case 3://10km
      this.activity.radius = 10000;
      break;
    case 4://20km
      this.activity.radius = 20000;
      break;
    default:
      break;
    }
    this.activity.categoryText.setText(this.activity.categoryNames[position]);
    this.activity.page = 1;
    try
    {
      this.activity.app.showProgressDialog(this.activity, R.layout.progress_dialog);
      if (this.activity.shopAdapter != null)
        this.activity.shopAdapter.clear();
      this.activity.loadShops();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    this.activity.popupWindow.dismiss();
  }
}
