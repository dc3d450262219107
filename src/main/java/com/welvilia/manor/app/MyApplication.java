/*
 * Holds process-wide state: the member saved in the "user" preferences and mirrored into public
 * fields, the latest fix from the Baidu location client, and the progress and loading dialogs that
 * activities show and later dismiss through these fields.
 */
package com.welvilia.manor.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.welvilia.model.param.Member;
import com.welvilia.util.AppManager;

/**
 * 应用对象：登录的会员（重启后仍保留）、定位结果、进度框与退出
 */
public class MyApplication extends Application {
	private static MyApplication instance;

	public Dialog progressDialog;
	public Dialog loadingDialog;

	public LocationClient locationClient;
	public double latitude;
	public double longitude;
	public String city;

	public String memberId;
	public String memberPhone;
	public String accountName;
	private boolean login;

	private SharedPreferences preferences;

	public static MyApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first so getInstance works for anything created after this point.
		instance = this;
		// Opened before initData, which reads from it.
		preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
		progressDialog = new Dialog(this);
		loadingDialog = new Dialog(this);
		locationClient = new LocationClient(this);
		// Only stores fixes, and a null fix keeps the previous values; nothing here starts the
		// client.
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location == null) {
					return;
				}
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				city = location.getCity();
			}
		});
		initData();
	}

	/** 读出保存的会员 */
	public void initData() {
		memberId = preferences.getString("memberId", null);
		memberPhone = preferences.getString("memberPhone", null);
		accountName = memberPhone;
		// The logged-in state is the saved "rember" flag itself, so a member saved without it
		// counts as logged out while memberId is filled.
		login = preferences.getBoolean("rember", false);
	}

	/** 保存会员，记住登录时即为已登录 */
	public void saveUser(Member member) {
		preferences.edit().putString("memberId", member.getMemberId())
				.putString("memberPhone", member.getMemberPhone())
				.putBoolean("rember", member.isRember()).commit();
		initData();
	}

	public void clearUser() {
		// Removes every key in "user", which leaves all member fields null and login false.
		preferences.edit().clear().commit();
		initData();
	}

	public void logout() {
		clearUser();
	}

	public boolean isLogin() {
		return login;
	}

	public void showProgressDialog(Context context, int layoutResId) {
		// Replaces the field with a newly shown dialog; callers dismiss through the field, so only
		// the latest dialog is reachable.
		progressDialog = createDialog(context, layoutResId);
	}

	public void showLoadingDialog(Context context, int layoutResId) {
		loadingDialog = createDialog(context, layoutResId);
	}

	private Dialog createDialog(Context context, int layoutResId) {
		Dialog dialog = new Dialog(context);
		dialog.setContentView(layoutResId);
		// Not cancelable, so Back cannot close it; only a dismiss call does.
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	public void exit(Activity activity) {
		AppManager.getInstance().exitApp(activity);
	}
}
