/*
 * Exercises the pay-for-order screen reached from the order list of a fixed phone number.
 * newestOrderIntent captures the Intent that the list starts when its row at position 1 is
 * clicked. newestOrder builds the screen from that Intent and waits until its goods list holds two
 * lines, so tests start from a loaded screen. One test checks the header text, the second line,
 * the call popup and the comment Intent. The other stops the stub server between capturing the
 * Intent and building the screen, and shows that the comment button then starts nothing.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayForOrderActivityTest {
	/** What "我的订单" starts for the newest order of 13800000001. */
	static Intent newestOrderIntent() throws Exception {
		ListView orders = MyOrderActivity1Test.rows(MyOrderActivity1Test.myOrders("13800000001").get(), 10);
		// The clicked view is passed as null, so the list's listener has to work from the position
		// and id alone.
		orders.performItemClick(null, 1, 1);
		Intent intent = Ui.nextStarted();
		assertEquals(PayForOrderActivity.class.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The newest order of 13800000001 opened from "我的订单", its lines loaded. */
	static PayForOrderActivity newestOrder() throws Exception {
		PayForOrderActivity screen = Robolectric.buildActivity(PayForOrderActivity.class, newestOrderIntent()).setup().get();
		final ListView lines = (ListView) screen.findViewById(R.id.list_goods);
		// Waiting for a count of two, not just a non-null adapter, keeps callers from reading a
		// list that is only partly filled.
		Ui.until(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 2);
		return screen;
	}

	@Test
	public void anOrderShowsItsLinesCallsTheShopAndOpensTheComment() throws Exception {
		PayForOrderActivity screen = newestOrder();
		View root = screen.getWindow().getDecorView();
		assertEquals("商家名称:东单汽车保养中心", text(root, R.id.tv_shop_name));
		assertEquals("商家地址:北京市东城区东单北大街21号", text(root, R.id.tv_shop_addr));
		assertEquals("496.00元", text(root, R.id.tv_price));
		assertEquals("订单编号:NO20150600010", text(root, R.id.tv_order_no));
		assertEquals("下单时间:2015-06-28 09:10:00", text(root, R.id.tv_order_time));
		assertEquals("未评论", text(root, R.id.tv_comment_state));
		final ImageView shopImage = (ImageView) root.findViewById(R.id.img_shop);
		// The shop image arrives after setup, so the check waits for a drawable instead of
		// asserting it right away.
		Ui.until(() -> shopImage.getDrawable() != null);
		ListView lines = (ListView) screen.findViewById(R.id.list_goods);
		// The second row is built straight from the adapter, so the check does not depend on the
		// ListView having laid out its children.
		View second = lines.getAdapter().getView(1, null, lines);
		assertEquals("全车检测", text(second, R.id.tv_goods_name));
		assertEquals("99.00元", text(second, R.id.tv_price));

		screen.findViewById(R.id.btn_call).performClick();
		// The first click only opens a popup; the call Intent is started by the btn_call inside
		// that popup, reached through the application's latest popup window.
		shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_call).performClick();
		Intent call = Ui.nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:010-65550102", call.getDataString());

		screen.findViewById(R.id.btn_comment).performClick();
		Intent comment = Ui.nextStarted();
		assertEquals(CommentActivity.class.getName(), comment.getComponent().getClassName());
		assertEquals("NO20150600010", comment.getStringExtra("orderId"));
		// All three values travel as strings, shopId included, so the comment screen reads each of
		// them with getStringExtra.
		assertEquals("C9", comment.getStringExtra("commodity"));
		assertEquals("2", comment.getStringExtra("shopId"));
	}

	@Test
	public void commentWaitsForTheOrdersLines() throws Exception {
		Intent intent = newestOrderIntent();
		// The server stops after the order list has already answered, so only the request for this
		// order's lines fails.
		StubServer.start().stop();
		try {
			PayForOrderActivity screen = Robolectric.buildActivity(PayForOrderActivity.class, intent).setup().get();
			Ui.until(() -> !MyApplication.getInstance().loadingDialog.isShowing());   // the lines failed to load
			screen.findViewById(R.id.btn_comment).performClick();
			// With no lines loaded, a click on comment must start no activity at all.
			assertNull(shadowOf(screen).getNextStartedActivity());
		} finally {
			// Restarting in finally keeps the tests that follow from running against a stopped
			// server.
			StubServer.start();
		}
	}
}
