// Stand-in for the Baidu Map SDK: the smallest latitude/longitude box holding the points given to its Builder.
package com.baidu.mapapi.model;

public class LatLngBounds {

	public final LatLng northeast;
	public final LatLng southwest;

	private LatLngBounds(LatLng northeast, LatLng southwest) {
		this.northeast = northeast;
		this.southwest = southwest;
	}

	public static class Builder {

		private boolean empty = true;
		private double north;
		private double south;
		private double east;
		private double west;

		public Builder include(LatLng point) {
			if (empty) {
				north = south = point.latitude;
				east = west = point.longitude;
				empty = false;
			} else {
				north = Math.max(north, point.latitude);
				south = Math.min(south, point.latitude);
				east = Math.max(east, point.longitude);
				west = Math.min(west, point.longitude);
			}
			return this;
		}

		public LatLngBounds build() {
			if (empty) {
				throw new IllegalStateException("LatLngBounds.Builder: no point included");
			}
			return new LatLngBounds(new LatLng(north, east), new LatLng(south, west));
		}
	}
}
