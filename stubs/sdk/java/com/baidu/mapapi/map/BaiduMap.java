// Stand-in for the Baidu Map SDK: keeps the overlays, info window, map status, listeners and my-location settings it is given.
package com.baidu.mapapi.map;

import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	// Half the side of the visible area around the target, in degrees, unless a bounds update set it.
	private static final double HALF_SPAN = 0.01;

	private final List<Marker> overlays = new ArrayList<Marker>();
	private final UiSettings uiSettings = new UiSettings();
	private InfoWindow infoWindow;
	private OnMarkerClickListener onMarkerClickListener;
	private OnMapTouchListener onMapTouchListener;
	// The SDK opens on Beijing at zoom level 12.
	private LatLng target = new LatLng(39.915, 116.404);
	private float zoom = 12;
	private LatLngBounds bound;
	private boolean myLocationEnabled;
	private MyLocationData myLocationData;
	private MyLocationConfiguration myLocationConfiguration;

	BaiduMap() {
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapTouchListener {
		void onTouch(MotionEvent event);
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		onMarkerClickListener = listener;
	}

	public void setOnMapTouchListener(OnMapTouchListener listener) {
		onMapTouchListener = listener;
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public MapStatus getMapStatus() {
		LatLngBounds shown = bound;
		if (shown == null) {
			shown = new LatLngBounds.Builder()
					.include(new LatLng(target.latitude + HALF_SPAN, target.longitude + HALF_SPAN))
					.include(new LatLng(target.latitude - HALF_SPAN, target.longitude - HALF_SPAN))
					.build();
		}
		return new MapStatus(target, zoom, shown);
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.bounds != null) {
			LatLngBounds b = update.bounds;
			target = new LatLng((b.northeast.latitude + b.southwest.latitude) / 2,
					(b.northeast.longitude + b.southwest.longitude) / 2);
			// A box around a single point is shown as the usual area around that point.
			boolean isPoint = b.northeast.latitude == b.southwest.latitude
					&& b.northeast.longitude == b.southwest.longitude;
			bound = isPoint ? null : b;
		} else {
			target = update.target;
			bound = null;
		}
		if (!Float.isNaN(update.zoom)) {
			zoom = update.zoom;
		}
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		myLocationConfiguration = configuration;
	}

	// Removes every overlay and the info window.
	public void clear() {
		overlays.clear();
		infoWindow = null;
	}

	public Marker addOverlay(OverlayOptions options) {
		Marker marker = options.toMarker();
		overlays.add(marker);
		return marker;
	}

	public void showInfoWindow(InfoWindow window) {
		infoWindow = window;
	}

	public List<Marker> getOverlays() {
		return overlays;
	}

	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	public OnMarkerClickListener getOnMarkerClickListener() {
		return onMarkerClickListener;
	}

	public OnMapTouchListener getOnMapTouchListener() {
		return onMapTouchListener;
	}
}
