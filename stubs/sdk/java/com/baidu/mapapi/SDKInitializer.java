// Stand-in for the Baidu Map SDK: initialising the map engine does nothing here.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
	}
}
