package com.welvilia.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.shopWithBLOBs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdapterRowTest {
	@Test
	public void shopRowShowsItsShop() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		MyApplication app = MyApplication.getInstance();
		app.latitude = 39.915;
		app.longitude = 116.404;
		shopWithBLOBs shop = new shopWithBLOBs();
		shop.setShopName("一号店");
		shop.setShopAddress("东城区一号");
		shop.setShopLat(39.924);
		shop.setShopLon(116.404);
		shop.setShopCollectNum(12);
		shop.setShopPraise(4.5f);
		shop.setShopImage("shop1.png");
		List<shopWithBLOBs> shops = new ArrayList<shopWithBLOBs>();
		shops.add(shop);

		View row = new Adapter_ListView_shop(activity, shops).getView(0, null, new FrameLayout(activity));

		assertEquals("一号店", ((TextView) row.findViewById(R.id.tv_item_title)).getText().toString());
		assertEquals("东城区一号", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
		assertEquals("1.0km", ((Button) row.findViewById(R.id.btn_distance)).getText().toString());
		assertEquals("12", ((TextView) row.findViewById(R.id.tv_collect_num)).getText().toString());
		assertEquals(4.5f, ((RatingBar) row.findViewById(R.id.rb_shop)).getRating(), 0.01f);
	}
}
