// Stand-in for the Baidu Navi SDK: the engine "starts" at once, the key check always refuses, and the map view is a plain view.
package com.baidu.navisdk;

import android.app.Activity;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.nplatform.comapi.map.MapGLSurfaceView;

public class BaiduNaviManager {

	private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();

	private BaiduNaviManager() {
	}

	public static BaiduNaviManager getInstance() {
		return INSTANCE;
	}

	// The key check is a licence check: the stand-in never passes it.
	public void initEngine(Activity activity, String sdcardRootPath,
			BNaviEngineManager.NaviEngineInitListener initListener, LBSAuthManagerListener authListener) {
		initListener.engineInitStart();
		initListener.engineInitSuccess();
		authListener.onAuthResult(-1, "key check refused by stand-in");
	}

	public MapGLSurfaceView createNMapView(Activity activity) {
		return new MapGLSurfaceView(activity);
	}
}
