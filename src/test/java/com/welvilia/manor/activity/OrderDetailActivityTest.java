/*
 * Checks that the order detail screen shows the fields of an OrderMainForm passed as the "order"
 * extra. It then waits for a service name that the form does not carry, follows the shop row into
 * ShopActivity, and waits for that page's title. The stub server is reset first, so the later
 * lookups read known data.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.model.OrderMainForm;
import com.welvilia.stubs.server.StubServer;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
	@Test
	public void orderDetailShowsTheServiceFromTheBackendAndOpensTheShop() throws Exception {
		StubServer.start().reset();
		OrderMainForm order = new OrderMainForm();
		order.setOrderOut("NO20150600010");
		order.setOrderSn("NO20150600010");
		order.setPrice(new BigDecimal("496.00"));
		order.setNumber(3);
		order.setShopId(2);
		order.setShopName("东单汽车保养中心");
		// State 2 is the value expected to render as 服务状态: 已施工 in the status line below.
		order.setState(2);
		OrderDetailActivity screen = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("order", order)).setup().get();
		final View root = screen.getWindow().getDecorView();
		assertEquals("订单编号: NO20150600010", text(root, R.id.tv_detail_order_no));
		assertEquals("496.00元", text(root, R.id.tv_detail_price));
		assertEquals("3", text(root, R.id.tv_detail_quantity));
		assertEquals("东单汽车保养中心", text(root, R.id.tv_detail_shop_name));
		assertEquals("服务状态: 已施工", text(root, R.id.tv_detail_status));
		// The form sets no service name, so this line can only be filled after setup; the check
		// waits for it instead of reading it at once.
		Ui.until(() -> text(root, R.id.tv_detail_service_name).equals("服务名称: 机油机滤更换"));

		screen.findViewById(R.id.ll_detail_shop).performClick();
		Intent shop = Ui.nextStarted();
		assertEquals(ShopActivity.class.getName(), shop.getComponent().getClassName());
		// The shop id is passed on as the int set on the form, so the extra equals the boxed 2
		// rather than a string.
		assertEquals(2, shop.getSerializableExtra("id"));
		// the shop page loads the shop by that id
		final View page = Robolectric.buildActivity(ShopActivity.class, shop).setup().get().getWindow().getDecorView();
		Ui.until(() -> text(page, R.id.shop_title).equals("东单汽车保养中心"));
	}
}
