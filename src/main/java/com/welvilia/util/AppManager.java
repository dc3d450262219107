package com.welvilia.util;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 应用的 Activity 栈，用于整体退出
 */
public class AppManager {
	private static AppManager instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static synchronized AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** 结束所有 Activity，退出应用 */
	public void exitApp(Context context) {
		for (Activity activity : activityStack) {
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		activityStack.clear();
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
