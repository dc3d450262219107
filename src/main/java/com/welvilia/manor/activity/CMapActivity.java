/*
 * Shows one shop, passed in as a serializable "shop" extra, on a Baidu map with a marker and an
 * info window card giving its image, name, address, rating and distance from the user's stored
 * position. onCreate must initialise the SDK before inflating the layout, then read the shop
 * before initViews, initMap, showMarker and showInfoWindow use its coordinates. Tapping navigation
 * checks that the Baidu Map app is installed, builds a fresh location client and starts locating.
 * The location callback then hands a route from the current position to the shop to that app.
 * Tapping route opens RoutePlanActivity with the shop's coordinates instead.
 */
package com.welvilia.manor.activity;

import com.welvilia.manor.api.Configs;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.lbsapi.auth.LBSAuthManagerListener;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.InfoWindow.OnInfoWindowClickListener;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.navisdk.BNaviEngineManager.NaviEngineInitListener;
import com.baidu.navisdk.BaiduNaviManager;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.CommodityShop;
import com.welvilia.util.LatLonUtil;

import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 商家地图详情
 */
public class CMapActivity extends Activity implements OnClickListener {

    /**
     * Holds the application context, not the activity, so the Toasts and the location client here
     * are bound to the application's lifetime.
     */
    Context context;

    private MapView mapView;
    
    /**
     * Rebuilt by initLocation on every navigation tap, and stopped in onDestroy if it is still
     * running.
     */
    private LocationClient locationClient;

    private BaiduMap baiduMap;

    /**
     * Read from the launching intent in onCreate; lat and lon are copied from it and all the
     * labels read it.
     */
    private CommodityShop shop;

    /**
     * 纬度
     */
    private double lat;
    /**
     * 经度
     */
    private double lon;

    /**
     * Supplies the user's stored latitude and longitude for the distance shown in the info window.
     */
    private MyApplication app;

    private TextView routeButton;

    /**
     * Its clickable flag acts as a busy marker. startLocating clears it, and the location callback
     * or navigate sets it again.
     */
    TextView naviButton;

    private InfoWindow infoWindow;

    /**
     * 初始化控件
     */
    private void initViews() {

        // Must run after shop is assigned in onCreate, because the name and address labels below
        // read it.
        naviButton = (TextView) findViewById(R.id.m_navigation);
        routeButton = (TextView) findViewById(R.id.m_route);
        // 设置商家名称地址
        TextView shopName = (TextView) findViewById(R.id.c_shop_name);
        TextView shopAddress = (TextView) findViewById(R.id.c_shop_address);
        // 设置返回按钮
        findViewById(R.id.back).setOnClickListener(this);
        shopName.setText(shop.getShopName());
        shopAddress.setText(shop.getShopAddress());
        // 设置按钮
        naviButton.setClickable(true);
        routeButton.setClickable(true);
        naviButton.setOnClickListener(this);
        routeButton.setOnClickListener(this);
    }

    /**
     * 导航地址
     */
    final void navigate(BDLocation location) {
        // Stays null if the URI cannot be parsed, and the null check below then skips launching
        // anything.
        Intent intent = null;
        try {
            // Builds a direction request for the Baidu Map app with origin and destination in
            // bd09ll. That matches the coordinate type set on the location client. For example, a
            // fix at 39.9,116.4 and a shop at 39.91,116.41 give
            // "origin=39.9,116.4&destination=39.91,116.41&coord_type=bd09ll".
            intent = Intent.getIntent("intent://map/direction?"
                    + "origin="
                    + location.getLatitude()
                    + ","
                    + location.getLongitude()
                    + "&"
                    + "destination="
                    + lat
                    + ","
                    + lon
                    + "&"
                    + "coord_type="
                    + "bd09ll"
                    + "&"
                    + "src=yourCompanyName|yourAppName#Intent;"
                    + "scheme=bdapp;"
                    + "package=com.baidu.BaiduMap;"
                    + "end");
        } catch (URISyntaxException e) {
            Toast.makeText(context, "导航失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        if (intent != null) {
            startActivity(intent);
            // Re-enables the button that startLocating disabled, so the user can navigate again
            // after returning.
            naviButton.setClickable(true);
        }
    }

    /**
     * 判断应用是否已安装
     */
    private boolean isAppInstalled(Context context, String packageName) {
        // Collects the name of every installed package and checks for an exact match. If the
        // package manager returns no list, the result is false.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String tempName = pinfo.get(i).packageName;
                pName.add(tempName);
            }
        }

