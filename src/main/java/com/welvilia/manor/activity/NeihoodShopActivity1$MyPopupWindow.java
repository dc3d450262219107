package com.welvilia.manor.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import com.welvilia.manor.R;

class NeihoodShopActivity1$MyPopupWindow extends PopupWindow
{
  final NeihoodShopActivity1 activity;

  public NeihoodShopActivity1$MyPopupWindow(NeihoodShopActivity1 activity, View contentView, int width, int height, boolean focusable)
  {
    super(contentView, width, height, focusable);
    this.activity = activity;
  }

  @Override
  public void dismiss()
  {
    super.dismiss();
    this.activity.categoryTab.setBackgroundColor(Color.parseColor("#eeeeee"));
    this.activity.sortTab.setBackgroundColor(Color.parseColor("#eeeeee"));
    this.activity.categoryArrow.setImageResource(R.drawable.arrow_down);
    this.activity.sortArrow.setImageResource(R.drawable.arrow_down);
  }
}
