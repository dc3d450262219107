/*
 * Shows nearby shops on a Baidu map and lets the user open one. onCreate sets up the map, then
 * starts a location request. The first fix centres the map on the user, derives a search radius
 * from the visible area and calls searchShops. searchShops sends an encrypted, signed query, and
 * its callback rebuilds the markers and shows an info window for the selected shop. Marker taps
 * switch the selection, and map drags search again around the new centre; results that arrive
 * after onDestroy are ignored.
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
import android.widget.ImageView;
import android.widget.RatingBar;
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
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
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
import com.welvilia.model.param.ShopListService;
import com.welvilia.model.param.ShopParam;
import com.welvilia.model.param.shopWithBLOBs;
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

import retrofit.RetrofitError;

public class ShopMapListActivity extends Activity implements OnMapTouchListener,OnMarkerClickListener {

	private Context context;
	FinalBitmap imageLoader;

	private MapView mapView;
	BaiduMap baiduMap;
	LocationClient locationClient;

	/**
	 * The user's own fix, kept for distance labels; it changes only when a new location arrives,
	 * not when the map is dragged.
	 */
	double myLatitude,myLongitude;
	/**
	 * Point that searches are made around; it starts at the user's fix and later follows the map
	 * centre after a drag.
	 */
	double centerLatitude,centerLongitude;
	/**
	 * Half the diagonal of the visible map in metres, e.g. a 3000 m diagonal gives 1500;
	 * searchShops sends it truncated to an int.
	 */
	double searchRadius;

	/**
	 * Set in onDestroy so that late location or network callbacks do not touch the torn-down map.
	 */
	boolean destroyed = false;
	/**
	 * True until the first non-empty result, which picks the first shop as the initial selection.
	 */
	boolean firstLoad = true;
	InfoWindow infoWindow;
	
	/**
	 * Shop whose info window is shown; a reloaded list reshows this shop rather than the first
	 * one.
	 */
	shopWithBLOBs selectedShop;
	/**
	 * Raw screen position of the last ACTION_DOWN, compared on ACTION_UP to tell a drag from a
	 * tap.
	 */
	private int touchDownX = 0,touchDownY = 0;

	/**
	 * Marker z-indexes equal positions in this list, so it must not change between refreshMarkers
	 * and a marker tap.
	 */
	List<shopWithBLOBs> shops = new ArrayList<shopWithBLOBs>();

	/**
	 * Must run after initMap, because the listener reads baiduMap to centre the map and measure
	 * the visible bounds.
	 */
	private void initLocation(){
		locationClient = new LocationClient(context);
		locationClient.registerLocationListener(new BDLocationListener() {
						
			@Override
			public void onReceiveLocation(final BDLocation location) {
				if(location != null && !destroyed){
					myLatitude = location.getLatitude();
					myLongitude = location.getLongitude();
					centerLatitude = myLatitude;
					centerLongitude = myLongitude;

					showMyLocation();

					LatLng northeast = baiduMap.getMapStatus().bound.northeast;
					LatLng southwest= baiduMap.getMapStatus().bound.southwest;
					// Half the distance between opposite corners of the view, so the search covers
					// the area on screen.
					searchRadius = DistanceUtil.getDistance(northeast, southwest)/2;
					
					// Any encryption or signing error is only printed, and no request is sent.
					try {
						searchShops();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
		option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
		locationClient.setLocOption(option);
		requestLocation();
	}
	
	/**
	 * Turns on the my-location layer, places the custom centre marker at the current search
	 * centre, and animates the map to that point at zoom level 16.
	 */
	final void showMyLocation(){
		baiduMap.setMyLocationEnabled(true);
		// 构造定位数据
		MyLocationData locData = new MyLocationData.Builder()
		.latitude(centerLatitude)
		.longitude(centerLongitude)
		.build();
		// 设置定位数据
		baiduMap.setMyLocationData(locData);
		//构建Marker图标
		BitmapDescriptor customMarker = BitmapDescriptorFactory
		    .fromResource(R.drawable.center_marker);
		baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, customMarker));
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(centerLatitude,centerLongitude), 16));		
	}
	
	/**
	 * With no active network it only shows a toast and never starts the client, so no fix arrives
	 * until this is called again.
	 */
	private void requestLocation(){
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if(ni == null)
			Toast.makeText(context, "定位失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
		else{
			if(locationClient.isStarted())		//避免重复开启定位服务
				locationClient.requestLocation();
			else
				locationClient.start();			//开始定位
		}
	}
		
	/**
	 * Builds the query from the current centre and radius, serialises it with Gson and encrypts it
	 * with Des3. An MD5 digest of the ciphertext is the checksum, which is signed with the account
	 * id, its key and the timestamp. Every key, digest or encoding failure is thrown to the
	 * caller.
	 */
	final void searchShops() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		
		SignatureUtil signatureUtil = new SignatureUtil();
		String apikey = signatureUtil.getSignKey(Global.accountId);
		long timestamp = System.currentTimeMillis(); 
		
		ShopParam shopParam = new ShopParam();
		shopParam.setLat(centerLatitude);
		shopParam.setLon(centerLongitude);
		shopParam.setPage(1);
		// A single page of up to 3000 shops, so all results are fetched in one request.
		shopParam.setPageSize(3000);
		shopParam.setRadius((int)searchRadius);
		shopParam.setStart(1);
		
		
		shopParam.setAreaId("1");
		
		String content = Des3.encrypt(new Gson().toJson(shopParam));
		String checksum =  signatureUtil.digest(content, "MD5");
		String sign = signatureUtil.sign(Global.accountId, apikey, checksum, timestamp);
		
		
		ApiServices.getAppService().getShopByDistance(sign, Global.accountId, String.valueOf(timestamp), checksum, content,new BaseCallback(this) {
			
			public void handleShopList(ShopListService data,retrofit.client.Response response){
				// An empty list leaves the previous shops and markers in place.
				if(data.getCode().equals("200") && !destroyed){
					if(data.getDate().getList().size()>0){
						shops.clear();
						shops.addAll(data.getDate().getList());
						refreshMarkers();
						
						View view = View.inflate(activity, R.layout.map_shop_item, null);
						ImageView shopPhoto = (ImageView)view.findViewById(R.id.iv_map_shop_photo);
						TextView shopName = (TextView)view.findViewById(R.id.tv_map_shop_name);
						TextView shopAddress = (TextView)view.findViewById(R.id.tv_map_shop_address);
						TextView shopDesc = (TextView)view.findViewById(R.id.tv_map_distance);
						RatingBar shopRatingBar = (RatingBar)view.findViewById(R.id.rb_map_rank_bar);
						
						// On later loads selectedShop keeps the shop from the last tap or load,
						// even if it is no longer in the new list.
						if(firstLoad){
							selectedShop = shops.get(0);
							firstLoad = false;
						}
						
						Double distance = LatLonUtil.distance(selectedShop.getShopLat(), myLatitude, selectedShop.getShopLon(), myLongitude);
						BigDecimal bd = new BigDecimal(distance);
						// Rounds half up to two decimals, e.g. 1.2371 becomes 1.24, shown with a
						// km suffix.
						double roundedDistance = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
						shopDesc.setText(String.valueOf(roundedDistance) + "km");
						imageLoader.display(shopPhoto, selectedShop.getShopPhoto());//店铺图片
						shopName.setText(selectedShop.getShopName());
						shopAddress.setText(selectedShop.getShopAddress());//地址
						shopRatingBar.setRating(selectedShop.getShopPraise());
						// The -60 y offset moves the window up so it sits above the marker icon
						// instead of on top of it.
						infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), new LatLng(selectedShop.getShopLat(),selectedShop.getShopLon()), -60, new OnInfoWindowClickListener() {
							@Override
							public void onInfoWindowClick() {
								Intent intent = new Intent(ShopMapListActivity.this,ShopActivity.class);
								intent.putExtra("shop", selectedShop);
								startActivity(intent);
							}
						});
						baiduMap.showInfoWindow(infoWindow);
						
						// Location updates stop once shops are shown, so later searches come only
						// from drags.
						locationClient.stop();
					}
				}
				// The base callback runs for every response, even when a non-200 code or destroyed
				// skips the handling above.
				super.success(data,response);
			};

			@Override
			public void failure(RetrofitError error) {
				super.failure(error);
			}

			@Override
			public void success(Object data, retrofit.client.Response response) {
				handleShopList((ShopListService) data, response);
			}
		});
	}
		
	/**
	 * Zoom and rotate gestures are turned off and the zoom buttons hidden, so the view is moved
	 * only by dragging or by code.
	 */
	private void initMap(){
		mapView = (MapView)findViewById(R.id.shop_map_listview);
		mapView.showZoomControls(false);
		
		baiduMap = mapView.getMap();
		baiduMap.setOnMarkerClickListener(this);
		baiduMap.setOnMapTouchListener(this);

		UiSettings settings = baiduMap.getUiSettings();
		settings.setRotateGesturesEnabled(false);
		settings.setZoomGesturesEnabled(false);
	}
	
	/**
	 * Removes all overlays, then adds one marker per shop with zIndex set to its list index, which
	 * onMarkerClick uses to find the shop again. The bounds builder gathers every position, but
	 * the result is never applied.
	 */
	final void refreshMarkers(){
		baiduMap.clear();
		
		BitmapDescriptor normalBitmap = BitmapDescriptorFactory.fromResource(R.drawable.shop_item_marker);
		
		shopWithBLOBs shop = null;
		LatLng latLng = null;
		LatLngBounds.Builder builder = new LatLngBounds.Builder();  
		
		for (int i = 0; i < shops.size(); i++) {
			shop = shops.get(i);
			latLng = new LatLng(shop.getShopLat(), shop.getShopLon());
			builder.include(latLng);
			OverlayOptions options = new MarkerOptions().icon(normalBitmap).position(latLng).zIndex(i);
			baiduMap.addOverlay(options);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		context = getApplicationContext();
		
		// The SDK must be set up before setContentView inflates a layout containing a MapView.
		SDKInitializer.initialize(context);
		
		setContentView(R.layout.activity_shop_listmap);
		imageLoader = FinalBitmap.create(context);
		findViewById(R.id.btn_back_map_list).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		initMap();
		initLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理 
		mapView.onDestroy();
		// Set after the map view is destroyed, so a callback still queued will see it and return
		// early.
		destroyed = true;
		
		if(locationClient!=null&&locationClient.isStarted())
			locationClient.stop();
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		final View view = View.inflate(context, R.layout.map_shop_item, null);
		ImageView shopPhoto = (ImageView)view.findViewById(R.id.iv_map_shop_photo);
		TextView shopName = (TextView)view.findViewById(R.id.tv_map_shop_name);
		TextView shopAddress = (TextView)view.findViewById(R.id.tv_map_shop_address);
		TextView shopDesc = (TextView)view.findViewById(R.id.tv_map_distance);
		RatingBar shopRatingBar = (RatingBar)view.findViewById(R.id.rb_map_rank_bar);
		
		final int zIndex = marker.getZIndex();

		Double distance = LatLonUtil.distance(shops.get(zIndex).getShopLat(), myLatitude, shops.get(zIndex).getShopLon(), myLongitude);
		BigDecimal bd = new BigDecimal(distance);
		double roundedDistance = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		shopDesc.setText(String.valueOf(roundedDistance) + "km");

		imageLoader.display(shopPhoto, shops.get(zIndex).getShopPhoto());//店铺图片
		shopName.setText(shops.get(zIndex).getShopName());
		shopAddress.setText(shops.get(zIndex).getShopAddress());//地址
		shopRatingBar.setRating(shops.get(zIndex).getShopPraise());

		infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), marker.getPosition(), -60, new OnInfoWindowClickListener() {
			@Override
			public void onInfoWindowClick() {
				Intent intent = new Intent(ShopMapListActivity.this,ShopActivity.class);
				intent.putExtra("shop", shops.get(zIndex));
				startActivity(intent);
			}
		});
		baiduMap.showInfoWindow(infoWindow);
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));

		// Recorded so that a later reload reshows this shop's window.
		selectedShop = shops.get(zIndex);
		
		return true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 在activity执行onPause时执行mMapView. onPause () ,实现地图生命周期管理
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行onResume时执行mMapView.onResume (). 实现地图生命周期管理
		mapView.onResume();
	}

	@Override
	public void onTouch(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			//点击事件的起始X坐标
			touchDownX = (int) event.getRawX();
			//点击事件的起始Y坐标
			touchDownY = (int) event.getRawY();
			
			break;
		case MotionEvent.ACTION_UP:
			// 点击事件结束前的X坐标
			float upX = event.getRawX();
			//点击事件结束前的Y坐标
			float upY = event.getRawY();
			float disX = Math.abs(upX - touchDownX);
			float disY =Math.abs(upY - touchDownY);
			
			// 拖动地图后按新的中心点重新搜索
			if(disX > 15 || disY > 15){
				
				// The map centre after the drag becomes the new search centre, while searchRadius
				// keeps its earlier value.
				LatLng mCenter = baiduMap.getMapStatus().target;
				centerLatitude = mCenter.latitude;
				centerLongitude = mCenter.longitude;
				
				try {
					searchShops();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Sets the map again at the same centre and zoom, ending any drag motion that is
				// still in progress.
				MapStatusUpdate newUpdate = MapStatusUpdateFactory.newLatLngZoom(mCenter, baiduMap.getMapStatus().zoom);  
				baiduMap.setMapStatus(newUpdate);
			}
			break;

		default:
			break;
		}
	}

}
