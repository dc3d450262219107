package com.welvilia;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.google.gson.Gson;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.LoginActivity;
import com.welvilia.manor.activity.Main_FA;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Code;
import com.welvilia.model.param.MemberParam;
import com.welvilia.util.Global;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.Robolectric;

import retrofit.client.Response;

/** What tests of several screens share: logging a member in, reading a list's rows. */
public final class Screens {
	private Screens() {
	}

	/** signature, timestamp, lol and message of a call, made as the app makes them. */
	public static String[] signed(Object param) throws Exception {
		SignatureUtil util = new SignatureUtil();
		long time = System.currentTimeMillis();
		String message = Des3.encrypt(new Gson().toJson(param)), lol = util.digest(message, "MD5");
		return new String[] {util.sign(Global.accountId, util.getSignKey(Global.accountId), lol, time), String.valueOf(time), lol, message};
	}

	/** A callback that keeps the reply. */
	public static <T> BaseCallback<T> into(final AtomicReference<T> reply) {
		return new BaseCallback<T>(null) {
			@Override
			public void success(T t, Response response) {
				reply.set(t);
			}
		};
	}

	/** Registers the phone at the backend and logs it in through the app's LoginActivity. */
	public static void logIn(String phone) throws Exception {
		MemberParam member = new MemberParam();
		member.setMemberPhone(phone);
		member.setMemberPassword("secret1");
		AtomicReference<Code> registered = new AtomicReference<Code>();
		String[] s = signed(member);
		ApiServices.getAppService().register(s[0], Global.accountId, s[1], s[2], s[3], into(registered));
		Ui.until(() -> registered.get() != null);
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.loginphonenoedit)).setText(phone);
		((EditText) login.findViewById(R.id.loginpasswordedit)).setText("secret1");
		login.findViewById(R.id.loginbutton).performClick();
		Ui.until(() -> MyApplication.getInstance().isLogin() && phone.equals(MyApplication.getInstance().memberPhone));
	}

	/** The text the view with this id shows. */
	public static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Each row's texts of the given views, "a/b" per row, rows separated by " | " (headers and footers left out). */
	public static String rows(ListView list, int... ids) {
		StringBuilder shown = new StringBuilder();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			shown.append(shown.length() > 0 ? " | " : "");
			for (int j = 0; j < ids.length; j++) {
				shown.append(j > 0 ? "/" : "").append(((TextView) row.findViewById(ids[j])).getText());
			}
		}
		return shown.toString();
	}

	/** Opens the app's main screen and waits for the location fix its home tab asks for. */
	public static Main_FA located() throws InterruptedException {
		Main_FA main = Robolectric.buildActivity(Main_FA.class).setup().get();
		final TextView city = (TextView) main.findViewById(R.id.tv_city);
		Ui.until(() -> "北京市".equals(city.getText().toString()));
		return main;
	}

	/** Pulls the list down and lets go, as a finger does. */
	public static void pullDown(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 30; y <= 600; y += 30) {
			list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
	}

	/** Pulls the list up and lets go, as a finger does to load more (also when no page has come yet). */
	public static void pullUp(ListView list) {
		long t = SystemClock.uptimeMillis();
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300, 0));
	}

	/** Taps the list's "load more" footer. */
	public static void loadMore(ListView list) {
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
	}
}
