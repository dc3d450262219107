/*
 * Checks the payment success screen built from a CommodityShop extra plus price and order-number
 * strings. It then leaves a comment through CommentActivityTest.comment and confirms that the
 * comment is stored under both the commodity and the shop. The stub server is reset and a member
 * is logged in before the screen is built.
 */
package com.welvilia.manor.activity;

import com.welvilia.Screens;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.welvilia.manor.R;
import com.welvilia.model.param.CommodityShop;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayForSucessActivityTest {
	@Test
	public void paidShowsTheShopAndCommodityAndItsCommentIsStored() throws Exception {
		StubServer.start().reset();
		Screens.logIn("13800000001");
		CommodityShop commodity = new CommodityShop();
		commodity.setCommodityId("C1");
		commodity.setCommodityName("标准洗车");
		commodity.setShopId("1");
		commodity.setShopName("王府井精致洗车店");
		commodity.setShopAddress("北京市东城区王府井大街88号");
		commodity.setShopTel("010-65550101");
		// The price arrives as an already formatted string, and the screen adds only the 元 suffix
		// when it shows it.
		Intent intent = new Intent().putExtra("commodoty", commodity).putExtra("price", "25.00").putExtra("ordersn", "NO20150600001");
		PayForSucessActivity screen = Robolectric.buildActivity(PayForSucessActivity.class, intent).setup().get();
		View root = screen.getWindow().getDecorView();
		assertEquals("王府井精致洗车店", text(root, R.id.tv_shop_name));
		assertEquals("地址:北京市东城区王府井大街88号", text(root, R.id.tv_shop_addr));
		assertEquals("010-65550101", text(root, R.id.tv_shop_tel));
		assertEquals("25.00元", text(root, R.id.tv_price));
		assertEquals("标准洗车", text(root, R.id.tv_good_name));

		screen.findViewById(R.id.btn_comment).performClick();
		CommentActivityTest.comment(screen, "洗得很干净，很快");
		// After a successful comment the button is hidden, so a second comment cannot be started
		// from this screen.
		assertEquals(View.GONE, screen.findViewById(R.id.btn_comment).getVisibility());
		// newest is asked once by commodity C1 with no shop, and once by shop 1 with no commodity;
		// both lookups must return the same text.
		assertEquals("洗得很干净，很快", CommentActivityTest.newest(null, "C1").getCommentContent());
		assertEquals("洗得很干净，很快", CommentActivityTest.newest("1", null).getCommentContent());
	}
}
