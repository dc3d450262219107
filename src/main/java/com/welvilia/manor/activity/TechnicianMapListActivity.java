/*
 * Shows nearby technicians as markers on a Baidu map and lets the user open one in a detail
 * screen. onCreate sets up the map and starts a location request. The location listener centers
 * the map on the user, derives a search radius from the visible area and calls fetchEnginers. Its
 * callback fills enginers, builds one marker per shared position through addMarkers and opens an
 * info window for the selected technician. Tapping a marker opens that technician's card, or a
 * list when several share the spot; dragging the map refetches around the new center, and the
 * destroyed flag set in onDestroy makes late results do nothing.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapTouchListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Enginer;
import com.welvilia.model.param.EnginerParam;
import com.welvilia.model.param.EnginerService;
import com.welvilia.util.Global;
import com.welvilia.util.LatLonUtil;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.client.Response;

/**
 * Registers itself as the map's marker-click and touch listener in initMap, so onMarkerClick and
 * onTouch run on the map's events.
 */
public class TechnicianMapListActivity extends Activity implements
		OnMapTouchListener, OnMarkerClickListener {

	private MapView mapView;
	BaiduMap baiduMap;

	/**
	 * The user's own fix is kept apart from the search center: the center follows map drags, while
	 * distances shown in info windows are always measured from the user fix.
	 */
	double userLatitude, userLongitude;
	double centerLatitude, centerLongitude;
	/**
	 * Half the diagonal of the map's visible bounds, computed once per location fix and reused
	 * unchanged by later drag refetches.
	 */
	double searchRadius;
	/**
	 * Only the first non-empty result picks the first technician as the selection; later results
	 * keep the previous selectedEnginer.
	 */
	boolean firstLoad = true;
	LocationClient locationClient;

	FinalBitmap imageLoader;

	Context context;

	/**
	 * Raw screen position of the last ACTION_DOWN, compared on ACTION_UP to tell a drag from a
	 * tap.
	 */
	private int downX = 0;
	private int downY = 0;
	List<Enginer> enginers = new ArrayList<Enginer>();
	/**
	 * Technicians bucketed by position truncated to thousandths of a degree; each bucket's first
	 * element holds the marker's position, and onMarkerClick finds a bucket by the same
	 * truncation.
	 */
	private List<List<Enginer>> enginerGroups = new ArrayList<List<Enginer>>();
	boolean destroyed = false;
	Enginer selectedEnginer;
	InfoWindow infoWindow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The application context is used for the SDK, the image loader and the inflated views, so
		// none of them keep a reference to this activity.
		context = getApplicationContext();
		// The map SDK is initialized before setContentView because the layout inflates the
		// MapView.
		SDKInitializer.initialize(context);
		setContentView(R.layout.activity_technician_map_list);

		imageLoader = FinalBitmap.create(context);

		findViewById(R.id.nearby_list_map_back).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});

		// initMap must run before initLocation, since the location callback reads the map status
		// from baiduMap.
		initMap();

		initLocation();
	}

	private void initLocation() {
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A fix arriving after onDestroy is dropped so the destroyed map is not touched.
				if (location == null || destroyed)
					return;

				userLatitude = location.getLatitude();
				userLongitude = location.getLongitude();
				centerLatitude = userLatitude;
				centerLongitude = userLongitude;

				updateMyLocation();

				// The bounds belong to the map status at this moment, before the zoom animation in
				// updateMyLocation finishes. For example, a 3000-unit diagonal between the corners
				// gives a radius of 1500.
				LatLng ne = baiduMap.getMapStatus().bound.northeast;
				LatLng sw = baiduMap.getMapStatus().bound.southwest;
				searchRadius = DistanceUtil.getDistance(ne, sw) / 2;
				// Any signing, encryption or request error is only printed; the map stays without
				// markers.
				try {
					fetchEnginers();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		LocationClientOption option = new LocationClientOption();

		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
		option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度

		locationClient.setLocOption(option);

		requestLocation();
	}

	/**
	 * Reads centerLatitude and centerLongitude, which the location listener has just set equal to
	 * the user fix, shows the location icon there and animates to zoom level 16.
	 */
	final void updateMyLocation() {
		if (baiduMap != null)
			baiduMap.setMyLocationEnabled(true);
		MyLocationData locData = new MyLocationData.Builder()
				.latitude(centerLatitude).longitude(centerLongitude).build();
		baiduMap.setMyLocationData(locData);
		BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory
				.fromResource(R.drawable.ic_location_me);
		MyLocationConfiguration config = new MyLocationConfiguration(
				MyLocationConfiguration.LocationMode.NORMAL, false, mCurrentMarker);
		baiduMap.setMyLocationConfigeration(config);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(
				new LatLng(centerLatitude, centerLongitude), 16f));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The MapView follows the activity lifecycle, as in onPause and onResume below.
		mapView.onDestroy();
		// Checked by the location listener and the fetch callback, so results arriving after this
		// point are ignored.
		destroyed = true;
		if (locationClient != null && locationClient.isStarted())
			locationClient.stop();
	}

	/**
	 * With no active network a toast is shown and no location request is made, so nothing is
	 * fetched until the activity is created again.
	 */
	private void requestLocation() {
		ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			Toast.makeText(context, "定位失败，请检查网络是否可用",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// A running client is asked for a fresh fix; otherwise starting it produces the first fix
		// through the registered listener.
		if(locationClient.isStarted())
			locationClient.requestLocation();
		else
			locationClient.start();
	}

	/**
	 * Builds the search request around the current center and posts it; the result is handled in
	 * the callback's showEnginers.
	 */
	final void fetchEnginers() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SignatureUtil signTool = new SignatureUtil();

		String signKey = signTool.getSignKey(Global.accountId);
		// The same timestamp goes into the signature and, as a string, into the request, so both
		// must come from this one value.
		long timestamp = System.currentTimeMillis();

		EnginerParam enginerParam = new EnginerParam();
		enginerParam.setLat(centerLatitude);
		enginerParam.setLon(centerLongitude);
		enginerParam.setPage(1);
		enginerParam.setPageSize(3000);
		// The radius is truncated to an int, so 1500.9 becomes 1500.
		enginerParam.setRadius((int) searchRadius);
		enginerParam.setEnginerId("0");

		Gson gson = new Gson();
		String param = gson.toJson(enginerParam);
		// The JSON body is encrypted with Des3 first; the MD5 digest below is taken over the
		// ciphertext, not the plain JSON.
		param = Des3.encrypt(param);

		String digest = signTool.digest(param, "MD5");
		String sign = signTool.sign(Global.accountId, signKey, digest, timestamp);

		ApiServices.getAppService().getEnginerByDistance(sign, Global.accountId, String.valueOf(timestamp), digest,
				param, new BaseCallback(this) {
					public void showEnginers(EnginerService data,
							Response response) {
						// Markers and the info window change only for a "200" code, a live
						// activity and a non-empty list; otherwise the previous markers stay as
						// they were.
						if (data.getCode().equals("200") && !destroyed
								&& data.getDate().getList().size() > 0) {
							// The list is replaced, not appended, so marker z-indexes set in
							// addMarkers match positions in this list.
							enginers.clear();
							enginers.addAll(data.getDate().getList());

							addMarkers();

							View view = View.inflate(activity,
									R.layout.view_map_info_window, null);
							ImageView ivHead = (ImageView) view
									.findViewById(R.id.tech_map_detail_head);
							TextView tvName = (TextView) view
									.findViewById(R.id.name);
							TextView tvStarLevel = (TextView) view
									.findViewById(R.id.text_view2);
							TextView tvAge = (TextView) view
									.findViewById(R.id.text_view4);
							TextView tvStyle = (TextView) view
									.findViewById(R.id.text_view6);
							TextView tvDistance = (TextView) view
									.findViewById(R.id.distance);

							if (firstLoad) {
								selectedEnginer = enginers.get(0);
								firstLoad = false;
							}

							Double dis = LatLonUtil.distance(selectedEnginer
									.getEnginerLat(), userLatitude,
									selectedEnginer.getEnginerLon(),
									userLongitude);
							// Rounds half up to two decimals, so a distance of 1.23456 is shown as
							// "1.23km".
							BigDecimal bd = new BigDecimal(dis);
							bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
							tvDistance.setText(bd.doubleValue() + "km");

							imageLoader.display(ivHead, selectedEnginer
									.getEnginerImage());
							tvName.setText(selectedEnginer.getEnginerName());
							tvAge.setText(selectedEnginer.getEnginerAge() + "年");
							tvStyle.setText(selectedEnginer.getEnginerSkill());
							view.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intent = new Intent(activity,
													TechnicianDetailActivity.class);
											intent.putExtra("enginer",
													selectedEnginer);
											startActivity(intent);
										}
									});
							// The -60 offset lifts the window above the marker icon on the y axis.
							infoWindow = new InfoWindow(view,
									new LatLng(selectedEnginer.getEnginerLat(),
											selectedEnginer.getEnginerLon()),
									-60);
							baiduMap.showInfoWindow(infoWindow);
							// The location client is stopped after the first shown result, so
							// later searches come only from map drags.
							locationClient.stop();
						}
						// The base callback's success handling runs for every response, whether or
						// not markers were updated.
						super.success(data, response);
					}

					@Override
					public void success(Object data, Response response) {
						showEnginers((EnginerService) data, response);
					}
				});
	}

	private void initMap() {
		mapView = (MapView) findViewById(R.id.activity_tech_map_list);
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();
		baiduMap.setOnMarkerClickListener(this);
		baiduMap.setOnMapTouchListener(this);
		UiSettings settings = baiduMap.getUiSettings();
		// Rotate and zoom gestures are turned off and the zoom buttons are hidden.
		settings.setRotateGesturesEnabled(false);
		settings.setZoomGesturesEnabled(false);
	}

	/**
	 * Clears the map and regroups all technicians, adding a marker only for the first technician
	 * at each truncated position.
	 */
	final void addMarkers() {
		if (baiduMap != null)
			baiduMap.clear();
		enginerGroups.clear();

		BitmapDescriptor bitmap = BitmapDescriptorFactory
				.fromResource(R.drawable.pos);
		// The bounds builder collects each marker position, but the bounds are never built or
		// applied here.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		for (int i = 0; i < enginers.size(); i++) {
			int h = 0;
			for (h = 0; h < enginerGroups.size(); h++) {
				// Positions match when the lat and lon truncated to thousandths of a degree are
				// equal. For example, 31.2345 and 31.2349 both become 31234 and share a marker,
				// while 31.2351 becomes 31235 and gets its own.
				if ((int) (enginerGroups.get(h).get(0).getEnginerLat() * 1000) == (int) (enginers
						.get(i).getEnginerLat() * 1000)
						&& (int) (enginerGroups.get(h).get(0).getEnginerLon() * 1000) == (int) (enginers
								.get(i).getEnginerLon() * 1000)) {
					enginerGroups.get(h).add(enginers.get(i));
					break;
				}
			}

			// The loop reaching the end without a break means no group matched, so a new group and
			// marker are created.
			if (h == enginerGroups.size()) {
				List<Enginer> group = new ArrayList<Enginer>();
				group.add(enginers.get(i));
				enginerGroups.add(group);
				LatLng latLng = new LatLng(enginers.get(i).getEnginerLat(),
						enginers.get(i).getEnginerLon());
				builder.include(latLng);
				// The z-index stores the technician's position in enginers; the single-technician
				// branch of onMarkerClick reads it back as a list index.
				baiduMap.addOverlay(new MarkerOptions()
						.icon(bitmap).position(latLng).zIndex(i));
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public boolean onMarkerClick(final Marker marker) {
		// Finds the group whose first technician truncates to the marker's position, the same rule
		// addMarkers used when it placed the marker.
		int index = -1;
		int i = 0;
		for (i = 0; i < enginerGroups.size(); i++) {
			if ((int) (marker.getPosition().latitude * 1000) == (int) (enginerGroups
					.get(i).get(0).getEnginerLat() * 1000)
					&& (int) (marker.getPosition().longitude * 1000) == (int) (enginerGroups
							.get(i).get(0).getEnginerLon() * 1000)) {
				index = i;
				break;
			}
		}
		// A shared position shows a list of names inside the info window instead of a single card.
		if (enginerGroups.get(index).size() > 1) {
			final List<Enginer> enginerList = enginerGroups.get(index);
			View v = View.inflate(context, R.layout.view_enginer_list, null);
			ListView listView = (ListView) v
					.findViewById(R.id.view_enginer_list_view);

			// After the break, i equals index, so this is the same group as enginerList.
			MyListAdapter adapter = new MyListAdapter(enginerGroups.get(i));
			listView.setAdapter(adapter);

			// The list's height is set to the first row's measured height plus the divider, times
			// the row count, so every row shows without scrolling. For example, 3 rows of 40
			// pixels with a 1-pixel divider give 123 pixels.
			ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
			View listItem = adapter.getView(0, null, listView);
			listItem.measure(0, 0);

			int itemHeight = listItem.getMeasuredHeight();
			itemHeight += listView.getDividerHeight();

			layoutParams.height = enginerGroups.get(i).size() * itemHeight;
			listView.setLayoutParams(layoutParams);

			listView
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, final int position, long id) {
							View v = View.inflate(context,
									R.layout.view_map_info_window, null);
							ImageView ivHead = (ImageView) v
									.findViewById(R.id.tech_map_detail_head);
							TextView tvName = (TextView) v
									.findViewById(R.id.name);
							TextView tvStarLevel = (TextView) v
									.findViewById(R.id.text_view2);
							TextView tvAge = (TextView) v
									.findViewById(R.id.text_view4);
							TextView tvStyle = (TextView) v
									.findViewById(R.id.text_view6);
							TextView tvDistance = (TextView) v
									.findViewById(R.id.distance);

							Double dis = LatLonUtil.distance(enginerList.get(position)
									.getEnginerLat(), userLatitude, enginerList
									.get(position).getEnginerLon(), userLongitude);

							BigDecimal bd = new BigDecimal(dis);
							bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
							tvDistance.setText(bd.doubleValue() + "km");

							imageLoader.display(ivHead, enginerList.get(position)
									.getEnginerImage());
							tvName.setText(enginerList.get(position)
									.getEnginerName());
							tvAge.setText(enginerList.get(position)
									.getEnginerAge() + "年");
							tvStyle.setText(enginerList.get(position)
									.getEnginerSkill());

							v.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View clicked) {
											Intent intent = new Intent(
													context,
													TechnicianDetailActivity.class);
											intent.putExtra("enginer",
													enginerList.get(position));
											startActivity(intent);
										}
									});
							// Choosing a row replaces the list window with that technician's card
							// at the same marker and centers the map there.
							infoWindow = new InfoWindow(v, marker
											.getPosition(), -60);

							baiduMap.showInfoWindow(infoWindow);
							baiduMap.animateMapStatus(MapStatusUpdateFactory
									.newLatLng(marker.getPosition()));

							selectedEnginer = enginerList.get(position);
						}
					});

			infoWindow = new InfoWindow(v, marker.getPosition(), -60);
			baiduMap.showInfoWindow(infoWindow);
		} else {
			// The marker's z-index is the technician's position in enginers at the time addMarkers
			// ran.
			final int zindex = marker.getZIndex();
			View view = View.inflate(context, R.layout.view_map_info_window,
					null);
			ImageView ivHead = (ImageView) view
					.findViewById(R.id.tech_map_detail_head);
			TextView tvName = (TextView) view.findViewById(R.id.name);
			TextView tvStarLevel = (TextView) view.findViewById(R.id.text_view2);
			TextView tvAge = (TextView) view.findViewById(R.id.text_view4);
			TextView tvStyle = (TextView) view.findViewById(R.id.text_view6);
			TextView tvDistance = (TextView) view.findViewById(R.id.distance);

			Double dis = LatLonUtil.distance(enginers.get(zindex).getEnginerLat(),
					userLatitude, enginers.get(zindex).getEnginerLon(),
					userLongitude);
			BigDecimal bd = new BigDecimal(dis);
			bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
			tvDistance.setText(bd.doubleValue() + "km");

			imageLoader.display(ivHead, enginers.get(zindex).getEnginerImage());
			tvName.setText(enginers.get(zindex).getEnginerName());
			tvAge.setText(enginers.get(zindex).getEnginerAge() + "年");
			tvStyle.setText(enginers.get(zindex).getEnginerSkill());

			view.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context,
									TechnicianDetailActivity.class);
							intent.putExtra("enginer", enginers.get(zindex));
							startActivity(intent);
						}
					});
			infoWindow = new InfoWindow(view,
					marker.getPosition(), -60);

			baiduMap.showInfoWindow(infoWindow);
			baiduMap
					.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker
							.getPosition()));
			// The tapped technician becomes the selection that later refetches keep.
			selectedEnginer = enginers.get(zindex);
		}
		// Returning true marks the click as handled by this listener.
		return true;
	}

	@Override
	public void onTouch(MotionEvent motionEvent) {
		int act = motionEvent.getAction();
		switch (act) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) motionEvent.getRawX();
			downY = (int) motionEvent.getRawY();
			break;
		case MotionEvent.ACTION_UP:
			if ((Math.abs(motionEvent.getRawX() - downX) > 15)
					|| (Math.abs(motionEvent.getRawY() - downY) > 15)) {
				// The map's current target becomes the new search center, and the search reuses
				// the radius from the last location fix.
				LatLng latLng = baiduMap.getMapStatus().target;
				centerLatitude = latLng.latitude;
				centerLongitude = latLng.longitude;
				try {
					fetchEnginers();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The map status is reset to the same target and current zoom after the fetch is
				// posted.
				float zoom = baiduMap.getMapStatus().zoom;
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(
						latLng, zoom);
				baiduMap.setMapStatus(msu);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Adapter for the names of technicians sharing one marker position; each row shows only a
	 * name.
	 */
	class MyListAdapter extends BaseAdapter {

		List<Enginer> items;

		MyListAdapter(List<Enginer> items) {
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HolderView holderView;
			// Rows are reused through a holder stored in the view's tag, so findViewById runs only
			// when a row is first inflated.
			if (convertView == null) {
				holderView = new HolderView();
				convertView = View.inflate(context,
						R.layout.view_enginer_list_item, null);
				holderView.nameView = (TextView) convertView
						.findViewById(R.id.village_address_list_text_view);
				convertView.setTag(holderView);
			} else
				holderView = (HolderView) convertView.getTag();

			holderView.nameView.setText(items.get(position).getEnginerName());
			return convertView;
		}

		public class HolderView {
			TextView nameView;
		}
	}
}
