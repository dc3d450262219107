package com.welvilia.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.CityLocationActivity;
import com.welvilia.manor.activity.LoginActivity;
import com.welvilia.manor.activity.Main_FA;
import com.welvilia.manor.activity.MyOrderActivity1;
import com.welvilia.manor.activity.NeihoodShopActivity1;
import com.welvilia.manor.activity.RoadRescueActivity;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Member;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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
			names.append(((com.welvilia.citylistdemo.SortModel) list.getAdapter().getItem(i)).getName()).append(' ');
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
