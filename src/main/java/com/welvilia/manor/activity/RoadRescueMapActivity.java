/*
 * Shows a Baidu map centred on the user's position and marks roadside rescue providers fetched
 * from the server. onCreate initialises the map SDK, then the map, then the location client. The
 * first location fix centres the map and calls fetchRoads, whose callback redraws one marker per
 * entry in roads and opens an info window over selectedRoad. Marker taps and map drags both rely
 * on the shared roads list: each marker's z-index is its index there, and a drag of more than 15
 * pixels refetches. The destroyed flag, set in onDestroy, makes late location and network
 * callbacks do nothing.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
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
import com.baidu.mapapi.map.MapStatus;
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
import com.welvilia.model.param.Road;
import com.welvilia.model.param.RoadService;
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
import retrofit.client.Response;

public class RoadRescueMapActivity extends Activity implements OnMapTouchListener, OnMarkerClickListener {
    private MapView mapView;
    BaiduMap baiduMap;
    LocationClient locationClient;
    /**
     * Centre of the current search; it is set to the user's fix first and to the map centre after
     * each drag.
     */
    double targetLat;
    double targetLng;
    double searchRadius;
    /**
     * The user's own fix, kept apart from targetLat/targetLng so the distance calculations in
     * handleRoads and onMarkerClick measure from the user even after the map has been dragged.
     */
    double myLat;
    double myLng;
    /**
     * Set in onDestroy and checked by the location listener and the road callback, so neither
     * touches the map after the activity is gone.
     */
    boolean destroyed = false;
    private FinalBitmap bitmapLoader;
    /**
     * Replaced wholesale on each accepted reply; marker z-index values are indices into this list,
     * so it must only change together with drawMarkers.
     */
    List<Road> roads = new ArrayList<Road>();
    InfoWindow infoWindow;
    Road selectedRoad;
    /**
     * True until the first non-empty road list arrives, when the first road becomes selectedRoad;
     * later reloads keep whichever road is selected then.
     */
    boolean firstLoad = true;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared on ACTION_UP to tell a drag from a
     * tap.
     */
    private int downX = 0;
    private int downY = 0;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // The map SDK is initialised before setContentView because the inflated layout contains
        // the MapView.
        SDKInitializer.initialize(context);
        setContentView(R.layout.activity_roadrescue_map);
        bitmapLoader = FinalBitmap.create(context);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initMap runs before initLocation because the location listener reads baiduMap as soon as
        // a fix arrives.
        initMap();
        initLocation();
    }

    /**
     * 初始化定位客户端并请求定位
     */
    private void initLocation() {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix is ignored, and the destroyed check keeps a fix that arrives after
                // onDestroy away from the map.
                if (bdLocation == null || destroyed) {
                    return;
                }
                myLat = bdLocation.getLatitude();
                myLng = bdLocation.getLongitude();
                targetLat = myLat;
                targetLng = myLng;
                showMyLocation();
                LatLng northeast = baiduMap.getMapStatus().bound.northeast;
                LatLng southwest = baiduMap.getMapStatus().bound.southwest;
                // Half the diagonal of the visible area in meters; for example, corners 4000 m
                // apart give 2000.
                searchRadius = DistanceUtil.getDistance(northeast, southwest) / 2;
                try {
                    // The checked exceptions come from signing the request; they are only printed,
                    // so a signing failure leaves the map without markers.
                    fetchRoads();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(
                LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        // bd09ll requests coordinates in the same system that LatLng values on this map use, so
        // fixes need no conversion before display.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        requestLocation();
    }

    /**
     * 显示当前位置
     */
    final void showMyLocation() {
        // Turns on the my-location layer, puts the dot at targetLat/targetLng and animates to zoom
        // 16 around it; callers set targetLat/targetLng to the user's fix just before.
        baiduMap.setMyLocationEnabled(true);
        MyLocationData data = new MyLocationData
                .Builder()
                .latitude(targetLat)
                .longitude(targetLng)
                .build();
        baiduMap.setMyLocationData(data);
        MyLocationConfiguration mc = new
                MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, false, null);
        baiduMap.setMyLocationConfigeration(mc);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(targetLat, targetLng), 16));
    }

    /**
     * 检查网络是否可用，请求定位
     */
    private void requestLocation() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network the client is never started, so no fix arrives and no roads are
        // fetched until the activity is opened again.
        if (networkInfo == null) {
            Toast.makeText(context, "定位失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
            return;
        }
        // A running client only needs a new request; a stopped one is started, which leads to a
        // fix being delivered to the listener.
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    /**
     * 请求网络获取地图标记点
     *
     * @throws java.io.UnsupportedEncodingException
     * @throws java.security.InvalidAlgorithmParameterException
     * @throws java.security.InvalidKeyException
     * @throws java.security.NoSuchAlgorithmException
     * @throws java.security.spec.InvalidKeySpecException
     * @throws javax.crypto.BadPaddingException
     * @throws javax.crypto.IllegalBlockSizeException
     * @throws javax.crypto.NoSuchPaddingException
     */
    final void fetchRoads() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // The request is signed: the payload is Gson's JSON for the string "1", encrypted with
        // Des3; its MD5 digest is taken, and the signature is built from the account id, a key for
        // that account, the digest and the current time in milliseconds.
        SignatureUtil signUtil = new SignatureUtil();
        String signKey = signUtil.getSignKey(Global.accountId);

        long timestamp = System.currentTimeMillis();
        String data = new Gson().toJson("1");

        data = Des3.encrypt(data);
        String md5 = signUtil.digest(data, "MD5");

        String sign = signUtil.sign(Global.accountId, signKey,
                md5, timestamp);
        // The timestamp is sent as a decimal string and is the same value that went into sign.
        ApiServices.getAppService().getListByRoad(sign, Global.accountId, String.valueOf(timestamp),
                md5, data, new BaseCallback<RoadService>(this) {
                    // Applies a reply only when its code is "200", the activity is alive and the
                    // list is non-empty; otherwise the current markers and window stay as they
                    // are. The base class's success runs in every case.
                    public void handleRoads(RoadService service, Response response) {
                        if (service.getCode().equals("200") && !destroyed && service.getDate().size() > 0) {
                            // roads is refilled before drawMarkers so each new marker's z-index
                            // matches the new list.
                            roads.clear();
                            roads.addAll(service.getDate());
                            drawMarkers();
                            View rp = View.inflate(activity, R.layout.service_provider, null);
                            TextView tv = (TextView) rp.findViewById(R.id.tv_name);
                            TextView address = (TextView) rp
                                    .findViewById(R.id.tv_distance_unit);
                            TextView distance = (TextView) rp
                                    .findViewById(R.id.tv_distance);
                            // Only the first load picks roads.get(0); later loads reopen the
                            // window over the previous selectedRoad, using that object's own
                            // coordinates even if the new list no longer holds it.
                            if (firstLoad) {
                                selectedRoad = roads.get(0);
                                firstLoad = false;

                            }

                            Double d = LatLonUtil.distance(selectedRoad.getRoadLat(),
                                    myLat, selectedRoad.getRoadLon(),
                                    myLng);
                            BigDecimal b = new BigDecimal(d);
                            double distanceDouble = b.setScale(2,
                                    BigDecimal.ROUND_HALF_UP).doubleValue();
                            // tv_distance shows getRoadQuick and tv_distance_unit shows the
                            // address, the same mapping onMarkerClick uses.
                            distance.setText(selectedRoad.getRoadQuick());

                            tv.setText(selectedRoad.getRoadName());
                            address.setText(selectedRoad.getRoadAddress());

                            // The window is anchored at the selected road with a y offset of -60
                            // so it sits above the marker icon.
                            infoWindow = new InfoWindow(
                                    BitmapDescriptorFactory
                                            .fromView(rp), new LatLng(
                                    selectedRoad.getRoadLat(),
                                    selectedRoad.getRoadLon()),
                                    -60, new OnInfoWindowClickListener() {
                                @Override
                                public void onInfoWindowClick() {
                                }
                            });
                            baiduMap.showInfoWindow(infoWindow);
                            // Stopping the client after the first accepted reply keeps later fixes
                            // from re-centring the map and refetching.
                            locationClient.stop();
                        }
                        super.success(service, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        super.failure(error);
                    }

                    @Override
                    public void success(RoadService roadService, Response response) {
                        handleRoads(roadService, response);

                    }
                });
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mapView = (MapView) findViewById(R.id.map_view);
        mapView.showZoomControls(true);
        baiduMap = mapView.getMap();
        // The activity itself takes marker clicks and touches, which drive reselection and
        // refetching.
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapTouchListener(this);
        UiSettings settings = baiduMap.getUiSettings();
        settings.setRotateGesturesEnabled(true);
        settings.setZoomGesturesEnabled(true);
    }

    /**
     * 重新绘制所有地图标记点
     */
    final void drawMarkers() {
        // The previous markers are removed before the new set is added.
        baiduMap.clear();
        BitmapDescriptor markerBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_roadrescue);
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < roads.size(); i++) {
            LatLng latlng = new LatLng(roads.get(i).getRoadLat(), roads.get(i).getRoadLon());
            builder.include(latlng);
            // zIndex(i) ties each marker to roads index i, which onMarkerClick reads back; the
            // marker for roads.get(3) has z-index 3.
            baiduMap.addOverlay(new
                    MarkerOptions()
                    .icon(markerBitmap)
                    .position(latlng).zIndex(i));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Set after the map is destroyed so callbacks still in flight return early.
        destroyed = true;
        // The client may never have started when there was no network, hence the null and
        // isStarted checks.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }

    }

    /**
     * Builds the same info view as handleRoads for the tapped road, shows it over the marker, pans
     * there and records the road as selectedRoad so the next reload reopens it; returning true
     * consumes the click.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {

        View rp = View.inflate(context, R.layout.service_provider, null);
        TextView tv = (TextView) rp.findViewById(R.id.tv_name);

        TextView unit = (TextView) rp
                .findViewById(R.id.tv_distance_unit);

        TextView distance = (TextView) rp
                .findViewById(R.id.tv_distance);

        // the marker's z-index is its position in the road list
        int position = marker.getZIndex();
        Double d = LatLonUtil.distance(roads.get(position).getRoadLat(),
                myLat, roads.get(position).getRoadLon(),
                myLng);
        BigDecimal b = new BigDecimal(d);
        double distanceDouble = b.setScale(2,
                BigDecimal.ROUND_HALF_UP).doubleValue();
        distance.setText(roads.get(position).getRoadQuick());

        tv.setText(roads.get(position).getRoadName());
        unit.setText(roads.get(position).getRoadAddress());


        infoWindow = new InfoWindow(BitmapDescriptorFactory
                .fromView(rp), marker.getPosition(),
                -60, new OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
            }
        });
        baiduMap.showInfoWindow(infoWindow);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));
        selectedRoad = roads.get(position);
        return true;
    }

    /**
     * Pause and resume are forwarded to the MapView so it follows the activity lifecycle.
     */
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

    /**
     * ACTION_DOWN records where the finger landed; on ACTION_UP a move over 15 pixels on either
     * axis counts as a drag. For example, down at (100, 200) and up at (110, 220) differ by 20 in
     * y, so the map centre becomes the new target and roads are refetched, while a 5-pixel wobble
     * does neither.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) motionEvent.getRawX();
                downY = (int) motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(motionEvent.getRawX() - downX) > 15 || Math.abs(motionEvent.getRawY() - downY) > 15) {
                    LatLng ll = baiduMap.getMapStatus().target;
                    targetLat = ll.latitude;
                    targetLng = ll.longitude;
                    try {
                        fetchRoads();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Re-applies the current centre and zoom at once, without animation.
                    MapStatus status = baiduMap.getMapStatus();
                    MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(ll, status.zoom);
                    baiduMap.setMapStatus(update);
                }
                break;
        }
    }


}