        return pName.contains(packageName);
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mapView = (MapView) findViewById(R.id.bMapView);
        baiduMap = mapView.getMap();
        // Starts the navigation engine with the external storage root as its working path, which
        // is null when storage is not mounted. Both listeners only print the outcome and do not
        // change any state here.
        BaiduNaviManager.getInstance().initEngine(CMapActivity.this,
                getSdcardPath(), new NaviEngineInitListener() {

                    @Override
                    public void engineInitStart() {

                    }

                    @Override
                    public void engineInitSuccess() {
                        System.out.println("初始化成功");
                    }

                    @Override
                    public void engineInitFail() {
                        System.out.println("初始化失败");
                    }

                }, new LBSAuthManagerListener() {

                    @Override
                    public void onAuthResult(int status, String msg) {
                        // 权限验证
                        if (0 == status) {
                            System.out.println("key校验成功！");

                        } else {
                            System.out.println("key校验失败！" + msg);
                        }
                    }
                });
    }

    /**
     * Returns the external storage root only when its state matches MEDIA_MOUNTED, ignoring case;
     * otherwise it returns null.
     */
    private String getSdcardPath() {
        String sdcardPath = null;
        boolean sdCardExist = Environment.getExternalStorageState().equalsIgnoreCase(
                android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            /** 检测mnt/sdcard存在 */
            sdcardPath = Environment.getExternalStorageDirectory().toString();
        }
        return sdcardPath;
    }

    /**
     * 显示InfoWindow
     */
    private void showInfoWindow() {
        // Inflates a separate card layout, fills it from the shop, and turns it into a bitmap for
        // the map's info window.
        FinalBitmap fb = FinalBitmap.create(context);
        // 创建InfoWindow的布局
        View view = View.inflate(context, R.layout.infowindowlayout, null);
        ImageView imgView = (ImageView) view.findViewById(R.id.e_item_avatar);
        TextView shopName = (TextView) view.findViewById(R.id.score_shopName);
        TextView shopAddress = (TextView) view
                .findViewById(R.id.score_shopAddress);
        TextView shopDistance = (TextView) view
                .findViewById(R.id.score_shopDistance);
        RatingBar shopRating = (RatingBar) view
                .findViewById(R.id.shopCommentScore);
        // 计算两点之间的距离
        Double distance = LatLonUtil.distance(shop.getShopLat(), app.latitude,
                shop.getShopLon(), app.longitude);
        // Rounds the distance half-up to two decimals for display; for example, 1.2367 becomes
        // 1.24 and is shown as "1.24km".
        BigDecimal b = new BigDecimal(distance);
        double dis = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // The image URL is the configured "image.host" value, a fixed upload path, and the shop's
        // image file name.
        fb.display(imgView,
                Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/"
                        + shop.getShopImage());
        shopDistance.setText(String.valueOf(dis) + "km");
        shopName.setText(shop.getShopName());
        shopAddress.setText(shop.getShopAddress());
        shopRating.setRating(shop.getShopPraise());
        // 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量
        infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view),
                new LatLng(lat, lon), -44, new OnInfoWindowClickListener() {

                    @Override
                    public void onInfoWindowClick() {

                    }
                });
        // 显示InfoWindow
        baiduMap.showInfoWindow(infoWindow);
        // Pans the map to the shop so the newly shown window is in view.
        baiduMap.animateMapStatus(MapStatusUpdateFactory
                .newLatLng(new LatLng(lat, lon)));
    }

    /**
     * 显示商家定位
     */
    private void showMarker() {
        if (baiduMap != null) {
            // Clears existing overlays so that repeated calls leave a single shop marker.
            baiduMap.clear();
        }
        // 创建一个图标，来显示它在地图上的位置。
        BitmapDescriptor bdA = BitmapDescriptorFactory
                .fromResource(R.drawable.filter_location);

        // The bounds contain only the shop's point; fitting the map to them centres the view on
        // the shop.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // 添加一个点用来标记地图
        LatLng p1 = new LatLng(lat, lon);
        builder.include(p1);
        // 在地图上添加图标
        baiduMap.addOverlay(new MarkerOptions()
                .icon(bdA).position(p1));

        baiduMap
                .setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder
                        .build()));
    }

    /**
     * 百度地图定位初始化
     */
    private void initLocation() {
        // Stops any client left over from an earlier tap before replacing it, so that only one
        // client is active at a time.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        locationClient = new LocationClient(context);
        BDLocationListener myListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A non-null fix launches navigation. A null fix reports failure and re-enables
                // the button so the user can retry.
                if (location != null) {
                    // 开始导航
                    navigate(location);
                } else {
                    Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT).show();
                    naviButton.setClickable(true);
                }
            }
        };
        locationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with bd09ll output, the same coordinate type the navigation URI
        // declares.
        option.setLocationMode(LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
    }

    /**
     * 开始定位
     */
    private void startLocating() {
        // 判断网络连接状态
        if (((ConnectivityManager) CMapActivity.this
                .getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
            // With no active network, nothing is started and the button stays clickable.
            Toast.makeText(context, "定位失败，请检查网络是否可用", Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The client built by initLocation has not been started, so a tap normally takes the
            // start() branch; requestLocation covers a client that is already running.
            if (locationClient.isStarted()) {
                locationClient.requestLocation();
            } else {
                locationClient.start();
            }
            Toast.makeText(context, "导航已启动，请稍后...", Toast.LENGTH_SHORT).show();
            // Disabled until the location callback fires, which blocks repeated taps while a
            // request is pending.
            naviButton.setClickable(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.m_navigation:
                // 判断是否安装百度地图
                if (isAppInstalled(context, "com.baidu.BaiduMap")) {
                    // initLocation must come first because startLocating dereferences the client
                    // it creates.
                    initLocation();
                    startLocating();
                } else {
                    Toast.makeText(context, "请确定您已安装了百度地图",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.m_route:
                // Hands the shop's coordinates to the route screen as double extras under the keys
                // "Lat" and "Lon".
                Intent route = new Intent(CMapActivity.this, RoutePlanActivity.class);
                route.putExtra("Lat", lat);
                route.putExtra("Lon", lon);
                startActivity(route);
                break;
        }
    }  

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is stored and also cast to MyApplication below, so the
        // application class must be MyApplication.
        context = getApplicationContext();
        // The Baidu SDK is initialised before setContentView because the layout contains a
        // MapView.
        SDKInitializer.initialize(context);
        setContentView(R.layout.activity_c_map);
        app = (MyApplication) context.getApplicationContext();
        // The launching intent must carry a CommodityShop under "shop", since its coordinates are
        // read immediately.
        shop = (CommodityShop) getIntent().getSerializableExtra("shop");
        lat = shop.getShopLat();
        lon = shop.getShopLon();
        initViews();
        initMap();
        showMarker();
        showInfoWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates so that no callback reaches a destroyed activity, then releases
        // the map view.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        mapView.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // activity 暂停时同时暂停地图控件
        mapView.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // activity 恢复时同时恢复地图控件
        mapView.onResume();
    }
}
