// Stand-in for the Baidu Navi SDK: hears how a route planning by BNRoutePlaner goes.
package com.baidu.navisdk.comapi.routeplan;

public interface IRouteResultObserver {

	void onRoutePlanFail();

	void onRoutePlanSuccess();

	void onRoutePlanYawingSuccess();

	void onRoutePlanStart();

	void onRoutePlanCanceled();

	void onRoutePlanYawingFail();
}
