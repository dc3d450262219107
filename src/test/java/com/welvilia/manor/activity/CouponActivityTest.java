/*
 * Robolectric tests for the member's coupon list against the stub server, which is reset before
 * each test. They cover the first page of ten rows, a load-more page of two, and a pull-down back
 * to page one. They also check the toast for a member without coupons, and recovery by a pull
 * after the first load failed with the stub stopped. rows and shopOf read the XListView as a user
 * sees it: rows subtracts header and footer, and shopOf scrolls a row into view before reading it.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.stubs.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {
	@Before
	public void start() {
		StubServer.start().reset();
	}

	/** Coupon rows shown, without the list's header and footer. */
	private static int rows(XListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
	}

	/** Scrolls the list as a finger does until the row shows, and reads its shop line, null where the row has none. */
	private static String shopOf(XListView list, int row) {
		// Adapter position is row + 1 because position 0 is the header; the list scrolls 50 pixels
		// up or down until that position lies between the first and last visible ones.
		while (row + 1 < list.getFirstVisiblePosition() || row + 1 > list.getLastVisiblePosition()) {
			list.scrollListBy(row + 1 < list.getFirstVisiblePosition() ? -50 : 50);
		}
		// Lets queued layout run, so the children match the new scroll position before one is
		// picked.
		shadowOf(Looper.getMainLooper()).idle();
		// Children exist only for visible positions, so the child index is the adapter position
		// minus the first visible one.
		View view = list.getChildAt(row + 1 - list.getFirstVisiblePosition());
		TextView shop = (TextView) view.findViewById(R.id.tv_coupon_shop);
		return shop == null ? null : shop.getText().toString();
	}

	@Test
	public void theMembersCouponsPagedAndPulledToRefresh() throws Exception {
		SendSmsActivityTest.signUp("13800000001");
		CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
		XListView list = (XListView) coupons.findViewById(R.id.methodListView);
		Ui.until(() -> rows(list) == 10);
		assertNull(shopOf(list, 0));
		assertEquals("此券限使用于:\n王府井精致洗车店", shopOf(list, 4));

		// Page two holds two more coupons for this member, giving 12 rows.
		Screens.loadMore(list);
		Ui.until(() -> rows(list) == 12);
		assertEquals("此券限使用于:\n东单汽车保养中心", shopOf(list, 10));
		assertNull(shopOf(list, 11));

		// Scrolls back to row 0 first, so the pull-down starts from the top of the list.
		assertNull(shopOf(list, 0));
		Screens.pullDown(list);
		// A refresh replaces the list with page one, so the count drops from 12 back to 10 instead
		// of growing.
		Ui.until(() -> rows(list) == 10);
	}

	@Test
	public void aMemberWithoutCouponsGetsItsToast() throws Exception {
		SendSmsActivityTest.signUp("13800000005");
		Robolectric.buildActivity(CouponActivity.class).setup();
		Ui.until(() -> "您暂无任何可使用的优惠券".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aPullAfterAFailedFirstLoadBringsTheCoupons() throws Exception {
		SendSmsActivityTest.signUp("13800000001");
		// Stops the stub so the first page's request fails; the finally block starts it again even
		// if the wait throws, so the later pull can reach it.
		StubServer.start().stop();
		CouponActivity coupons;
		try {
			coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
			Ui.until(() -> !ShadowLog.getLogsForTag("BaseCallback").isEmpty());   // the first page failed
		} finally {
			StubServer.start();
		}
		XListView list = (XListView) coupons.findViewById(R.id.methodListView);
		Screens.pullDown(list);
		Ui.until(() -> rows(list) == 10);
	}
}
