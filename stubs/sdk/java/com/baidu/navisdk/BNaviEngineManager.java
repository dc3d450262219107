// Stand-in for the Baidu Navi SDK: only holds the listener type that hears how the navigation engine starts.
package com.baidu.navisdk;

public class BNaviEngineManager {

	public interface NaviEngineInitListener {
		void engineInitSuccess();

		void engineInitStart();

		void engineInitFail();
	}
}
