/*
 * Drives SMS registration, starting from the login screen. open follows the register button into
 * SendSmsActivity. getCode fills the phone and password fields and waits for a six-character
 * smsCode, and register ticks the agreement, types a code and returns the toast that results.
 * signUp chains these steps for other tests and waits for the popup that follows success. The
 * tests cover a successful sign-up with login and coupons, each form check and the resend
 * countdown, and a number registered by another screen between getting a code and submitting.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.flake.FlakeView;
import com.welvilia.stubs.server.StubServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SendSmsActivityTest {
	@Before
	public void start() {
		// Resets the stub server before every test, so each one starts from the same backend
		// state.
		StubServer.start().reset();
	}

	private static SendSmsActivity open() throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.loginregisterbutton).performClick();
		Intent intent = Ui.nextStarted();
		assertEquals(SendSmsActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(SendSmsActivity.class, intent).setup().get();
	}

	private static void type(SendSmsActivity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String click(SendSmsActivity a, int id) {
		// Clearing toasts first makes a click that shows no toast return null instead of an older
		// message.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		// Idling the main looper runs the work the click posted, so its toast exists before it is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	private static void getCode(SendSmsActivity a, String phone) throws InterruptedException {
		type(a, R.id.phone_code_edit, phone);
		type(a, R.id.password_code_edit, "secret1");
		a.findViewById(R.id.get_code_btn).performClick();
		// Waiting for six characters in smsCode means the backend has answered; six is also the
		// length the form demands of a typed code.
		Ui.until(() -> a.smsCode.length() == 6);
	}

	private static String register(SendSmsActivity a, String code) throws InterruptedException {
		((CheckBox) a.findViewById(R.id.agree_checkbox)).setChecked(true);
		type(a, R.id.code_edit, code);
		return click(a, R.id.register_btn);
	}

	/** Registers the phone with password "secret1" through this screen, which leaves it logged in. */
	public static void signUp(String phone) throws InterruptedException {
		SendSmsActivity a = open();
		getCode(a, phone);
		// The code typed is the one the screen itself received, so registration passes without
		// reading any SMS.
		register(a, a.smsCode);
		Ui.until(() -> a.popupWindow.isShowing());
	}

	@Test
	public void registerBySmsLogsInAndOffersTheCoupons() throws Exception {
		SendSmsActivity a = open();
		getCode(a, "13800000001");
		assertEquals("短信已发送成功", ShadowToast.getTextOfLatestToast());
		// The countdown starts near 120 seconds; the pattern accepts 110 to 129, so a few seconds
		// that have already passed do not fail the check.
		assertTrue(a.sendCodeButton.getText().toString().matches("1[12]\\d秒"));
		// While the countdown runs the button is not clickable, so a second code cannot be
		// requested.
		assertFalse(a.sendCodeButton.isClickable());

		register(a, a.smsCode);
		Ui.until(() -> a.popupWindow.isShowing());
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		MyApplication app = MyApplication.getInstance();
		assertTrue(app.isLogin());
		assertEquals("13800000001", app.memberPhone);
		ViewGroup flakes = (ViewGroup) a.popupWindow.getContentView().findViewById(R.id.flake_view_parent);
		assertTrue(flakes.getChildAt(0) instanceof FlakeView);

		a.popupWindow.getContentView().findViewById(R.id.buy_success_coupon).performClick();
		assertEquals(CouponActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
	}

	@Test
	public void formChecksAndTheAgreement() throws Exception {
		SendSmsActivity a = open();
		// Each click meets one check in turn: phone format, then a missing password, then a
		// password under six characters. Correcting one field exposes the next check.
		type(a, R.id.phone_code_edit, "12345");
		assertEquals("请准确输入手机号码", click(a, R.id.get_code_btn));
		type(a, R.id.phone_code_edit, "13800000002");
		assertEquals("请先输入密码", click(a, R.id.get_code_btn));
		type(a, R.id.password_code_edit, "12345");
		assertEquals("密码长度至少为6位", click(a, R.id.get_code_btn));

		a.findViewById(R.id.user_agree_code).performClick();
		assertEquals(ServerClauseActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());

		// Registering without the agreement ticked is refused first, before any code has been
		// typed.
		assertEquals("请先同意用户协议", click(a, R.id.register_btn));
		getCode(a, "13800000002");
		assertEquals("请输入6位验证码", register(a, "123"));
		// Picks a six-digit code that cannot match the received one: if the code happens to be
		// 000000, 111111 is used instead.
		String wrong = a.smsCode.equals("000000") ? "111111" : "000000";
		assertEquals("验证码不正确", register(a, wrong));

		// Advancing the looper by 121 seconds runs the whole countdown, after which the button
		// reads 重新获取 and is clickable again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121));
		assertEquals("重新获取", a.sendCodeButton.getText().toString());
		assertTrue(a.sendCodeButton.isClickable());
	}

	@Test
	public void aPhoneRegisteredMeanwhileIsRefused() throws Exception {
		SendSmsActivity first = open();
		SendSmsActivity second = open();
		getCode(first, "13800000003");
		// Both screens get a code for the same number before either registers, so the second
		// screen only meets the clash when it submits.
		getCode(second, "13800000003");
		register(first, first.smsCode);
		Ui.until(() -> first.popupWindow.isShowing());

		register(second, second.smsCode);
		// The second submit is refused with 该号码已注册, a different message from the one getting a
		// code gives below.
		Ui.until(() -> "该号码已注册".equals(ShadowToast.getTextOfLatestToast()));
		SendSmsActivity third = open();
		type(third, R.id.phone_code_edit, "13800000003");
		type(third, R.id.password_code_edit, "secret1");
		third.findViewById(R.id.get_code_btn).performClick();
		Ui.until(() -> "该手机号码已经注册".equals(ShadowToast.getTextOfLatestToast()));
		// A refused request for a code leaves smsCode empty, so no code is held for a number that
		// is already registered.
		assertEquals("", third.smsCode);
	}
}
