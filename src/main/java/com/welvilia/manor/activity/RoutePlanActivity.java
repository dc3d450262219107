/*
 * Plans a route with the Baidu navigation SDK from the user's current position to the point passed
 * in the "Lat" and "Lon" extras. onCreate reads the destination, creates the navigation map view
 * and starts a location request; the first fix stops the client and hands the position to
 * planRoute. The map view and route-result observer are attached in onResume and detached in
 * onPause, so they are live only while the activity is in the foreground. A missing network, a
 * null fix or a rejected route plan each end the activity with a toast or straight away.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.routeplan.BNRoutePlaner;
import com.baidu.navisdk.comapi.routeplan.IRouteResultObserver;
import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.navisdk.ui.widget.RoutePlanObserver;
import com.welvilia.manor.R;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanActivity extends Activity {
    private FrameLayout mapContainer;
    private com.baidu.nplatform.comapi.map.MapGLSurfaceView naviView;
    /**
     * Destination in degrees; a missing extra leaves -1.
     */
    private double endLat;
    private double endLng;
    LocationClient locationClient;
    Context context;

    /**
     * Registered in onResume and in planRoute and cleared in onPause; only a successful plan acts,
     * setting the map controller's layer mode to 5.
     */
    private IRouteResultObserver routeObserver = new IRouteResultObserver() {
        @Override
        public void onRoutePlanFail() {

        }

        @Override
        public void onRoutePlanSuccess() {
            BNMapController.getInstance().setLayerMode(5);
        }

        @Override
        public void onRoutePlanYawingSuccess() {
        }

        @Override
        public void onRoutePlanStart() {

        }

        @Override
        public void onRoutePlanCanceled() {

        }

        @Override
        public void onRoutePlanYawingFail() {
        }
    };

    private void initViews() {
        mapContainer = (FrameLayout) findViewById(R.id.map_container);
        // The view is only created here; onResume adds it to mapContainer.
        naviView = BaiduNaviManager.getInstance().createNMapView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        setContentView(R.layout.activity_route_plan);
        Intent intent = getIntent();
        endLat = intent.getDoubleExtra("Lat", -1);
        endLng = intent.getDoubleExtra("Lon", -1);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViews();
        initLocation();
        startLocation();
    }

    /**
     * Degrees are scaled to integers of 1e-5 degrees, truncated toward zero, so 39.915123 becomes
     * 3991512. The start node is the fix and the end node the destination; if setPointsToCalcRoute
     * refuses them the activity shows a toast and closes.
     */
    final void planRoute(BDLocation bdLocation) {
        RoutePlanNode startNode = new RoutePlanNode((int) (bdLocation.getLatitude() * 100000),
                (int) (bdLocation.getLongitude() * 100000), 4, "起点", null);
        RoutePlanNode endNode = new RoutePlanNode((int) (endLat * 100000), (int) (endLng * 100000), 4, "终点", null);
        List<RoutePlanNode> nodes = new ArrayList<RoutePlanNode>(2);
        nodes.add(startNode);
        nodes.add(endNode);
        BNRoutePlaner.getInstance().setCalcMode(2);
        BNRoutePlaner.getInstance().setRouteResultObserver(routeObserver);
        BNRoutePlaner.getInstance().setObserver(new RoutePlanObserver(this, null));
        boolean result = BNRoutePlaner.getInstance().setPointsToCalcRoute(nodes, 1);
        if (!result) {
            Toast.makeText(this, "规划路线失败，请重新规划", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initLocation() {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix ends the activity; otherwise the client is stopped first so a single
                // fix triggers a single plan.
                if (bdLocation == null) {
                    Toast.makeText(context, "定位失败", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    locationClient.stop();
                    planRoute(bdLocation);
                }
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(
                LocationClientOption.LocationMode.Hight_Accuracy); //设置定位模式
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
    }

    /**
     * 检查网络是否可用，请求定位
     */
    private void startLocation() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Without a network no fix could arrive, so the activity closes at once instead of
        // waiting.
        if (networkInfo == null) {
            Toast.makeText(context, "定位失败，请检查网络是否可用", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        } else {
            locationClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stop();
        }
        // Clears the observer planRoute installed, since the planner comes from getInstance and is
        // not tied to this activity.
        BNRoutePlaner.getInstance().setObserver(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BNRoutePlaner.getInstance().setRouteResultObserver(null);
        // Removing naviView here lets onResume add it again without it already having a parent,
        // which addView would reject.
        mapContainer.removeAllViews();
        BNMapController.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BNRoutePlaner.getInstance().setRouteResultObserver(routeObserver);
        mapContainer.addView(naviView);
        BNMapController.getInstance().onResume();
    }
}
