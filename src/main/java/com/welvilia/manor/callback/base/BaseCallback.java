/*
 * Base Retrofit callback: success does nothing and failure logs the request URL and error, so
 * subclasses handle the answer first and then call super.
 */
package com.welvilia.manor.callback.base;

import android.app.Activity;
import android.util.Log;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 所有接口回调的基类，子类处理应答后调用 super
 */
public class BaseCallback<T> implements Callback<T> {
	public Activity activity;

	public BaseCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void success(T t, Response response) {
	}

	@Override
	public void failure(RetrofitError error) {
		Log.e("BaseCallback", "request failed: " + error.getUrl(), error);
	}
}
