/*
 * Robolectric tests for the login screen against the stub server. Before each test the stub is
 * reset, a member is signed up through the SMS test's helper, and the app's user is cleared. Each
 * test therefore starts registered but logged out. One test logs in, then creates the application
 * object again on the same base context to check that the login is read back; the other walks the
 * form's rejections in turn.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.stubs.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	@Before
	public void registered() throws InterruptedException {
		StubServer.start().reset();
		SendSmsActivityTest.signUp("13800000001");
		MyApplication.getInstance().clearUser();
	}

	/** Fills the login form of the screen and presses login. */
	public static void login(LoginActivity login, String phone, String password) {
		((EditText) login.findViewById(R.id.loginphonenoedit)).setText(phone);
		((EditText) login.findViewById(R.id.loginpasswordedit)).setText(password);
		// Clearing toasts first means a toast from an earlier call cannot satisfy the caller's
		// check.
		ShadowToast.reset();
		login.findViewById(R.id.loginbutton).performClick();
		// Runs what the click posted to the main looper, so toasts from local checks are present
		// on return; callers wait for server replies with Ui.until.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loginClosesTheScreenAndIsRememberedAcrossARestart() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login(login, "13800000001", "secret1");
		Ui.until(login::isFinishing);
		assertEquals("登陆成功", ShadowToast.getTextOfLatestToast());

		// A new MyApplication is attached to the existing base context by reflection, because
		// attachBaseContext is protected, then created; getInstance() must afterwards report the
		// stored member.
		MyApplication restarted = new MyApplication();
		ReflectionHelpers.callInstanceMethod(restarted, "attachBaseContext",
				ClassParameter.from(Context.class, MyApplication.getInstance().getBaseContext()));
		restarted.onCreate();
		assertTrue(MyApplication.getInstance().isLogin());
		assertEquals("13800000001", MyApplication.getInstance().memberPhone);
		assertEquals("M13800000001", MyApplication.getInstance().memberId);
	}

	@Test
	public void wrongEntriesGetTheirToasts() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Empty fields and a seven-digit number are rejected at once, so their toasts are read
		// without waiting, while the unknown number and the wrong password need the server's
		// reply.
		login(login, "", "");
		assertEquals("请完整输入信息", ShadowToast.getTextOfLatestToast());
		login(login, "1380000", "secret1");
		assertEquals("请准确输入电话号码", ShadowToast.getTextOfLatestToast());
		login(login, "13800000009", "secret1");
		Ui.until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
		login(login, "13800000001", "secret2");
		Ui.until(() -> "用户名或密码输入错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(MyApplication.getInstance().isLogin());
	}
}
