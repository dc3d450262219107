/*
 * Robolectric tests for the nearby-shop screen against the stub server. They cover paging,
 * refresh, the distance and sort popups, recovery when the first page failed, and the dialog shown
 * when no shop is near. Screens.located supplies a location first. rows counts shops without
 * header and footer. pick opens a tab's popup, which the activity keeps in its popupWindow field,
 * and clicks one of its entries.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.model.param.shopWithBLOBs;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NeihoodShopActivity1Test {
	/**
	 * Returns 0 before any adapter is set, so waits can start right after the screen is built.
	 */
	private static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
	}

	/**
	 * The tab is clicked first, so popupWindow holds that tab's popup when its list is read.
	 */
	private static void pick(NeihoodShopActivity1 shops, int tab, int item) {
		shops.findViewById(tab).performClick();
		shadowOf((ListView) shops.popupWindow.getContentView().findViewById(R.id.merchat_listview)).performItemClick(item);
	}

	@Test
	public void nearbyShopsArePagedAndReloadWithTheDistanceAndSortPopups() throws Exception {
		StubServer.start().reset();
		Screens.located().findViewById(R.id.neihoodShop).performClick();
		final NeihoodShopActivity1 shops = Robolectric.buildActivity(NeihoodShopActivity1.class, Ui.nextStarted())
				.setup().get();
		final ListView list = (ListView) shops.findViewById(R.id.shopListView);
		Ui.until(() -> rows(list) == 10);
		// Each row's title, address, distance and collect count are joined with slashes and rows
		// with " | "; the split keeps the first shop.
		assertEquals("王府井精致洗车店/北京市东城区王府井大街88号/0.45km/128", Screens.rows(list, R.id.tv_item_title,
				R.id.tv_address, R.id.btn_distance, R.id.tv_collect_num).split(" \\| ")[0]);
		Screens.loadMore(list);
		Ui.until(() -> rows(list) == 12);
		Screens.pullDown(list);
		Ui.until(() -> rows(list) == 10);

		// Distance entry 1 cuts the list to three shops; sort entry 1 reorders those three, so the
		// wait checks both the count and the new first shop.
		pick(shops, R.id.category_tab, 1);
		Ui.until(() -> rows(list) == 3);
		pick(shops, R.id.sort_tab, 1);
		Ui.until(() -> rows(list) == 3 && "东单汽车保养中心".equals(((shopWithBLOBs) list.getAdapter().getItem(1)).getShopName()));
		assertEquals("东单汽车保养中心 | 王府井精致洗车店 | 前门快修服务站", Screens.rows(list, R.id.tv_item_title));
		assertEquals("2km 好评", ((TextView) shops.findViewById(R.id.category_text)).getText() + " "
				+ ((TextView) shops.findViewById(R.id.sort_text)).getText());
	}

	/** The screen opened while the backend is down, so its first page failed; the backend up again. */
	private static NeihoodShopActivity1 openWhileTheBackendIsDown() throws InterruptedException {
		StubServer.start().stop();
		final NeihoodShopActivity1 shops = Robolectric.buildActivity(NeihoodShopActivity1.class).setup().get();
		// Restarting the stub only after the progress dialog closes keeps the failed request from
		// reaching it.
		Ui.until(() -> !shops.app.progressDialog.isShowing());
		StubServer.start();
		return shops;
	}

	private static void shows(final NeihoodShopActivity1 shops, final int rows) throws InterruptedException {
		Ui.until(() -> rows(shops.shopListView) == rows);
	}

	@Test
	public void aFirstPageThatFailedComesWithRefreshLoadMoreOrAPopup() throws Exception {
		StubServer.start().reset();
		Screens.located();
		// Each recovery path gets its own failed screen: pull-down and pull-up both load page
		// one's ten shops, a distance pick loads its three, and a sort pick loads a page of ten.
		NeihoodShopActivity1 shops = openWhileTheBackendIsDown();
		Screens.pullDown(shops.shopListView);
		shows(shops, 10);
		shops = openWhileTheBackendIsDown();
		Screens.pullUp(shops.shopListView);
		shows(shops, 10);
		shops = openWhileTheBackendIsDown();
		pick(shops, R.id.category_tab, 1);
		shows(shops, 3);
		shops = openWhileTheBackendIsDown();
		pick(shops, R.id.sort_tab, 1);
		shows(shops, 10);
	}

	@Test
	public void noShopNearbyShowsTheDialogThatClosesTheScreen() throws Exception {
		StubServer.start().reset();
		// The location properties are set only while Screens.located runs and are cleared even if
		// it throws, so they do not carry into later tests; with this location the stub lists no
		// shop.
		System.setProperty("baidu.location.lat", "22.54");
		System.setProperty("baidu.location.lon", "114.05");
		try {
			Screens.located();
		} finally {
			System.clearProperty("baidu.location.lat");
			System.clearProperty("baidu.location.lon");
		}
		NeihoodShopActivity1 shops = Robolectric.buildActivity(NeihoodShopActivity1.class).setup().get();
		Ui.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
		SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
		// Confirming the no-shop dialog must finish the screen.
		dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		assertTrue(shops.isFinishing());
	}
}
