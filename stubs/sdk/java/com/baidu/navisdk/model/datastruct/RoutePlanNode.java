// Stand-in for the Baidu Navi SDK: one point of a route, in 1e-5 degrees, with where it came from, a name and a description.
package com.baidu.navisdk.model.datastruct;

public class RoutePlanNode {

	private final int latitudeE5;
	private final int longitudeE5;
	private final int from;
	private final String name;
	private final String description;

	public RoutePlanNode(int latitudeE5, int longitudeE5, int from, String name, String description) {
		this.latitudeE5 = latitudeE5;
		this.longitudeE5 = longitudeE5;
		this.from = from;
		this.name = name;
		this.description = description;
	}
}
