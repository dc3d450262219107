/*
 * Checks UserInfoActivity for a member that SendSmsActivityTest.signUp registers as 13800000001,
 * and @Before redoes that for each test. The tests cover the account text and the logout
 * confirmation, which either keeps or ends the login held by MyApplication. They also cover
 * ChangePasswordActivity's checks; after a successful change the login ends and the new password
 * works.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.stubs.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
	private UserInfoActivity info;

	@Before
	public void loggedIn() throws InterruptedException {
		StubServer.start().reset();
		SendSmsActivityTest.signUp("13800000001");
		info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
	}

	/**
	 * Fills the three fields, clears earlier toasts, clicks change and idles the looper, then
	 * returns the newest toast. When the answer comes later from the server, that toast may still
	 * be missing, which is why some callers wait.
	 */
	private static String change(ChangePasswordActivity screen, String old, String fresh, String confirm) {
		((EditText) screen.findViewById(R.id.changePassword_old)).setText(old);
		((EditText) screen.findViewById(R.id.changePassword_new)).setText(fresh);
		((EditText) screen.findViewById(R.id.changePassword_confirm)).setText(confirm);
		ShadowToast.reset();
		screen.findViewById(R.id.buttonChange).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void showsTheAccountAndLogoutAsksFirst() {
		assertEquals("13800000001", ((TextView) info.findViewById(R.id.tvAccount)).getText().toString());
		info.findViewById(R.id.btnQuit).performClick();
		// Cancel keeps the member logged in and the screen open. Confirm clears the login and
		// memberPhone and finishes the screen.
		ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
		assertTrue(MyApplication.getInstance().isLogin());
		assertFalse(info.isFinishing());

		info.findViewById(R.id.btnQuit).performClick();
		ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		assertFalse(MyApplication.getInstance().isLogin());
		assertEquals(null, MyApplication.getInstance().memberPhone);
		assertTrue(info.isFinishing());
	}

	@Test
	public void changePasswordLogsOutAndTheNewOneWorks() throws Exception {
		info.findViewById(R.id.editBtn).performClick();
		Intent intent = Ui.nextStarted();
		ChangePasswordActivity screen = Robolectric.buildActivity(ChangePasswordActivity.class, intent).setup().get();
		// An empty new password and a mismatched confirmation are answered by a toast straight
		// after the click. A wrong old password is answered only after the server replies, so the
		// test waits for its toast and the login stays.
		assertEquals("请完整填写所有项", change(screen, "secret1", "", "secret2"));
		assertEquals("两次输入的密码不一致", change(screen, "secret1", "secret2", "secret3"));
		change(screen, "secret9", "secret2", "secret2");
		Ui.until(() -> "原密码错误，请您确认之后再试".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(MyApplication.getInstance().isLogin());

		// secret1 is accepted as the old password. Success finishes the screen, logs the member
		// out and starts LoginActivity, where the new password secret2 logs in.
		change(screen, "secret1", "secret2", "secret2");
		Ui.until(screen::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.getInstance().isLogin());
		intent = Ui.nextStarted();
		assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
		LoginActivityTest.login(login, "13800000001", "secret2");
		Ui.until(login::isFinishing);
		assertTrue(MyApplication.getInstance().isLogin());
	}
}
