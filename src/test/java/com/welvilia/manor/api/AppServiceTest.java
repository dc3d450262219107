/*
 * Calls AppService, taken from ApiServices.getAppService, against StubServer. It registers a
 * phone, registers it again, then logs in with the right password and with a wrong one, checking
 * each reply's code. It also reads the distance-sorted shop list in pages of ten. Each call gets
 * the four strings Screens.signed returns for its parameter object plus Global.accountId. A
 * callback from Screens.into fills an AtomicReference, which await then polls.
 */
package com.welvilia.manor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvilia.Screens;
import com.welvilia.model.param.Code;
import com.welvilia.model.param.MemberParam;
import com.welvilia.model.param.MemberService;
import com.welvilia.model.param.ShopListService;
import com.welvilia.model.param.ShopParam;
import com.welvilia.model.param.shopWithBLOBs;
import com.welvilia.stubs.server.StubServer;
import com.welvilia.util.Global;
import com.welvilia.util.LatLonUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own ApiServices and AppService against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
	@Before
	public void start() {
		StubServer.start().reset();
	}

	/**
	 * Makes up to 200 rounds of a 25 ms sleep followed by idling the main looper, so callbacks
	 * posted there can run. After about 5 seconds with no reply it returns null, and the caller's
	 * getCode then throws.
	 */
	private static <T> T await(AtomicReference<T> reply) throws InterruptedException {
		for (int i = 0; i < 200 && reply.get() == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return reply.get();
	}

	@Test
	public void registerThenLoginWithThatPhone() throws Exception {
		MemberParam member = new MemberParam();
		member.setMemberPhone("13912345678");
		member.setMemberPassword("secret1");
		AppService service = ApiServices.getAppService();

		AtomicReference<Code> registered = new AtomicReference<Code>();
		// Each request is signed again, even for the same member object.
		String[] sRegistered = Screens.signed(member);
		service.register(sRegistered[0], Global.accountId, sRegistered[1], sRegistered[2], sRegistered[3], Screens.into(registered));
		assertEquals("200", await(registered).getCode());

		AtomicReference<Code> again = new AtomicReference<Code>();
		String[] sAgain = Screens.signed(member);
		service.register(sAgain[0], Global.accountId, sAgain[1], sAgain[2], sAgain[3], Screens.into(again));
		// Registering the same phone again gives 203. Logging in with the right password gives 200
		// and returns the member's phone; a wrong password gives 202.
		assertEquals("203", await(again).getCode());

		AtomicReference<MemberService> login = new AtomicReference<MemberService>();
		String[] sLogin = Screens.signed(member);
		service.login(sLogin[0], Global.accountId, sLogin[1], sLogin[2], sLogin[3], Screens.into(login));
		assertEquals("200", await(login).getCode());
		assertEquals("13912345678", login.get().getDate().getMemberPhone());

		member.setMemberPassword("wrong");
		AtomicReference<MemberService> wrong = new AtomicReference<MemberService>();
		String[] sWrong = Screens.signed(member);
		service.login(sWrong[0], Global.accountId, sWrong[1], sWrong[2], sWrong[3], Screens.into(wrong));
		assertEquals("202", await(wrong).getCode());
	}

	@Test
	public void nearbyShopsArePagedByDistance() throws Exception {
		ShopParam param = new ShopParam();
		param.setLat(39.915);
		param.setLon(116.404);
		// A radius of 1,000,000 takes in every shop. Page 1 of size 10 comes back full and reports
		// a next page.
		param.setRadius(1000000);
		param.setStart(1);
		param.setPageSize(10);
		param.setPage(1);
		AtomicReference<ShopListService> first = new AtomicReference<ShopListService>();
		String[] sFirst = Screens.signed(param);
		ApiServices.getAppService().getShopByDistance(sFirst[0], Global.accountId, sFirst[1], sFirst[2], sFirst[3], Screens.into(first));
		assertEquals("200", await(first).getCode());
		assertEquals(10, first.get().getDate().getList().size());
		assertTrue(first.get().getDate().getHasNextPage());
		// Distances from the query point must never decrease along the page; last starts at 0, so
		// the first shop always passes. LatLonUtil.distance takes both latitudes first, then both
		// longitudes.
		double last = 0;
		for (shopWithBLOBs shop : first.get().getDate().getList()) {
			double distance = LatLonUtil.distance(shop.getShopLat(), 39.915, shop.getShopLon(), 116.404);
			assertTrue(distance >= last);
			last = distance;
		}

		// Page 2 holds the remaining 2 shops, 12 in all, and reports no further page.
		param.setPage(2);
		AtomicReference<ShopListService> second = new AtomicReference<ShopListService>();
		String[] sSecond = Screens.signed(param);
		ApiServices.getAppService().getShopByDistance(sSecond[0], Global.accountId, sSecond[1], sSecond[2], sSecond[3], Screens.into(second));
		assertEquals(2, await(second).getDate().getList().size());
		assertFalse(second.get().getDate().getHasNextPage());
	}
}
