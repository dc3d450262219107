/*
 * Checks ShopSortedActivity opened with a "commodityId" extra: its texts, rating and newest
 * comments, and the shop map it opens with navigation and route buttons. It also covers the paged
 * comment list with refresh, load-more and recovery after failed requests, and the coupon picker
 * with its login rule. Each test begins with StubServer started and reset. Every screen the app
 * starts is then built from the intent Ui.nextStarted returns, so each flow moves from screen to
 * screen in order.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.stubs.server.StubServer;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopSortedActivityTest {
	@Before
	public void start() {
		StubServer.start().reset();
	}

	/**
	 * Builds the activity for the given commodity id and returns it only once the name view has
	 * text. The later assertions on price, shop and comments depend on that.
	 */
	static ShopSortedActivity open(String commodityId) throws InterruptedException {
		final ShopSortedActivity shown = Robolectric.buildActivity(ShopSortedActivity.class,
				new Intent().putExtra("commodityId", commodityId)).setup().get();
		Ui.until(() -> ((TextView) shown.findViewById(R.id.sorted_name)).getText().length() > 0);
		return shown;
	}

	@Test
	public void commodityShowsItsShopAndNewestComments() throws Exception {
		// For C17 this joins the name, current price, old price, sold count, shop name and address
		// with spaces.
		View screen = open("C17").getWindow().getDecorView();
		assertEquals("精致全车洗 58.00元 78.00元 已售134单 前门快修服务站 北京市东城区前门东大街5号",
				text(screen, R.id.sorted_name) + " " + text(screen, R.id.sorted_price) + " "
						+ text(screen, R.id.sorted_old_price) + " " + text(screen, R.id.sorted_sale_num) + " "
						+ text(screen, R.id.sorted_shop_name) + " " + text(screen, R.id.sorted_shop_address));
		// The shop rating must be 4. The two newest comments come back as rows whose phone numbers
		// are masked: 3 digits, 8 stars, 2 digits.
		assertEquals(4.0f, ((RatingBar) screen.findViewById(R.id.sorted_shop_praise)).getRating(), 0.01f);
		assertEquals("186********66/态度很好，推荐 | 158********55/性价比高", Screens.rows(
				(ListView) screen.findViewById(R.id.sorted_comment_list), R.id.tv_name, R.id.tv_comment_content));
	}

	@Test
	public void shopMapShowsTheShopAndOffersNavigationAndRoute() throws Exception {
		Screens.located();
		open("C1").findViewById(R.id.sorted_shop_layout).performClick();
		CMapActivity map = Robolectric.buildActivity(CMapActivity.class, Ui.nextStarted()).setup().get();
		BaiduMap baiduMap = ((MapView) map.findViewById(R.id.bMapView)).getMap();
		// The first overlay is the shop's own marker at latitude 39.918505. Its info window shows
		// the shop name, a distance of 0.45km, a rating of 4 and an avatar once it loads.
		assertEquals(39.918505, baiduMap.getOverlays().get(0).getPosition().latitude, 1e-9);
		final View window = baiduMap.getInfoWindow().getView();
		assertEquals("王府井精致洗车店 0.45km", text(window, R.id.score_shopName) + " " + text(window, R.id.score_shopDistance));
		assertEquals(4.0f, ((RatingBar) window.findViewById(R.id.shopCommentScore)).getRating(), 0.01f);
		Ui.until(() -> ((ImageView) window.findViewById(R.id.e_item_avatar)).getDrawable() != null);

		// The navigation button only gets as far as the toast asking to make sure Baidu Maps is
		// installed. The route button instead starts RoutePlanActivity, carrying the shop's
		// longitude 116.406638 as the "Lon" extra.
		map.findViewById(R.id.m_navigation).performClick();
		assertEquals("请确定您已安装了百度地图", ShadowToast.getTextOfLatestToast());
		map.findViewById(R.id.m_route).performClick();
		Intent route = Ui.nextStarted();
		assertEquals(RoutePlanActivity.class.getName(), route.getComponent().getClassName());
		assertEquals(116.406638, route.getDoubleExtra("Lon", 0), 1e-9);
		assertNotNull(Robolectric.buildActivity(RoutePlanActivity.class, route).setup().get());
	}

	@Test
	public void allCommentsArePagedRefreshedAndMasked() throws Exception {
		open("C1").findViewById(R.id.sorted_more_comments).performClick();
		LoadMoreCommentsActivity more = Robolectric.buildActivity(LoadMoreCommentsActivity.class, Ui.nextStarted())
				.setup().get();
		final ListView list = (ListView) more.findViewById(R.id.commentxListView);
		// The first page holds 12 comments. The first name is masked the same way, for example
		// 135********11.
		Ui.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		assertEquals("135********11", Screens.rows(list, R.id.tv_name).split(" \\| ")[0]);
		// Selecting row 9 and idling for a second scrolls the list away from the top. Loading more
		// then grows the count to 13, and the first visible row is still above 0, so the list is
		// not scrolled back to the top.
		list.setSelection(9);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		assertTrue(list.getFirstVisiblePosition() > 0);
		Screens.loadMore(list);
		Ui.until(() -> list.getAdapter().getCount() == 13);
		assertTrue(list.getFirstVisiblePosition() > 0);
		// Back at the top, a pull down refreshes the list, which returns to the 12-row first page
		// and drops the extra row.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
		Screens.pullDown(list);
		Ui.until(() -> list.getAdapter().getCount() == 12);
	}

	@Test
	public void commentsThatFailedComeWithRefreshOrLoadMore() throws Exception {
		open("C1").findViewById(R.id.sorted_more_comments).performClick();
		Intent more = Ui.nextStarted();
		// Both rounds use the same intent; round 0 recovers by pulling down and round 1 by pulling
		// up. The server is stopped before each screen is built, so its first load fails. The test
		// waits for the progress dialog to close before starting the server again, and the pull
		// must then bring back the 12 comments.
		for (int pull = 0; pull < 2; pull++) {
			StubServer.start().stop();
			final LoadMoreCommentsActivity comments = Robolectric.buildActivity(LoadMoreCommentsActivity.class, more).setup().get();
			Ui.until(() -> !comments.app.progressDialog.isShowing());
			StubServer.start();
			if (pull == 0) {
				Screens.pullDown(comments.listView);
			} else {
				Screens.pullUp(comments.listView);
			}
			Ui.until(() -> comments.listView.getAdapter() != null && comments.listView.getAdapter().getCount() == 12);
		}
	}

	/** The coupon picker opened from the commodity: its list, and the picker. */
	private static CouponUseActivity coupons(ShopSortedActivity commodity) throws InterruptedException {
		commodity.findViewById(R.id.sorted_coupon).performClick();
		CouponUseActivity coupons = Robolectric.buildActivity(CouponUseActivity.class, Ui.nextStarted()).setup().get();
		final ListView list = (ListView) coupons.findViewById(R.id.listView);
		Ui.until(() -> list.getAdapter() != null);
		return coupons;
	}

	/**
	 * Each row gives the coupon value and its minimum spend joined by "/", and rows are joined by
	 * " | ".
	 */
	private static String offered(CouponUseActivity coupons) {
		return Screens.rows((ListView) coupons.findViewById(R.id.listView), R.id.tv_price, R.id.tv_coupon_limit);
	}

	@Test
	public void pickedCouponIsShownOnTheCommodity() throws Exception {
		Screens.logIn("13800000001");
		ShopSortedActivity commodity = open("C7");   // 普通外观洗车 (11): the shop's 洗车 (1) coupon is offered
		CouponUseActivity coupons = coupons(commodity);
		assertEquals("5.00元/(需最低消费0.00元) | 5.00元/(需最低消费0.00元) | 5.00元/(需最低消费20.00元)", offered(coupons));
		// Picking position 3 gives a 5.00 discount. The commodity then shows 5.00 off and 15.00 to
		// pay, so its price is 20.00.
		shadowOf((ListView) coupons.findViewById(R.id.listView)).performItemClick(3);
		// The picker's result code and intent are handed to the commodity as its activity result,
		// which is what updates the coupon text.
		shadowOf(commodity).receiveResult(coupons.getIntent(), shadowOf(coupons).getResultCode(),
				shadowOf(coupons).getResultIntent());
		assertEquals("优惠券: -5.00元  实付: 15.00元", text(commodity.getWindow().getDecorView(), R.id.sorted_coupon));
		// 玻璃镀晶 (62, 车辆美容): neither the shop's 洗车 nor its 保养 (3) coupon, only the general ones
		assertEquals("5.00元/(需最低消费0.00元) | 5.00元/(需最低消费0.00元) | 10.00元/(需最低消费50.00元) | "
				+ "20.00元/(需最低消费100.00元) | 10.00元/(需最低消费50.00元)", offered(coupons(open("C8"))));
	}

	@Test
	public void couponsNeedLoginAndNoneSaysSo() throws Exception {
		// Without a login, the coupon button starts LoginActivity. After logging in as
		// 13800000077, the picker shows a SweetAlertDialog saying there are no coupons.
		open("C1").findViewById(R.id.sorted_coupon).performClick();
		assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		Screens.logIn("13800000077");
		open("C1").findViewById(R.id.sorted_coupon).performClick();
		CouponUseActivity coupons = Robolectric.buildActivity(CouponUseActivity.class, Ui.nextStarted()).setup().get();
		Ui.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
		assertEquals("暂无优惠劵", ((TextView) ShadowDialog.getLatestDialog()
				.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString());
	}
}
