/*
 * Drives the shop map that opens from NeihoodShopActivity1's order view. ShopMapListActivity's
 * Baidu map must show two markers centred on latitude 39.915. The test then checks the first
 * marker's info window and photo, a tap on the second marker, and the ShopActivity intent that a
 * window click starts for shop id "2". Last, it moves the map centre and replays a touch down and
 * up, after which it expects one marker at the new longitude.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.model.param.shopWithBLOBs;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopMapListActivityTest {
	/**
	 * Joins the current info window's name, address and distance texts with single spaces, so one
	 * assertion covers all three. An info window must be showing when this is called.
	 */
	private static String window(BaiduMap map) {
		View view = map.getInfoWindow().getView();
		return ((TextView) view.findViewById(R.id.tv_map_shop_name)).getText() + " "
				+ ((TextView) view.findViewById(R.id.tv_map_shop_address)).getText() + " "
				+ ((TextView) view.findViewById(R.id.tv_map_distance)).getText();
	}

	@Test
	public void shopsAroundTheFixAndAroundWhereTheMapIsDragged() throws Exception {
		StubServer.start().reset();
		NeihoodShopActivity1 list = Robolectric.buildActivity(NeihoodShopActivity1.class).setup().get();
		list.findViewById(R.id.order).performClick();
		ShopMapListActivity shops = Robolectric.buildActivity(ShopMapListActivity.class, Ui.nextStarted()).setup().get();
		final BaiduMap map = ((MapView) shops.findViewById(R.id.shop_map_listview)).getMap();
		// The info window and map centre are read only after both markers have been placed.
		Ui.until(() -> map.getOverlays().size() == 2);
		assertEquals(39.915, map.getMapStatus().target.latitude, 1e-9);
		assertEquals("王府井精致洗车店 北京市东城区王府井大街88号 0.45km", window(map));
		final ImageView photo = (ImageView) map.getInfoWindow().getView().findViewById(R.id.iv_map_shop_photo);
		Ui.until(() -> photo.getDrawable() != null);
		// Overlay index 1 is the second marker; clicking it must replace the window's texts, so
		// the distance changes from 0.45km to 0.95km.
		map.getOnMarkerClickListener().onMarkerClick(map.getOverlays().get(1));
		assertEquals("东单汽车保养中心 北京市东城区东单北大街21号 0.95km", window(map));
		// Clicking the window of the shop now shown starts ShopActivity, with that shop carried as
		// the "shop" serializable extra.
		map.getInfoWindow().getOnInfoWindowClickListener().onInfoWindowClick();
		Intent shop = Ui.nextStarted();
		assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("2", ((shopWithBLOBs) shop.getSerializableExtra("shop")).getShopId());

		// a finger drags the map to 五棵松 and lifts
		map.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(39.904889, 116.253342)));
		// After the centre moves, a DOWN at x 300 and an UP at x 100 go to the map's touch
		// listener. The wait that follows expects the two markers to be replaced by one marker at
		// the new centre's longitude.
		map.getOnMapTouchListener().onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
		map.getOnMapTouchListener().onTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 300, 0));
		Ui.until(() -> map.getOverlays().size() == 1);
		assertEquals(116.253342, map.getOverlays().get(0).getPosition().longitude, 1e-9);
	}
}
