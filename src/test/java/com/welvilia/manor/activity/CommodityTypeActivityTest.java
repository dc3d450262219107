/*
 * Robolectric tests for the commodity-type screen against the stub server. Each home-screen
 * category entry is clicked, and the screen is built from the intent that click started. The title
 * and child type names are then compared with the expected text, and an unknown id is checked for
 * its toast.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommodityTypeActivityTest {
	/**
	 * Builds and fully sets up the screen from the given intent, then waits until the type list
	 * has an adapter, so callers read rows only after the types have arrived.
	 */
	static CommodityTypeActivity open(Intent intent) throws InterruptedException {
		CommodityTypeActivity types = Robolectric.buildActivity(CommodityTypeActivity.class, intent).setup().get();
		final ListView list = (ListView) types.findViewById(R.id.typeListView);
		Ui.until(() -> list.getAdapter() != null);
		return types;
	}

	@Test
	public void eachHomeCategoryOpensItsTitleAndChildTypes() throws Exception {
		StubServer.start().reset();
		Main_FA main = Robolectric.buildActivity(Main_FA.class).setup().get();
		// Entries and expected strings line up by index; each expected string is the title, a
		// colon, then the row names joined by " | ".
		int[] entries = {R.id.beautiful_two, R.id.beautiful, R.id.tv_baoyang};
		String[] expected = {"洗车分类:精致洗车 | 普通洗车 | 泡沫洗车", "车辆美容:镀膜 | 打蜡 | 内饰清洗",
				"保养维修:小保养 | 大保养 | 钣金喷漆 | 轮胎更换"};
		for (int i = 0; i < 3; i++) {
			main.findViewById(entries[i]).performClick();
			CommodityTypeActivity types = open(Ui.nextStarted());
			ListView list = (ListView) types.findViewById(R.id.typeListView);
			assertEquals(expected[i], ((TextView) types.findViewById(R.id.commodityTypeTitle)).getText() + ":"
					+ Screens.rows(list, R.id.tv_type_name));
		}
	}

	@Test
	public void unknownTypeShowsItsToast() throws Exception {
		StubServer.start().reset();
		// Id "99" has no matching type in the stub, so the screen answers only with a toast, which
		// is polled for because it follows the reply.
		Robolectric.buildActivity(CommodityTypeActivity.class,
				new Intent().putExtra("id", "99")).setup();
		Ui.until(() -> "暂时没有该分类".equals(ShadowToast.getTextOfLatestToast()));
	}
}
