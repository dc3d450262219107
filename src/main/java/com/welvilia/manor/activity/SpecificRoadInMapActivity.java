/*
 * Shows one Road, passed in the launching Intent under "roadList", as a marker with a popup on a
 * Baidu map, and offers two actions from its buttons. onCreate copies the road's coordinates into
 * destLat and destLon, which every later step reads: initViews wires the buttons, initMap binds
 * the map and starts the navigation engine, addMarker centres on the point, and showRoadInfoWindow
 * adds the popup. The navigation button runs a chain: check that the Baidu Maps app is installed,
 * build a fresh LocationClient, request a fix, and hand the fix to startNavigation, which opens
 * that app with the current position as origin. The route button sends the destination to
 * RoutePlanActivity instead.
 */
package com.welvilia.manor.activity;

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
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.navisdk.BNaviEngineManager;
import com.baidu.navisdk.BaiduNaviManager;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Road;
import com.welvilia.util.LatLonUtil;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class SpecificRoadInMapActivity extends Activity implements View.OnClickListener {

    private MapView mapView;
    private BaiduMap baiduMap;
    private TextView navButton;
    private TextView routeButton;
    private LocationClient locationClient;
    /**
     * Stay 0 until onCreate copies them from the road, so the map, popup and navigation steps must
     * all run after that copy.
     */
    private double destLat = 0;//目的地纬度
    private double destLon = 0;//目的地经度
    Context context;
    private Road road;
    private InfoWindow infoWindow;
    private MyApplication app;

    //初始化view
    private void initViews() {
        navButton = (TextView) findViewById(R.id.road_nav_btn);
        routeButton = (TextView) findViewById(R.id.road_route_btn);
        TextView roadName = (TextView) findViewById(R.id.road_name);
        TextView roadAddress = (TextView) findViewById(R.id.road_address);
        findViewById(R.id.title_back_btn).setOnClickListener(this);
        roadName.setText(road.getRoadName());
        roadAddress.setText(road.getRoadAddress());
        navButton.setClickable(true);
        routeButton.setClickable(true);
        navButton.setOnClickListener(this);
        routeButton.setOnClickListener(this);
    }

    /**
     * Called from the location listener once a fix arrives. The origin comes from the fix and the
     * destination from destLat and destLon, both in bd09ll, the same coordinate type that
     * initLocation requests from the location client. After launching, it re-enables the nav
     * button that requestLocation disabled.
     */
    final void startNavigation(BDLocation bdLocation) {
        Intent intent = null;
        try {
            // Intent.getIntent parses this intent: URI; the part from #Intent; to end sets the
            // scheme and the package, so the intent goes to the Baidu Maps app only. A malformed
            // URI throws URISyntaxException.
            intent = Intent.getIntent("intent://map/direction?" +
                    "origin=" + bdLocation.getLatitude() + "," + bdLocation.getLongitude() + "&" +
                    "destination=" + destLat + "," + destLon + "&" +  //终点
                    "coord_type=bd09ll&" +
                    "src=yourCompanyName|yourAppName" +   //调用的(我的)应用
                    "#Intent;" +
                    "scheme=bdapp;" +
                    "package=com.baidu.BaiduMap;" +
                    "end");
        } catch (URISyntaxException e) {
            Toast.makeText(context, "导航失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        // intent stays null when parsing failed, and then nothing is launched.
        if (intent != null) {
            startActivity(intent);
            navButton.setClickable(true);
        }
    }

    /**
     * Returns true only when packageName equals the name of one of the installed packages; all
     * names are collected first, then membership is tested. A null list from the PackageManager
     * counts as nothing installed and gives false.
     */
    private boolean isPackageInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> infoList = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> packageList = new ArrayList<>();//用于存储所有已安装程序的包名
        //从packages中取出所有已安装程序的包名
        if (infoList != null) {
            for (int i = 0; i < infoList.size(); i++) {
                String tempPackageName = infoList.get(i).packageName;
                packageList.add(tempPackageName);
            }
        }
        //判断packageList中是否有目标程序的包名，有TRUE，没有FALSE
        if (!packageList.contains(packageName)) {
            return false;
        } else {
            return true;
        }
    }

    //初始化地图
    private void initMap() {
        mapView = (MapView) findViewById(R.id.city_road_In_map);
        baiduMap = mapView.getMap();
        // The engine gets getStoragePath(), which is null when external storage is not mounted.
        // Both listeners only print their outcomes, so no other step here waits for the engine or
        // the key check.
        BaiduNaviManager.getInstance().initEngine(this, getStoragePath(), new BNaviEngineManager.NaviEngineInitListener() {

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
            public void onAuthResult(int i, String s) {
                // A result code of 0 is printed as a passed key check; any other code is printed
                // together with its message.
                if (i == 0) {
                    System.out.println("key校验成功！");
                } else {
                    System.out.println("key校验失败！" + s);
                }
            }
        });

    }

    /**
     * Returns the external storage root only when its state is mounted, otherwise null.
     */
    private String getStoragePath() {
        String storagePath = null;
        if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
            storagePath = Environment.getExternalStorageDirectory().toString();
        }
        return storagePath;
    }

    /**
     * Inflates the popup layout, fills it from the road, turns the view into a bitmap and anchors
     * it at the destination, then animates the map so it is centred on that point.
     */
    private void showRoadInfoWindow() {
        FinalBitmap.create(context);
        View view = View.inflate(context, R.layout.popwindow_city_road_list, null);
        TextView cityName = (TextView) view.findViewById(R.id.city_name);
        final TextView markerDistance = (TextView) view.findViewById(R.id.marker_distance);
        TextView markerInfo = (TextView) view.findViewById(R.id.marker_info);
        // Distance between the road's position and the position stored in app; arguments go in the
        // order road latitude, app latitude, road longitude, app longitude.
        Double distance = LatLonUtil.distance(road.getRoadLat(), app.latitude, road.getRoadLon(), app.longitude);
        BigDecimal bd = new BigDecimal(distance);
        // Rounded half-up to two decimals; for example 3.14159 becomes 3.14.
        final Double resault = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        markerInfo.setText(road.getRoadQuick());
        cityName.setText(road.getRoadName());
        markerDistance.setText(road.getRoadAddress());
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        // The -44 is the y-offset of the window relative to its anchor point. The click listener
        // is empty, so tapping the popup does nothing.
        infoWindow = new InfoWindow(bitmapDescriptor, new LatLng(destLat, destLon), -44, new
                InfoWindow.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick() {

                    }
                });
        baiduMap.showInfoWindow(infoWindow);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(destLat, destLon)));
    }

    /**
     * Clears all overlays first, so repeated calls leave a single marker on the map.
     */
    private void addMarker() {
        if (baiduMap != null) {
            baiduMap.clear();
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_nearby_store);
        // The bounds hold a single point, so newLatLngBounds centres the map on the destination
        // rather than fitting several points.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng ll = new LatLng(destLat, destLon);//参数2：经纬度
        builder.include(ll);
        MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(ll);
        baiduMap.addOverlay(markerOptions);

        MapStatusUpdate update = MapStatusUpdateFactory.newLatLngBounds(builder
                .build());//把所有点都显示在地图中
        baiduMap.setMapStatus(update);

    }

    /**
     * Stops any client that is still running before replacing it, so a repeated tap does not leave
     * an earlier client working. Every call builds a new client with its own listener: a non-null
     * fix goes to startNavigation, while a null fix shows a toast and makes the button clickable
     * again.
     */
    private void initLocation() {
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    startNavigation(bdLocation);
                } else {
                    Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT).show();
                    navButton.setClickable(true);
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
        // bd09ll matches the coord_type sent in startNavigation, so the origin and the destination
        // use one coordinate system.
        option.setCoorType("bd09ll");//设置经纬度坐标类型
        locationClient.setLocOption(option);
    }

    /**
     * With no active network it only shows a toast and leaves the button clickable. Otherwise it
     * asks a started client for a new fix or starts a stopped one, then disables the nav button
     * until the listener or startNavigation enables it again.
     */
    private void requestLocation() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService
                (CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            Toast.makeText(context, "定位失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
        } else {
            if (locationClient.isStarted()) {
                locationClient.requestLocation();
            } else {
                locationClient.start();
            }
            Toast.makeText(context, "导航已启动，请稍后...", Toast.LENGTH_SHORT).show();
            navButton.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.road_nav_btn:
                //判断是否安装了百度地图
                if (isPackageInstalled(context, "com.baidu.BaiduMap")) {
                    initLocation();
                    requestLocation();
                } else {
                    Toast.makeText(context, "请确定您已安装了百度地图", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.road_route_btn:
                // Only the destination is passed, as double extras under the keys "Lat" and "Lon".
                Intent intent = new Intent(this, RoutePlanActivity.class);
                intent.putExtra("Lat", destLat);
                intent.putExtra("Lon", destLon);
                startActivity(intent);
                break;
        }
    }

    /**
     * Order matters. SDKInitializer runs before setContentView inflates the MapView, and the road
     * is read before initViews, addMarker and showRoadInfoWindow use it. A missing "roadList"
     * extra leaves road null, and the first getter call then throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is used for the toasts, the location client and the popup
        // inflation.
        context = getApplicationContext();
        SDKInitializer.initialize(context);
        setContentView(R.layout.activity_city_road_in_map);
        app = (MyApplication) context.getApplicationContext();
        road = (Road) getIntent().getSerializableExtra("roadList");
        destLat = road.getRoadLat();
        destLon = road.getRoadLon();
        initViews();
        initMap();
        addMarker();
        showRoadInfoWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        // The map view gets the pause, resume and destroy lifecycle calls from this activity;
        // onDestroy also stops a location client that a navigation request left running.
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
}
