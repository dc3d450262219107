/*
 * Fixes the answer type of BaseCallback to a list of T; the behaviour is unchanged.
 */
package com.welvilia.manor.callback.base;

import android.app.Activity;

import java.util.List;

/**
 * 订单详情的回调：应答是一个列表
 */
public class OrderDetailCallBack<T> extends BaseCallback<List<T>> {
	public OrderDetailCallBack(Activity activity) {
		super(activity);
	}
}
