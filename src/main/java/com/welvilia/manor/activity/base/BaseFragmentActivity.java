/*
 * Gives subclasses a fixed setup order. onPostCreate runs after onCreate and calls initViews,
 * initData, initListeners and afterInit in that order, passing each the saved state. All four
 * hooks are empty unless a subclass overrides them.
 */
package com.welvilia.manor.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 *
 * 基类
 * 
 */

public class BaseFragmentActivity extends Activity {

	/**
	 * Created with the activity, so it posts to the looper of the thread that constructs the
	 * activity.
	 */
	protected Handler handler = new Handler();


	@Override
	public void finish() {
		super.finish();
	}

	// 初始化组件
	protected void initViews(Bundle savedInstanceState) {
	}

	// 初始化数据
	protected void initData(Bundle savedInstanceState) {
	}

	// 注册监听事件
	protected void initListeners(Bundle savedInstanceState) {
	}

	// 初始化之后
	protected void afterInit(Bundle savedInstanceState) {
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		initViews(savedInstanceState);
		initData(savedInstanceState);
		initListeners(savedInstanceState);
		afterInit(savedInstanceState);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}
}
