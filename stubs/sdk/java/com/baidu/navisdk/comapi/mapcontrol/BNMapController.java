// Stand-in for the Baidu Navi SDK: the navigation map controller; its calls do nothing.
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {

	private static final BNMapController INSTANCE = new BNMapController();

	private BNMapController() {
	}

	public static BNMapController getInstance() {
		return INSTANCE;
	}

	public void setLayerMode(int layerMode) {
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
