package com.welvilia.myView;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.welvilia.manor.R;

/**
 * Bottom popup with a call button (R.id.btn_call) and a cancel button, both sent to the
 * caller's listener.
 */
public class SelectPicPopupWindow extends PopupWindow {

	public SelectPicPopupWindow(Activity context, OnClickListener itemsOnClick) {
		super(context);
		View menuView = LayoutInflater.from(context).inflate(
				R.layout.select_pic_popup_window, null);
		menuView.findViewById(R.id.btn_call).setOnClickListener(itemsOnClick);
		menuView.findViewById(R.id.btn_cancel).setOnClickListener(itemsOnClick);
		setContentView(menuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// focusable with a background: the back key or a touch outside dismisses it
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
}
