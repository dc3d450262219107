// Stand-in for the Baidu Navi SDK: route planning accepts any two or more points and reports start then success at once.
package com.baidu.navisdk.comapi.routeplan;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;

import java.util.List;

public class BNRoutePlaner {

	private static final BNRoutePlaner INSTANCE = new BNRoutePlaner();

	private int calcMode;
	private IRouteResultObserver routeResultObserver;
	private RoutePlanObserver observer;

	private BNRoutePlaner() {
	}

	public static BNRoutePlaner getInstance() {
		return INSTANCE;
	}

	public void setCalcMode(int calcMode) {
		this.calcMode = calcMode;
	}

	public void setRouteResultObserver(IRouteResultObserver observer) {
		routeResultObserver = observer;
	}

	public void setObserver(RoutePlanObserver observer) {
		this.observer = observer;
	}

	// A route needs a start and an end; with fewer points nothing is planned.
	public boolean setPointsToCalcRoute(List<RoutePlanNode> nodes, int netMode) {
		if (nodes == null || nodes.size() < 2) {
			return false;
		}
		IRouteResultObserver resultObserver = routeResultObserver;
		if (resultObserver != null) {
			resultObserver.onRoutePlanStart();
			resultObserver.onRoutePlanSuccess();
		}
		return true;
	}
}
