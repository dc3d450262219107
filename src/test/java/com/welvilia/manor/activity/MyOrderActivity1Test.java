/*
 * Robolectric test for the member's order list, opened from the home tab's order entry against the
 * stub server. myOrders resets the stub, logs the member in and returns the controller of the
 * set-up screen, so the test can later drive its lifecycle. rows waits for a given number of
 * orders plus header and footer. The test reads the first row's fields, pages to twelve orders,
 * checks that returning to the screen reloads page one, then checks the no-orders dialog for
 * another member.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivity1Test {
	/** "我的订单" of the home tab, the member logged in first; waits for the first page. */
	static ActivityController<MyOrderActivity1> myOrders(String phone) throws Exception {
		StubServer.start().reset();
		Main_FA main = Robolectric.buildActivity(Main_FA.class).setup().get();
		Screens.logIn(phone);
		main.findViewById(R.id.tv_myorder).performClick();
		Intent intent = Ui.nextStarted();
		assertEquals(MyOrderActivity1.class.getName(), intent.getComponent().getClassName());
		// Returns the controller instead of the activity, so callers can pause and restart the
		// screen.
		return Robolectric.buildActivity(MyOrderActivity1.class, intent).setup();
	}

	static ListView rows(MyOrderActivity1 screen, int count) throws Exception {
		final ListView list = (ListView) screen.findViewById(R.id.listView);
		Ui.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == count + 2);   // header and footer
		return list;
	}

	@Test
	public void myOrdersNewestFirstPagedAndReloadedOnReturn() throws Exception {
		ActivityController<MyOrderActivity1> controller = myOrders("13800000001");
		MyOrderActivity1 screen = controller.get();
		assertEquals("我的订单", text(screen.getWindow().getDecorView(), R.id.top_textView));
		ListView list = rows(screen, 10);
		ListAdapter adapter = list.getAdapter();
		View first = adapter.getView(1, null, list);
		assertEquals("东单汽车保养中心", text(first, R.id.tv_label));
		assertEquals("496.00元", text(first, R.id.tv_price));
		assertEquals("下单时间:2015-06-28 09:10:00", text(first, R.id.tv_time));
		assertEquals("编号:NO20150600010", text(first, R.id.tv_order_no));
		assertEquals("未评论", text(first, R.id.tv_comment_state));
		final ImageView image = (ImageView) first.findViewById(R.id.img_shop);
		// The shop image loads asynchronously, so its drawable is polled.
		Ui.until(() -> image.getDrawable() != null);

		Screens.loadMore(list);
		rows(screen, 12);
		// Position 12 is the twelfth order, the last row of page two.
		assertEquals("编号:NO20150600006", text(adapter.getView(12, null, list), R.id.tv_order_no));
		// Walking the controller through pause, stop, restart, start and resume repeats a return
		// from another screen; the list then holds page one only, 10 rows.
		controller.pause().stop().restart().start().resume();   // back from an order
		rows(screen, 10);

		// A member with no orders gets a dialog instead of rows.
		screen = myOrders("13912340004").get();
		Ui.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
		assertEquals("您还没有订单哦!", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
	}
}
