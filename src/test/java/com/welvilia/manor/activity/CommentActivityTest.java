/*
 * Checks under Robolectric that a comment written through CommentActivity on an order reaches the
 * backend and changes how the order screens show it. newest() signs a paged comment query with
 * Screens.signed, sends it through ApiServices with a callback from Screens.into, and waits
 * through Ui.until until the reply reference is filled. comment() opens the CommentActivity the
 * last click started, fills in and submits the form, and hands the result back to the screen that
 * opened it. The test runs these in order: comment on an order, look the comment up by shop and by
 * commodity, then reopen the order from the order list.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.model.param.Comment;
import com.welvilia.model.param.CommentParam;
import com.welvilia.model.param.CommentService;
import com.welvilia.util.Global;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
	/** The newest comment the backend lists for a shop (commodity null) or for a commodity. */
	static Comment newest(String shopId, String commodityId) throws Exception {
		CommentParam param = new CommentParam();
		param.setCommentShopId(shopId);
		param.setCommentCommodityId(commodityId);
		// Only entry 0 of page 1 is read, so the result is the newest comment only if the backend
		// lists newest first.
		param.setPage(1);
		param.setPageSize(10);
		AtomicReference<CommentService> reply = new AtomicReference<CommentService>();
		String[] s = Screens.signed(param);
		// A non-null shopId picks the shop query even when commodityId is also set; the commodity
		// query is used only when shopId is null.
		if (shopId != null)
			ApiServices.getAppService().getCommentByShop(s[0], Global.accountId, s[1], s[2], s[3], Screens.into(reply));
		else
			ApiServices.getAppService().getCommentByCommodity(s[0], Global.accountId, s[1], s[2], s[3], Screens.into(reply));
		Ui.until(() -> reply.get() != null);
		// An empty list makes get(0) throw, which fails the test rather than returning null.
		return reply.get().getDate().getList().get(0);
	}

	/** Writes a comment on the CommentActivity the screen started, and hands its result back. */
	static void comment(Activity from, String content) throws Exception {
		// Takes the intent the previous click started, so this must be called right after the
		// click that opens CommentActivity.
		Intent intent = Ui.nextStarted();
		CommentActivity screen = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
		screen.findViewById(R.id.buttonSubmit).performClick();
		// Submitting with no text must first give the "enter content" toast.
		assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
		((RatingBar) screen.findViewById(R.id.ratingBar)).setRating(4);
		((EditText) screen.findViewById(R.id.commentText)).setText(content);
		screen.findViewById(R.id.buttonSubmit).performClick();
		// Submitting finishes the screen later, so the test polls isFinishing before it reads the
		// thank-you toast and the result code.
		Ui.until(() -> screen.isFinishing());
		assertEquals("感谢您的评论", ShadowToast.getTextOfLatestToast());
		// Robolectric does not pass the result back by itself, so the opening screen only reacts
		// because of this call, and the btn_comment GONE check depends on it.
		shadowOf(from).receiveResult(intent, shadowOf(screen).getResultCode(), null);
	}

	@Test
	public void aCommentIsStoredForTheOrdersCommodityAndShop() throws Exception {
		PayForOrderActivity order = PayForOrderActivityTest.newestOrder();
		order.findViewById(R.id.btn_comment).performClick();
		comment(order, "保养很细致");
		assertEquals(View.GONE, order.findViewById(R.id.btn_comment).getVisibility());

		Comment ofShop = newest("2", null);
		assertEquals("保养很细致", ofShop.getCommentContent());
		// The score 4 comes from the rating set in comment().
		assertEquals(4, ofShop.getCommentScore().intValue());
		assertEquals("13800000001", ofShop.getCommentField1());
		assertEquals("保养很细致", newest(null, "C9").getCommentContent());

		MyOrderActivity1 orders = Robolectric.buildActivity(MyOrderActivity1.class).setup().get();
		ListView list = MyOrderActivity1Test.rows(orders, 10);
		assertEquals("评论", text(list.getAdapter().getView(1, null, list), R.id.tv_comment_state));
		list.performItemClick(null, 1, 1);
		// The list click starts PayForOrderActivity, and building it from that intent reopens the
		// order that was commented on.
		PayForOrderActivity again = Robolectric.buildActivity(PayForOrderActivity.class, Ui.nextStarted()).setup().get();
		assertEquals("已评论", text(again.getWindow().getDecorView(), R.id.tv_comment_state));
		assertEquals(View.GONE, again.findViewById(R.id.btn_comment).getVisibility());
	}
}
