package com.welvilia.manor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.callback.base.BaseCallback;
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

import retrofit.client.Response;

/** The app's own ApiServices and AppService against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
	private final SignatureUtil util = new SignatureUtil();
	private String message, lol, signature, timestamp;

	@Before
	public void start() {
		StubServer.start().reset();
	}

	private void sign(Object param) throws Exception {
		long time = System.currentTimeMillis();
		timestamp = String.valueOf(time);
		message = Des3.encrypt(new Gson().toJson(param));
		lol = util.digest(message, "MD5");
		signature = util.sign(Global.accountId, util.getSignKey(Global.accountId), lol, time);
	}

	private static <T> T await(AtomicReference<T> reply) throws InterruptedException {
		for (int i = 0; i < 200 && reply.get() == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return reply.get();
	}

	private static <T> BaseCallback<T> into(final AtomicReference<T> reply) {
		return new BaseCallback<T>(null) {
			@Override
			public void success(T t, Response response) {
				reply.set(t);
			}
		};
	}

	@Test
	public void registerThenLoginWithThatPhone() throws Exception {
		MemberParam member = new MemberParam();
		member.setMemberPhone("13912345678");
		member.setMemberPassword("secret1");
		AppService service = ApiServices.getAppService();

		AtomicReference<Code> registered = new AtomicReference<Code>();
		sign(member);
		service.register(signature, Global.accountId, timestamp, lol, message, into(registered));
		assertEquals("200", await(registered).getCode());

		AtomicReference<Code> again = new AtomicReference<Code>();
		sign(member);
		service.register(signature, Global.accountId, timestamp, lol, message, into(again));
		assertEquals("203", await(again).getCode());

		AtomicReference<MemberService> login = new AtomicReference<MemberService>();
		sign(member);
		service.login(signature, Global.accountId, timestamp, lol, message, into(login));
		assertEquals("200", await(login).getCode());
		assertEquals("13912345678", login.get().getDate().getMemberPhone());

		member.setMemberPassword("wrong");
		AtomicReference<MemberService> wrong = new AtomicReference<MemberService>();
		sign(member);
		service.login(signature, Global.accountId, timestamp, lol, message, into(wrong));
		assertEquals("202", await(wrong).getCode());
	}

	@Test
	public void nearbyShopsArePagedByDistance() throws Exception {
		ShopParam param = new ShopParam();
		param.setLat(39.915);
		param.setLon(116.404);
		param.setRadius(1000000);
		param.setStart(1);
		param.setPageSize(10);
		param.setPage(1);
		AtomicReference<ShopListService> first = new AtomicReference<ShopListService>();
		sign(param);
		ApiServices.getAppService().getShopByDistance(signature, Global.accountId, timestamp, lol, message, into(first));
		assertEquals("200", await(first).getCode());
		assertEquals(10, first.get().getDate().getList().size());
		assertTrue(first.get().getDate().getHasNextPage());
		double last = 0;
		for (shopWithBLOBs shop : first.get().getDate().getList()) {
			double distance = LatLonUtil.distance(shop.getShopLat(), 39.915, shop.getShopLon(), 116.404);
			assertTrue(distance >= last);
			last = distance;
		}

		param.setPage(2);
		AtomicReference<ShopListService> second = new AtomicReference<ShopListService>();
		sign(param);
		ApiServices.getAppService().getShopByDistance(signature, Global.accountId, timestamp, lol, message, into(second));
		assertEquals(2, await(second).getDate().getList().size());
		assertFalse(second.get().getDate().getHasNextPage());
	}
}
