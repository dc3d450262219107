/*
 * Walks the road-rescue flow that starts on the main screen. Once the application has a latitude,
 * the rescue entry opens a list of five points, and one point opens a single-marker map offering
 * navigation and a route plan. The list screen's map button then opens a map of all five markers,
 * whose info window follows the marker that is tapped. Each screen is built by hand from the
 * Intent the previous one started, so the steps must run in this order.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoadRescueActivityTest {
	@Test
	public void rescuePointsListedOnTheirMapsAndRouted() throws Exception {
		StubServer.start().reset();
		Main_FA main = Robolectric.buildActivity(Main_FA.class).setup().get();
		// The entry is clicked only after the application's latitude is nonzero, so the list
		// screen starts with a position already set.
		Ui.until(() -> MyApplication.getInstance().latitude != 0);
		main.findViewById(R.id.tv_beauty).performClick();
		Intent intent = Ui.nextStarted();
		assertEquals(RoadRescueActivity.class.getName(), intent.getComponent().getClassName());
		RoadRescueActivity screen = Robolectric.buildActivity(RoadRescueActivity.class, intent).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.road_list);
		// Five rows is the full set; waiting on the count avoids reading rows from an empty or
		// partly filled adapter.
		Ui.until(() -> list.getAdapter().getCount() == 5);
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("东城道路救援点", text(first, R.id.tv_item_title));
		assertEquals("北京市东城区服务网点1号", text(first, R.id.tv_address));
		assertEquals("1.1km", text(first, R.id.btn_distance));

		// Position 1 is the second point, which is why the detail map is titled 朝阳拖车救援站 rather
		// than with the first row's name.
		list.performItemClick(null, 1, 1);
		SpecificRoadInMapActivity point = Robolectric.buildActivity(SpecificRoadInMapActivity.class, Ui.nextStarted()).setup().get();
		assertEquals("朝阳拖车救援站", text(point.getWindow().getDecorView(), R.id.road_name));
		BaiduMap map = ((MapView) point.findViewById(R.id.city_road_In_map)).getMap();
		// The single-point map holds exactly one overlay, and its info window is already open
		// without any marker click.
		assertEquals(1, map.getOverlays().size());
		assertEquals(39.902081, map.getOverlays().get(0).getPosition().latitude, 1e-6);
		assertEquals("朝阳拖车救援站", text(map.getInfoWindow().getView(), R.id.city_name));
		assertEquals("约20分钟到达", text(map.getInfoWindow().getView(), R.id.marker_info));
		point.findViewById(R.id.road_nav_btn).performClick();
		// Navigation ends in this toast under the test runner, so there is no Intent to check for
		// it.
		assertEquals("请确定您已安装了百度地图", ShadowToast.getTextOfLatestToast());
		point.findViewById(R.id.road_route_btn).performClick();
		Intent route = Ui.nextStarted();
		assertEquals(RoutePlanActivity.class.getName(), route.getComponent().getClassName());
		// The route Intent carries the point's longitude as a double extra under the key Lon.
		assertEquals(116.450267, route.getDoubleExtra("Lon", 0), 1e-6);
		RoutePlanActivity plan = Robolectric.buildActivity(RoutePlanActivity.class, route).setup().get();
		Ui.until(() -> !plan.locationClient.isStarted());   // located, route planned
		// After planning, the route screen must still be open and hold exactly one child in its
		// map container.
		assertFalse(plan.isFinishing());
		assertEquals(1, ((ViewGroup) plan.findViewById(R.id.map_container)).getChildCount());

		screen.findViewById(R.id.road_map).performClick();
		RoadRescueMapActivity all = Robolectric.buildActivity(RoadRescueMapActivity.class, Ui.nextStarted()).setup().get();
		final BaiduMap points = ((MapView) all.findViewById(R.id.map_view)).getMap();
		// Markers are added after setup, so the check waits until all five overlays are present.
		Ui.until(() -> points.getOverlays().size() == 5);
		assertEquals("东城道路救援点", text(points.getInfoWindow().getView(), R.id.tv_name));
		// The marker listener is called directly with the fifth overlay instead of a touch, which
		// switches the info window from the first point to the fifth.
		points.getOnMarkerClickListener().onMarkerClick(points.getOverlays().get(4));
		assertEquals("海淀流动补胎车", text(points.getInfoWindow().getView(), R.id.tv_name));
		assertEquals("北京市海淀区服务网点5号", text(points.getInfoWindow().getView(), R.id.tv_distance_unit));
		assertEquals("约40分钟到达", text(points.getInfoWindow().getView(), R.id.tv_distance));
	}
}
