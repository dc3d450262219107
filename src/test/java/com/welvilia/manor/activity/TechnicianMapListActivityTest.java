/*
 * Opens TechnicianMapListActivity from FindTechnicianActivity's map button. It checks the markers,
 * the info windows and the TechnicianDetailActivity intent that each window click starts. Two
 * technicians at one place share a marker; its window lists both and switches to whichever one is
 * picked. Dragging the map reloads the markers around the new centre.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.model.param.Enginer;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TechnicianMapListActivityTest {
	/**
	 * Clicks the current info window, which must start TechnicianDetailActivity. It returns the
	 * name from the intent's "enginer" extra, so each call confirms which technician the window
	 * showed.
	 */
	private static String opened(BaiduMap map) throws Exception {
		map.getInfoWindow().getView().performClick();
		Intent detail = Ui.nextStarted();
		assertEquals(TechnicianDetailActivity.class.getName(), detail.getComponent().getClassName());
		return ((Enginer) detail.getSerializableExtra("enginer")).getEnginerName();
	}

	@Test
	public void markersWindowsAndADragReloadingAroundTheNewCentre() throws Exception {
		StubServer.start().reset();
		FindTechnicianActivity find = Robolectric.buildActivity(FindTechnicianActivity.class).setup().get();
		find.findViewById(R.id.iv_find_technician_map).performClick();
		TechnicianMapListActivity screen = Robolectric.buildActivity(TechnicianMapListActivity.class, Ui.nextStarted()).setup().get();
		final BaiduMap map = ((MapView) screen.findViewById(R.id.activity_tech_map_list)).getMap();
		Ui.until(() -> map.getOverlays().size() == 2);   // 张师傅 and 钱师傅 share a place; 李师傅
		// The first window shows a name, years of work, speciality and a distance of 0.6km.
		View window = map.getInfoWindow().getView();
		assertEquals("张师傅", text(window, R.id.name));
		assertEquals("12年", text(window, R.id.text_view4));
		assertEquals("发动机维修", text(window, R.id.text_view6));
		assertEquals("0.6km", text(window, R.id.distance));
		assertEquals("张师傅", opened(map));

		map.getOnMarkerClickListener().onMarkerClick(map.getOverlays().get(1));
		assertEquals("李师傅", text(map.getInfoWindow().getView(), R.id.name));
		assertEquals("李师傅", opened(map));

		// Overlay 0 is the shared marker, and its window holds a list of two. Clicking row 1
		// switches the window to the second technician, whose years read 3年.
		map.getOnMarkerClickListener().onMarkerClick(map.getOverlays().get(0));
		ListView several = (ListView) map.getInfoWindow().getView().findViewById(R.id.view_enginer_list_view);
		assertEquals(2, several.getAdapter().getCount());
		assertEquals("钱师傅", text(several.getAdapter().getView(1, null, several), R.id.village_address_list_text_view));
		several.performItemClick(null, 1, 1);
		assertEquals("3年", text(map.getInfoWindow().getView(), R.id.text_view4));
		assertEquals("钱师傅", opened(map));

		map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.936, 116.247)));   // dragged to 周师傅
		// As on the shop map, the centre is moved and then a touch DOWN and UP are sent. One
		// marker is left, and clicking it opens the technician placed there.
		map.getOnMapTouchListener().onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
		map.getOnMapTouchListener().onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 200, 0));
		Ui.until(() -> map.getOverlays().size() == 1);
		map.getOnMarkerClickListener().onMarkerClick(map.getOverlays().get(0));
		assertEquals("周师傅", opened(map));
	}
}
