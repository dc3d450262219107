package com.welvilia.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.citylistdemo.PinyinComparator;
import com.welvilia.citylistdemo.SortModel;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.CityLocationActivity;
import com.welvilia.manor.activity.LoginActivity;
import com.welvilia.manor.activity.Main_FA;
import com.welvilia.manor.activity.MyOrderActivity1;
import com.welvilia.manor.activity.NeihoodShopActivity1;
import com.welvilia.manor.activity.RoadRescueActivity;
import com.welvilia.stubs.server.StubServer;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import retrofit.RetrofitError;

@RunWith(RobolectricTestRunner.class)
public class Home_F1Test {
	private Main_FA main() {
		return Robolectric.buildActivity(Main_FA.class).setup().get();
	}

	@Test
	public void bannerShowsTheAdsFromTheBackendAndTurnsByItself() throws Exception {
		StubServer.start().reset();
		Main_FA main = main();
		final ViewPager pager = (ViewPager) main.findViewById(R.id.banner_viewpager);
		Ui.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
		Ui.until(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
		assertEquals(0, pager.getCurrentItem());
		Ui.until(() -> pager.getCurrentItem() == 1);
	}

	@Test
	public void failedAdLoadShowsTheToast() throws Exception {
		StubServer.start().stop();
		try {
			main();
			Ui.until(() -> "由于网络原因，广告加载出现异常".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			StubServer.start().reset();
		}
	}

	@Test
	public void adLoadFailingAfterTheScreenIsLeftStillShowsTheToast() throws Exception {
		StubServer.start().reset();
		ActivityController<Main_FA> main = Robolectric.buildActivity(Main_FA.class).setup();
		Home_F1 home = (Home_F1) main.get().getSupportFragmentManager().findFragmentById(R.id.f1_home_fragment);
		main.pause().stop().destroy();
		new Home_F1.AdCallback(home, null).failure(RetrofitError.networkError("/ad", new IOException("refused")));
		assertEquals("由于网络原因，广告加载出现异常", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingTheScreenEndsTheBannersTimer() throws Exception {
		StubServer.start().reset();
		long before = timers();
		ActivityController<Main_FA> main = Robolectric.buildActivity(Main_FA.class).setup();
		assertEquals(before + 1, timers());
		main.pause().stop().destroy();
		Ui.until(() -> timers() == before);
	}

	private static long timers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	@Test
	public void citiesUnderTheSameSignSortAsEqual() {
		SortModel a = new SortModel(), b = new SortModel();
		a.setPinyin("#");
		b.setPinyin("#");
		assertEquals(0, new PinyinComparator().compare(a, b));
	}

	@Test
	public void cityLabelShowsTheFixAndThePickedCity() throws Exception {
		StubServer.start().reset();
		Main_FA main = main();
		final TextView city = (TextView) main.findViewById(R.id.tv_city);
		Ui.until(() -> "北京市".equals(city.getText().toString()));

		main.findViewById(R.id.supermarket).performClick();
		Intent pick = Ui.nextStarted();
		assertEquals(CityLocationActivity.class.getName(), pick.getComponent().getClassName());
		CityLocationActivity cities = Robolectric.buildActivity(CityLocationActivity.class, pick).setup().get();
		final ListView list = (ListView) cities.findViewById(R.id.city_list);
		Ui.until(() -> list.getAdapter().getCount() == 8);
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			names.append(((SortModel) list.getAdapter().getItem(i)).getName()).append(' ');
		}
		assertEquals("北京 成都 广州 杭州 上海 深圳 天津 武汉 ", names.toString());
		shadowOf(list).performItemClick(1);
		assertTrue(cities.isFinishing());
		shadowOf(main).receiveResult(pick, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
		assertEquals("成都", city.getText().toString());
	}

	@Test
	public void entriesOpenOrdersAfterLoginNearbyShopsAndRoadRescue() throws Exception {
		StubServer.start().reset();
		Main_FA main = main();
		main.findViewById(R.id.tv_myorder).performClick();
		assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		main.findViewById(R.id.neihoodShop).performClick();
		assertEquals(NeihoodShopActivity1.class.getName(), Ui.nextStarted().getComponent().getClassName());
		main.findViewById(R.id.tv_beauty).performClick();
		assertEquals(RoadRescueActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		Screens.logIn("13800000001");
		main.findViewById(R.id.tv_myorder).performClick();
		assertEquals(MyOrderActivity1.class.getName(), Ui.nextStarted().getComponent().getClassName());
	}
}
