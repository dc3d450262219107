/*
 * Shows a single shop on a Baidu map and offers two ways to reach it. onCreate reads the shop from
 * the launching intent, copies its coordinates into shopLat/shopLon, then draws a marker and an
 * info window at that point. The route button passes those coordinates to RoutePlanActivity. The
 * navigation button runs a chain of steps: a package check, then initLocation, then startLocating.
 * The location listener then calls launchNavigation, which opens the installed Baidu Map app with
 * a direction URI from the current fix to the shop. navButton is disabled while that chain is
 * pending.
 */
package com.welvilia.manor.activity;

import com.welvilia.manor.api.Configs;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.shopWithBLOBs;
import com.welvilia.util.LatLonUtil;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

//电子地图类
public class MapActivity extends Activity implements View.OnClickListener {
	private MapView mapView;
	private BaiduMap baiduMap;
	private shopWithBLOBs shop;
	/**
	 * Copied from shop once in onCreate; used as the destination for the marker, info window,
	 * route extras and navigation URI.
	 */
	private double shopLat;
	private double shopLon;
	private InfoWindow infoWindow;
	Context appContext;
	private MyApplication app;
	/**
	 * Null until the navigation button is first tapped; each tap replaces it with a fresh client.
	 */
	private LocationClient locationClient;
	private TextView routeButton;
	/**
	 * Package-private because the location listener toggles its clickability from an anonymous
	 * class.
	 */
	TextView navButton;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.map_navigation_btn:
			//已安装百度地图时先定位再导航
			if (isAppInstalled(appContext, "com.baidu.BaiduMap")) {
				initLocation();
				startLocating();
			} else {
				Toast.makeText(appContext, "请确定您已安装了百度地图",
						Toast.LENGTH_LONG).show();
			}
			break;
		case R.id.map_route_btn:
			Intent intent = new Intent(this, RoutePlanActivity.class);
			// Passed as double extras under the keys "Lat" and "Lon".
			intent.putExtra("Lat", shopLat);
			intent.putExtra("Lon", shopLon);
			startActivity(intent);
			break;
		case R.id.back_btn:
			finish();
			break;
		}
	}


	//初始化控件
	private void initViews() {
		navButton = (TextView) findViewById(R.id.map_navigation_btn);
		routeButton = (TextView) findViewById(R.id.map_route_btn);
		TextView shopName = (TextView) findViewById(R.id.map_shopname);
		TextView shopAddress = (TextView) findViewById(R.id.map_shop_address);
		View backBtn = findViewById(R.id.back_btn);
		backBtn.setOnClickListener(this);
		shopName.setText(shop.getShopName());
		shopAddress.setText(shop.getShopAddress());
		navButton.setClickable(true);
		routeButton.setClickable(true);
		navButton.setOnClickListener(this);
		routeButton.setOnClickListener(this);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = this.getApplicationContext();
		// Baidu's SDK must be initialized before setContentView inflates the layout containing the
		// MapView.
		SDKInitializer.initialize(appContext);
		setContentView(R.layout.activity_map);
		app = (MyApplication) appContext.getApplicationContext();
		// The "shop" extra is required; if it is absent the next line throws a
		// NullPointerException.
		shop = (shopWithBLOBs) this.getIntent().getSerializableExtra("shop");
		shopLat = shop.getShopLat();
		shopLon = shop.getShopLon();

		// initMap must run before the two drawing steps because it assigns baiduMap. The marker
		// goes first because showDestinationMarker clears the map, which would also remove an info
		// window already shown.
		initViews();
		initMap();
		showDestinationMarker();
		showShopInfoWindow();

	}



	/**
	 * 初始化地图
	 */
	private void initMap() {
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// The storage path may be null when no SD card is mounted. The engine and auth callbacks
		// only print their result to standard output.
		BaiduNaviManager.getInstance().initEngine(this, getStoragePath(),
				new BNaviEngineManager.NaviEngineInitListener() {

					@Override
					public void engineInitSuccess() {
						System.out.println("初始化成功");

					}

					@Override
					public void engineInitStart() {

					}

					@Override
					public void engineInitFail() {
						System.out.println("初始化失败");
					}
				}, new LBSAuthManagerListener() {
					@Override
					public void onAuthResult(int status, String msg) {
						// An auth status of 0 is treated as success; any other value is printed
						// together with its message.
						if (0 == status) {
							System.out.println("key校验成功！");
						} else {
							System.out.println("key校验失败！" + msg);
						}
					}
				});

	}

	/**
	 * 获取SD卡路径，未挂载时返回null
	 */
	private String getStoragePath() {
		String state = Environment.getExternalStorageState();
		String savePath = null;
		if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			savePath = Environment.getExternalStorageDirectory().toString();
		}
		return savePath;
	}

	// 显示商户的信息窗口
	private void showShopInfoWindow() {
		FinalBitmap fb = FinalBitmap.create(appContext);
		View popwindow = View.inflate(appContext, R.layout.map_info_window_item,
				null);
		ImageView shopImage = (ImageView) popwindow
				.findViewById(R.id.map_info_shop_image);
		TextView shopName = (TextView) popwindow
				.findViewById(R.id.map_info_shop_name);
		TextView shopAddress = (TextView) popwindow
				.findViewById(R.id.map_info_shop_address);
		TextView shopDistance = (TextView) popwindow
				.findViewById(R.id.map_info_shop_distance);
		RatingBar ratingBar = (RatingBar) popwindow
				.findViewById(R.id.map_info_shop_ratingbar);
		// The shop is compared against the current position held as latitude/longitude fields on
		// the application object.
		Double dis = LatLonUtil.distance(shop.getShopLat(), app.latitude,
				shop.getShopLon(), app.longitude); // 商户和当前位置的距离
		// Rounds half-up to two decimals. For example, 3.14159 becomes 3.14 and is shown as
		// "3.14km".
		BigDecimal bdDis = new BigDecimal(dis);
		double dis_shop = bdDis.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();
		fb.display(shopImage,
				Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/"
						+ shop.getShopImage());
		shopDistance.setText(dis_shop + "km");
		shopName.setText(shop.getShopName());
		shopAddress.setText(shop.getShopAddress());
		ratingBar.setRating(shop.getShopPraise());

		// Anchored at the shop's coordinates; the click listener is empty, so tapping the window
		// does nothing.
		infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(popwindow),
				new LatLng(shopLat, shopLon), -44,
				new InfoWindow.OnInfoWindowClickListener() {
					@Override
					public void onInfoWindowClick() {
					}
				});

		baiduMap.showInfoWindow(infoWindow);
		// Animates the map to centre on the shop after the window is shown.
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(
				shopLat, shopLon)));
	}

	// 在baiduMap中显示出目的地的标记
	private void showDestinationMarker() {
		if (baiduMap != null)
			baiduMap.clear();
		BitmapDescriptor bd = BitmapDescriptorFactory
				.fromResource(R.drawable.himg2);
		// The bounds contain only the shop's point, so the resulting map status centres on that
		// one location.
		LatLngBounds.Builder builder = new LatLngBounds.Builder();
		LatLng ll = new LatLng(shopLat, shopLon);
		builder.include(ll);
		OverlayOptions options = new MarkerOptions().icon(bd).position(ll);
		baiduMap.addOverlay(options);
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLngBounds(builder
				.build());
		baiduMap.setMapStatus(u);

	}




	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The location client exists only if navigation was attempted, hence the null check before
		// stopping it.
		if (locationClient != null && locationClient.isStarted())
			locationClient.stop();
		mapView.onDestroy();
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



	//定位
	private void initLocation(){
		// Stops any earlier client before replacing it, so only one client keeps requesting
		// locations.
		if (locationClient != null && locationClient.isStarted())
			locationClient.stop();
		locationClient = new LocationClient(appContext);
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation bdLocation) {
				// A null fix re-enables the button so the user can retry; otherwise navigation
				// launches.
				if(null != bdLocation){
					launchNavigation(bdLocation);
				}else{
					Toast.makeText(appContext, "定位失败", Toast.LENGTH_SHORT).show();
					navButton.setClickable(true);
				}
			}
		});

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		// Matches the coord_type=bd09ll in the navigation URI, so the origin and the shop
		// coordinates use the same system.
		option.setCoorType("bd09ll");


		locationClient.setLocOption(option);

	}
	private void startLocating(){
		ConnectivityManager connectivityManager = (ConnectivityManager) MapActivity.this.getSystemService(MapActivity.this.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network, nothing is requested and the button stays clickable.
		if (netInfo == null) {
			Toast.makeText(appContext, "定位失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
		}else {
			// A running client is asked for a new fix; otherwise starting it triggers the first
			// callback.
			if (locationClient.isStarted()) {
				locationClient.requestLocation();
			} else {
				locationClient.start();
			}
			Toast.makeText(appContext, "导航已启动，请稍后...", Toast.LENGTH_SHORT).show();
			// Disabled until the listener either launches navigation or reports a failed fix,
			// which blocks repeated taps.
			navButton.setClickable(false);
		}
	}

	//调用百度地图导航
	final void launchNavigation(BDLocation bdLocation){
		Intent intent ;
		try {
			// Parses an intent URI with origin from the fix, destination from the shop, scheme
			// bdapp, and the package restricted to Baidu Map.
			intent = Intent.getIntent("intent://map/direction?" +
					"origin="+bdLocation.getLatitude()+","+bdLocation.getLongitude() +
					"&destination="+shopLat+","+shopLon +
					"&coord_type=bd09ll" +
					"&src=yourCompanyName|yourAppName" +
					"#Intent;" +
					"scheme=bdapp;" +
					"package=com.baidu.BaiduMap;" +
					"end");
		} catch (URISyntaxException e) {
			Toast.makeText(appContext, "导航失败", Toast.LENGTH_SHORT).show();
			intent = null;
			e.printStackTrace();
		}
		if(null != intent){
			startActivity(intent);
			navButton.setClickable(true);
		}
	}

	//检查百度地图是否安装
	private boolean isAppInstalled(Context context, String packagename) {
		PackageManager pm = context.getPackageManager();
		// Builds a list of every installed package name and checks membership; a null package list
		// yields false.
		List<PackageInfo> pinfo = pm.getInstalledPackages(0);
		List<String> pName = new ArrayList<String>();
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				pName.add(pinfo.get(i).packageName);
			}
		}
		return pName.contains(packagename);
	}
}
