/*
 * Follows the main screen's entry into the commodity type list, clicks its first child type, and
 * checks the sorted commodity list that opens. It then follows one row to the shop-sorted screen.
 * Rows are compared as a single string produced by Screens.rows.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServicesSortedListActivityTest {
	@Test
	public void childTypeListsItsCommoditiesNearestFirst() throws Exception {
		StubServer.start().reset();
		Main_FA main = Robolectric.buildActivity(Main_FA.class).setup().get();
		final TextView city = (TextView) main.findViewById(R.id.tv_city);
		// The entry is clicked only after the city label reads 北京市.
		Ui.until(() -> "北京市".equals(city.getText().toString()));
		main.findViewById(R.id.beautiful_two).performClick();
		CommodityTypeActivity types = CommodityTypeActivityTest.open(Ui.nextStarted());
		shadowOf((ListView) types.findViewById(R.id.typeListView)).performItemClick(0);
		Intent next = Ui.nextStarted();

		ServicesSortedListActivity sorted = Robolectric.buildActivity(ServicesSortedListActivity.class, next).setup().get();
		assertEquals("精致洗车", ((TextView) sorted.findViewById(R.id.sorted_title)).getText().toString());
		final ListView list = (ListView) sorted.findViewById(R.id.sorted_list);
		Ui.until(() -> list.getAdapter().getCount() > 2);
		// Nearest first: the 1.65km row comes before the 12.9km row, although the two rows share
		// the same name and prices.
		assertEquals("精致全车洗/前门快修服务站/58.00元/78.00元/134单/1.65km"
				+ " | 精致全车洗/五棵松洗车美容店/58.00元/78.00元/96单/12.9km",
				Screens.rows(list, R.id.tv_sorted_commodity, R.id.tv_sorted_shop_name, R.id.tv_sorted_price,
						R.id.tv_sorted_old_price, R.id.tv_sale_num, R.id.btn_distance));
		shadowOf(list).performItemClick(1);
		Intent commodity = Ui.nextStarted();
		assertEquals(ShopSortedActivity.class.getName(), commodity.getComponent().getClassName());
		// Position 1 is the second row, so its commodity id C17 is what ShopSortedActivity
		// receives.
		assertEquals("C17", commodity.getStringExtra("commodityId"));
	}
}
