// Stand-in for the Baidu Map SDK: keeps the gesture switches; nothing reads them.
package com.baidu.mapapi.map;

public class UiSettings {

	private boolean rotateGesturesEnabled = true;
	private boolean zoomGesturesEnabled = true;

	UiSettings() {
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGesturesEnabled = enabled;
	}

	public void setZoomGesturesEnabled(boolean enabled) {
		zoomGesturesEnabled = enabled;
	}
}
