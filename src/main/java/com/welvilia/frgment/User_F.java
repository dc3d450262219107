/*
 * Shows the user-centre tab and sends its taps on to other activities. initViews wires every entry
 * and the login button to this fragment's onClick. onClick maps the tapped view's id to an
 * activity through two parallel arrays and falls back to LoginActivity for any other id. onResume
 * reads the login state from MyApplication again, so the visible layout follows logins made on
 * other screens.
 */
package com.welvilia.frgment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvilia.manor.R;
import com.welvilia.manor.activity.CouponActivity;
import com.welvilia.manor.activity.FeedBackActivity;
import com.welvilia.manor.activity.LoginActivity;
import com.welvilia.manor.activity.MessageCenterActivity;
import com.welvilia.manor.activity.MyOrderActivity1;
import com.welvilia.manor.activity.PersonageInfoActivity;
import com.welvilia.manor.activity.UserInfoActivity;
import com.welvilia.manor.app.MyApplication;

/**
 * 第五个 tab：用户中心。已登录时显示账号与各项入口，未登录时只显示登录入口
 */
public class User_F extends Fragment implements View.OnClickListener {
	private MyApplication app;
	private View loginLayout;
	private View logoutLayout;
	private TextView phoneView;

	// 已登录时各入口的 id 与其打开的页面
	private int[] entryIds = new int[] { R.id.user_account, R.id.user_order,
			R.id.user_coupon, R.id.user_message, R.id.user_feedback,
			R.id.user_personage };
	/**
	 * Must stay in the same order and length as entryIds: entry i opens entryActivities[i].
	 */
	private Class<?>[] entryActivities = new Class<?>[] {
			UserInfoActivity.class, MyOrderActivity1.class,
			CouponActivity.class, MessageCenterActivity.class,
			FeedBackActivity.class, PersonageInfoActivity.class };

	private void initViews(View rootView) {
		// Set here because onCreateView runs before onResume, which reads app in showLoginState.
		app = (MyApplication) getActivity().getApplication();
		loginLayout = rootView.findViewById(R.id.user_login_layout);
		logoutLayout = rootView.findViewById(R.id.user_logout_layout);
		phoneView = (TextView) rootView.findViewById(R.id.user_phone);
		for (int i = 0; i < entryIds.length; i++) {
			rootView.findViewById(entryIds[i]).setOnClickListener(this);
		}
		rootView.findViewById(R.id.user_login_btn).setOnClickListener(this);
	}

	/** 按登录状态切换显示 */
	private void showLoginState() {
		// When logged in, loginLayout is shown with the phone number and logoutLayout is hidden;
		// when logged out, the opposite.
		if (app.isLogin()) {
			loginLayout.setVisibility(View.VISIBLE);
			logoutLayout.setVisibility(View.GONE);
			phoneView.setText("账号: " + app.memberPhone);
		} else {
			loginLayout.setVisibility(View.GONE);
			logoutLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Default target. The login button's id is not in entryIds, so a tap on it keeps
		// LoginActivity.
		intent.setClass(getActivity(), LoginActivity.class);
		for (int i = 0; i < entryIds.length; i++) {
			if (v.getId() == entryIds[i]) {
				intent.setClass(getActivity(), entryActivities[i]);
			}
		}
		startActivity(intent);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_user_center,
				container, false);
		initViews(rootView);
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// 从登录页或账户页返回时刷新
		showLoginState();
	}
}
