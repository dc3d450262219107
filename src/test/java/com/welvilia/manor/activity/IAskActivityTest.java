/*
 * Robolectric test for asking a technician a question. While logged out, the ask entry on the
 * technicians tab leads to login; once logged in it opens the ask screen. There the empty-submit
 * toast, the word counter and the placeholder are checked before a question is sent. stored then
 * queries the stub's answer list directly through the API service, once by member id and once by
 * phone, to confirm what was saved.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.model.param.Answer;
import com.welvilia.model.param.AnswerParam;
import com.welvilia.model.param.AnswerServer;
import com.welvilia.util.Global;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IAskActivityTest {
	/**
	 * Builds a page-1, ten-per-page query, signs it with Screens.signed and passes the four signed
	 * parts with Global.accountId. The callback from Screens.into fills the reference, which is
	 * polled until set. Returns the first entry of the reply's list, so an empty result throws.
	 */
	private static Answer stored(String memId, String phone) throws Exception {
		AnswerParam param = new AnswerParam();
		param.setAnswerMemId(memId);
		param.setAnswerPhone(phone);
		param.setPage(1);
		param.setPageSize(10);
		AtomicReference<AnswerServer> reply = new AtomicReference<AnswerServer>();
		String[] s = Screens.signed(param);
		ApiServices.getAppService().getListByAnswer(s[0], Global.accountId, s[1], s[2], s[3], Screens.into(reply));
		Ui.until(() -> reply.get() != null);
		return reply.get().getDate().getList().get(0);
	}

	@Test
	public void loggedOutLeadsToLoginAndLoggedInAsksAQuestion() throws Exception {
		Main_FA main = FindTechnicianActivityTest.techniciansTab();
		main.findViewById(R.id.technician_i_ask).performClick();
		assertEquals(LoginActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
		Screens.logIn("13912340001");
		main.findViewById(R.id.technician_i_ask).performClick();
		Intent intent = Ui.nextStarted();
		assertEquals(IAskActivity.class.getName(), intent.getComponent().getClassName());

		IAskActivity screen = Robolectric.buildActivity(IAskActivity.class, intent).setup().get();
		screen.findViewById(R.id.btn_ask_question_submit).performClick();
		assertEquals("请输入您的问题", ShadowToast.getTextOfLatestToast());
		EditText question = (EditText) screen.findViewById(R.id.et_ask_qustion);
		TextView counter = (TextView) screen.findViewById(R.id.tv_word_limit_counter);
		question.setText("发动机抖动怎么办");
		// The counter shows characters left: the eight-character question leaves 150 - 8 = 142.
		assertEquals("142", counter.getText().toString());
		assertEquals(View.GONE, screen.findViewById(R.id.tv_ask_placeholder).getVisibility());
		screen.findViewById(R.id.btn_ask_question_submit).performClick();
		Ui.until(() -> "提交成功,技师处理中".equals(ShadowToast.getTextOfLatestToast()));
		// A successful submit clears the field, and the counter returns to 150.
		assertEquals("", question.getText().toString());
		assertEquals("150", counter.getText().toString());

		assertEquals("发动机抖动怎么办", stored("M13912340001", null).getAnswerCntent());
		// The by-phone lookup returns the record carrying both the phone and the member id,
		// showing both keys were stored.
		Answer byPhone = stored(null, "13912340001");
		assertEquals("13912340001", byPhone.getAnswerPhone());
		assertEquals("M13912340001", byPhone.getAnswerMemId());
	}
}
