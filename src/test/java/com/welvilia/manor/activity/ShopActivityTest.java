/*
 * Tests the shop page: its grouped services with ticking and a total, the info and comment tabs
 * with paging, the map and route screens, more services, recreation, comment paging across backend
 * outages, and coupon picking. nearestShop locates, opens the nearby list, clicks its row at
 * position 1 and waits until the services list has more than two children. tick clicks a laid-out
 * row's checkbox, and couponPick ticks row 1 and captures the coupon screen Intent. Every test
 * begins with a reset stub server, and several stop and restart it to make loads fail.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.stubs.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {
	@Before
	public void start() {
		StubServer.start().reset();
	}

	/** The nearest shop (王府井精致洗车店, S1) opened from the nearby list, its services shown. */
	private static ShopActivity nearestShop() throws InterruptedException {
		Screens.located();
		NeihoodShopActivity1 shops = Robolectric.buildActivity(NeihoodShopActivity1.class).setup().get();
		final ListView list = (ListView) shops.findViewById(R.id.shopListView);
		Ui.until(() -> list.getAdapter() != null);
		shadowOf(list).performItemClick(1);
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, Ui.nextStarted()).setup().get();
		final ListView services = (ListView) shop.findViewById(R.id.shop_service_listview);
		// More than two children means headers and services are laid out, so tick can reach
		// checkboxes by child index.
		Ui.until(() -> services.getAdapter() != null && services.getChildCount() > 2);
		return shop;
	}

	/**
	 * Uses getChildAt, so row counts only on-screen children, not adapter positions beyond those
	 * laid out.
	 */
	private static void tick(ShopActivity shop, int row) {
		ListView services = (ListView) shop.findViewById(R.id.shop_service_listview);
		((CheckBox) services.getChildAt(row).findViewById(R.id.item_shop_service_checkbox)).performClick();
	}

	@Test
	public void shopShowsGroupedServicesItsInfoAndPagedComments() throws Exception {
		ShopActivity shop = nearestShop();
		ListView services = (ListView) shop.findViewById(R.id.shop_service_listview);
		assertEquals("洗车 | 标准洗车 | 精洗套装 | 保养 | 机油机滤更换 | 维修 | 刹车片更换 | 套餐 | 洗车+打蜡套餐 | 美容 | 全车打蜡",
				Screens.rows(services, R.id.shop_service_header_name));
		StringBuilder onScreen = new StringBuilder();
		for (int row = 0; row < services.getChildCount(); row++) {
			View child = services.getChildAt(row);
			// Only service rows show a checkbox; header rows keep it hidden, which lets the loop
			// tell the two apart and tick services alone.
			boolean box = child.findViewById(R.id.item_shop_service_checkbox).isShown();
			onScreen.append(row > 0 ? " | " : "").append(text(child, R.id.shop_service_header_name)).append(" ")
					.append(text(child, R.id.item_shop_service_price)).append(box ? " [ ]" : "");
			if (box) {
				tick(shop, row);
			}
		}
		// Header rows render with an empty price, hence the double space after each group name.
		assertEquals("洗车  | 标准洗车 25.00元 [ ] | 精洗套装 45.00元 [ ] | 保养  | 机油机滤更换 298.00元 [ ] | 维修  | "
				+ "刹车片更换 180.00元 [ ] | 套餐  | 洗车+打蜡套餐 158.00元 [ ] | 美容  | 全车打蜡 150.00元 [ ]", onScreen.toString());
		// The six ticked prices add up: 25 + 45 + 298 + 180 + 158 + 150 = 856.00.
		assertEquals("已选6项  合计: 856.00元", text(shop.getWindow().getDecorView(), R.id.shop_total));
		// Position 1 is 标准洗车, the first service under its header; clicking the row rather than its
		// checkbox opens the service detail.
		shadowOf(services).performItemClick(1);
		ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, Ui.nextStarted()).setup().get();
		assertEquals("标准洗车 25.00元", text(service.getWindow().getDecorView(), R.id.service_name) + " "
				+ text(service.getWindow().getDecorView(), R.id.service_price));
		service.findViewById(R.id.service_close).performClick();
		assertTrue(service.isFinishing());

		shop.findViewById(R.id.shop_tab_info).performClick();
		// The info tab's views exist only once it has loaded, so the check waits for the banner
		// view.
		Ui.until(() -> shop.findViewById(R.id.shopInfo_shop_banner) != null);
		View info = shop.getWindow().getDecorView();
		assertEquals("王府井精致洗车店 北京市东城区王府井大街88号 洗车 保养 维修 美容 王府井精致洗车店：到店立享会员价",
				text(info, R.id.shopInfo_shopName) + " " + text(info, R.id.shopInfo_shop_address) + " "
						+ text(info, R.id.shopInfo_shopKeySeo) + " " + text(info, R.id.shopInfo_shop_banner));

		shop.findViewById(R.id.shop_tab_comment).performClick();
		// The comment tab builds its load button only after loading, so the test waits for it to
		// exist.
		Ui.until(() -> shop.findViewById(R.id.load_btn) != null);
		final ListView comments = (ListView) shop.findViewById(R.id.comment_listview);
		final Button more = (Button) shop.findViewById(R.id.load_btn);
		// Comments come in pages of five, capped at 19. The loop waits for 5, 10, 15 and then
		// min(20, 19) = 19 rows, expecting the adapter to hold one more item than that each time,
		// and clicks load-more between pages.
		for (int shown = 5; shown <= 19; shown = Math.min(shown + 5, 19)) {
			final int rows = shown;
			Ui.until(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == rows + 1);
			if (shown == 19) {
				break;
			}
			assertEquals(View.VISIBLE + " 加载更多评论", ((View) more.getParent()).getVisibility() + " " + more.getText());
			more.performClick();
		}
		// After the last page the row holding the load-more button is hidden.
		Ui.until(() -> ((View) more.getParent()).getVisibility() == View.GONE);
	}

	@Test
	public void shopWithoutServicesSaysSo() throws Exception {
		// Shop 12 has no services, so the page reports this with a toast instead of filling a
		// list.
		Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "12")).setup();
		Ui.until(() -> "这个商家尚未上架服务项目".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shopMapNavigationRouteAndMoreServices() throws Exception {
		ShopActivity shop = nearestShop();
		shop.findViewById(R.id.shop_map).performClick();
		MapActivity map = Robolectric.buildActivity(MapActivity.class, Ui.nextStarted()).setup().get();
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bmapView)).getMap();
		// The map's first overlay sits at the shop's longitude, compared to within 1e-9.
		assertEquals(116.406638, baiduMap.getOverlays().get(0).getPosition().longitude, 1e-9);
		final View window = baiduMap.getInfoWindow().getView();
		assertEquals("王府井精致洗车店 0.45km", text(window, R.id.map_info_shop_name) + " " + text(window, R.id.map_info_shop_distance));
		Ui.until(() -> ((ImageView) window.findViewById(R.id.map_info_shop_image)).getDrawable() != null);
		map.findViewById(R.id.map_navigation_btn).performClick();
		// Navigation shows this toast here, as the rescue map does.
		assertEquals("请确定您已安装了百度地图", ShadowToast.getTextOfLatestToast());
		map.findViewById(R.id.map_route_btn).performClick();
		Intent route = Ui.nextStarted();
		assertEquals(39.918505, route.getDoubleExtra("Lat", 0), 1e-9);
		RoutePlanActivity plan = Robolectric.buildActivity(RoutePlanActivity.class, route).setup().get();
		Ui.until(() -> true);
		assertFalse(plan.isFinishing());

		shop.findViewById(R.id.shop_more).performClick();
		MoreServicesActivity more = Robolectric.buildActivity(MoreServicesActivity.class, Ui.nextStarted()).setup().get();
		final ListView list = (ListView) more.findViewById(R.id.more_services_listview);
		Ui.until(() -> list.getAdapter() != null);
		// Only the second row is compared, after splitting the joined rows on the " | " separator.
		assertEquals("精洗套装/45.00元", Screens.rows(list, R.id.tv_commodity_name, R.id.tv_commodity_price)
				.split(" \\| ")[1]);
		shadowOf(list).performItemClick(1);
		Intent commodity = Ui.nextStarted();
		assertEquals(ShopSortedActivity.class.getName(), commodity.getComponent().getClassName());
		// The second row's commodity is C2, which is passed on to ShopSortedActivity.
		assertEquals("C2", commodity.getStringExtra("commodityId"));
	}

	@Test
	public void recreatedShopPageShowsItsTabsOnce() throws Exception {
		ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class,
				new Intent().putExtra("id", "1")).setup();
		// Waits for the first instance to finish building its services view before recreating it.
		Ui.until(() -> controller.get().findViewById(R.id.shop_service_listview) != null);
		final ShopActivity shop = controller.recreate().get();
		Ui.until(() -> shop.findViewById(R.id.shop_service_listview) != null);
		// After recreation the fragment container must hold exactly one child, so the tab content
		// is not added twice.
		assertEquals(1, ((ViewGroup) shop.findViewById(R.id.shop_fragment_container)).getChildCount());
	}

	@Test
	public void commentPagesThatFailedWhileTheBackendWasDownComeInOrder() throws Exception {
		final ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "1")).setup().get();
		Ui.until(() -> shop.findViewById(R.id.shop_service_listview) != null);
		// With the server stopped, the first comment page fails and leaves only the load-more
		// button.
		StubServer.start().stop();
		shop.findViewById(R.id.shop_tab_comment).performClick();
		Ui.until(() -> shop.findViewById(R.id.load_btn) != null && !MyApplication.getInstance().progressDialog.isShowing());
		final ListView comments = (ListView) shop.findViewById(R.id.comment_listview);
		final Button more = (Button) shop.findViewById(R.id.load_btn);
		StubServer.start();
		// Each click retries a page: this one succeeds, the next fails while the server is down
		// and restores the button text, and the third brings the following page. That leaves 11
		// adapter items, with the comments in order and none repeated.
		more.performClick();
		Ui.until(() -> comments.getAdapter() != null);
		StubServer.start().stop();
		more.performClick();
		Ui.until(() -> "加载更多评论".equals(more.getText().toString()));
		StubServer.start();
		more.performClick();
		Ui.until(() -> comments.getAdapter().getCount() == 11);
		assertEquals("洗得很干净 | 等的时间有点长 | 环境不错，师傅很耐心 | 性价比高 | 价格实惠，下次还来 | 服务很专业，速度也快 | 环境不错，师傅很耐心 | "
				+ "洗得很干净 | 态度很好，推荐 | 等的时间有点长", Screens.rows(comments, R.id.tv_comment_content));
	}

	/**
	 * Clicks a coupon row and returns the content text of the latest dialog, so a row that opens
	 * no dialog would read an older one.
	 */
	private static String warningOf(CouponTypeActivity coupons, int row) throws InterruptedException {
		shadowOf((ListView) coupons.findViewById(R.id.methodListView)).performItemClick(row);
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.content_text))
				.getText().toString();
	}

	/** What the shop page starts when its first service is ticked and its coupon line tapped. */
	private static Intent couponPick(ShopActivity shop) throws InterruptedException {
		// Ticking one service gives the coupon screen a selection to check each coupon against.
		tick(shop, 1);
		shop.findViewById(R.id.shop_coupon).performClick();
		return Ui.nextStarted();
	}

	@Test
	public void couponForTheChosenServicesIsCheckedAndShown() throws Exception {
		Screens.logIn("13800000001");
		ShopActivity shop = nearestShop();
		Intent pick = couponPick(shop);
		final CouponTypeActivity coupons = Robolectric.buildActivity(CouponTypeActivity.class, pick).setup().get();
		final ListView list = (ListView) coupons.findViewById(R.id.methodListView);
		// Twelve coupons are listed. Rows 6, 10 and 3 each break a different rule: commodity type,
		// shop, and minimum total.
		Ui.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		assertEquals("您选择的优惠劵和商品类型不一致!", warningOf(coupons, 6));
		assertEquals("您选择的优惠劵和商品所属商家不一致!", warningOf(coupons, 10));
		assertEquals("你购买的商品总价尚未达到使用此优惠券的标准!", warningOf(coupons, 3));
		assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
		// Row 5 passes every check, so the screen finishes with a result instead of warning.
		shadowOf(list).performItemClick(5);
		assertTrue(coupons.isFinishing());
		// The result is handed back by hand because each activity is built separately. The shop
		// then shows the 5.00 discount on the single 25.00 service, for a total of 25.00 − 5.00 =
		// 20.00.
		shadowOf(shop).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
		assertEquals("优惠券: -5.00元 已选1项  合计: 20.00元", text(shop.getWindow().getDecorView(), R.id.shop_coupon)
				+ " " + text(shop.getWindow().getDecorView(), R.id.shop_total));
	}

	@Test
	public void aPullAfterAFailedFirstLoadBringsTheCoupons() throws Exception {
		Screens.logIn("13800000001");
		Intent pick = couponPick(nearestShop());
		// The server stops only after the pick Intent exists, so the shop has loaded but the
		// coupon screen's first page fails.
		StubServer.start().stop();
		CouponTypeActivity coupons;
		try {
			coupons = Robolectric.buildActivity(CouponTypeActivity.class, pick).setup().get();
			Ui.until(() -> !MyApplication.getInstance().loadingDialog.isShowing());   // the first page failed
		} finally {
			StubServer.start();
		}
		final ListView list = (ListView) coupons.findViewById(R.id.methodListView);
		// A pull-down with the server running again must load all twelve coupons.
		Screens.pullDown(list);
		Ui.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
	}
}
