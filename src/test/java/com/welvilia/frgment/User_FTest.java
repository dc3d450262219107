package com.welvilia.frgment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.CouponActivity;
import com.welvilia.manor.activity.FeedBackActivity;
import com.welvilia.manor.activity.LoginActivity;
import com.welvilia.manor.activity.LoginActivityTest;
import com.welvilia.manor.activity.Main_FA;
import com.welvilia.manor.activity.MessageCenterActivity;
import com.welvilia.manor.activity.MyOrderActivity1;
import com.welvilia.manor.activity.PersonageInfoActivity;
import com.welvilia.manor.activity.SendSmsActivityTest;
import com.welvilia.manor.activity.UserInfoActivity;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class User_FTest {
	@Test
	public void loggedOutItLeadsToLoginThenShowsThePhoneAndItsEntries() throws Exception {
		StubServer.start().reset();
		SendSmsActivityTest.signUp("13800000001");
		MyApplication.getInstance().clearUser();
		ActivityController<Main_FA> controller = Robolectric.buildActivity(Main_FA.class).setup();
		Main_FA main = controller.get();
		main.findViewById(R.id.tab5).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.user_logout_layout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.user_login_layout).getVisibility());

		main.findViewById(R.id.user_login_btn).performClick();
		Intent intent = Ui.nextStarted();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		controller.pause();
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		LoginActivityTest.login(login, "13800000001", "secret1");
		Ui.until(login::isFinishing);
		controller.resume();
		assertEquals(View.VISIBLE, main.findViewById(R.id.user_login_layout).getVisibility());
		assertEquals("账号: 13800000001", ((TextView) main.findViewById(R.id.user_phone)).getText().toString());

		int[] entries = { R.id.user_account, R.id.user_order, R.id.user_coupon, R.id.user_message, R.id.user_feedback,
				R.id.user_personage };
		Class<?>[] screens = { UserInfoActivity.class, MyOrderActivity1.class, CouponActivity.class,
				MessageCenterActivity.class, FeedBackActivity.class, PersonageInfoActivity.class };
		for (int i = 0; i < entries.length; i++) {
			main.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(), Ui.nextStarted().getComponent().getClassName());
		}
	}
}
