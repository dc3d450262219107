// Stand-in for the Baidu Navi SDK: the SDK's own route-planning dialogs; here it only keeps what it is given.
package com.baidu.navisdk.ui.widget;

import android.app.Activity;

public class RoutePlanObserver {

	private final Activity activity;
	private final IJumpToDownloadListener listener;

	// Would be told to open the offline-data download; the stand-in never does.
	public interface IJumpToDownloadListener {
		void onJumpToDownloadOfflineData();
	}

	public RoutePlanObserver(Activity activity, IJumpToDownloadListener listener) {
		this.activity = activity;
		this.listener = listener;
	}
}
