/*
 * Robolectric tests for the member's question list and question details against the stub server.
 * The first test checks the empty-list dialog for a member with no questions. It then posts eleven
 * questions for a seeded member through the API service and checks paging and newest-first order.
 * It also opens two details screens: a new question without replies, and a seeded question with
 * three. The second test leaves the screen before its empty reply is handled and checks that no
 * dialog appears.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Answer;
import com.welvilia.model.param.Code;
import com.welvilia.stubs.server.StubServer;
import com.welvilia.util.Global;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MyAskActivityTest {
	@Test
	public void myQuestionsNewestFirstPagedAndTheirReplies() throws Exception {
		Main_FA main = FindTechnicianActivityTest.techniciansTab();
		Screens.logIn("13912340002");
		main.findViewById(R.id.technician_myAsk_layout).performClick();
		Intent intent = Ui.nextStarted();
		assertEquals(MyAskActivity.class.getName(), intent.getComponent().getClassName());
		MyAskActivity none = Robolectric.buildActivity(MyAskActivity.class, intent).setup().get();
		// The empty-list dialog appears once the reply arrives, and confirming it finishes the
		// screen.
		Ui.until(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
		SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("附近没有您要找的数据!", dialog.getContentText());
		dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		assertTrue(none.isFinishing());

		Screens.logIn("13800000001");   // asked A1 and A2 before, and they have replies
		// Each question is signed and posted through addAnswer, and its reply is awaited before
		// the next is sent, so they are stored in order 1 to 11.
		for (int i = 1; i <= 11; i++) {
			Answer answer = new Answer();
			answer.setAnswerCntent("问题" + i);
			answer.setAnswerMemId("M13800000001");
			answer.setAnswerPhone("13800000001");
			AtomicReference<Code> done = new AtomicReference<Code>();
			String[] s = Screens.signed(answer);
			ApiServices.getAppService().addAnswer(s[0], Global.accountId, s[1], s[2], s[3], Screens.into(done));
			Ui.until(() -> done.get() != null);
		}
		MyAskActivity screen = Robolectric.buildActivity(MyAskActivity.class, intent).setup().get();
		assertEquals("我的问题", text(screen.getWindow().getDecorView(), R.id.top_textView));
		final ListView list = (ListView) screen.findViewById(R.id.listView);
		Ui.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);   // header, 10, footer
		ListAdapter rows = list.getAdapter();
		// Newest first: the last question posted heads the list at position 1.
		assertEquals("问题11", text(rows.getView(1, null, list), R.id.tv_ask_content));
		Screens.loadMore(list);
		Ui.until(() -> list.getAdapter().getCount() == 15);
		// Page two brings the total to 13 rows, 11 new and 2 seeded. Splitting the joined texts
		// with a limit of 11 leaves entry 10 holding the oldest new question followed by the two
		// seeded ones, unsplit.
		assertEquals("问题1 | 新车需要做漆面镀晶吗？平时洗车要注意什么？ | 发动机怠速时抖动，加速也没劲，是什么原因？",
				Screens.rows(list, R.id.tv_ask_content).split(" \\| ", 11)[10]);

		// Position 11 is the eleventh row below the header, which is the first question posted.
		list.performItemClick(null, 11, 11);
		Intent detail = Ui.nextStarted();
		assertEquals(AskDetailsActivity.class.getName(), detail.getComponent().getClassName());
		AskDetailsActivity asked = Robolectric.buildActivity(AskDetailsActivity.class, detail).setup().get();
		assertEquals("问题1", text(asked.getWindow().getDecorView(), R.id.ask_content));
		Ui.until(() -> !MyApplication.getInstance().progressDialog.isShowing());   // the replies came
		// With no replies, the no-reply view is visible.
		assertEquals(View.VISIBLE, asked.findViewById(R.id.ask_no_reply).getVisibility());
		assertEquals(2, ((ListView) asked.findViewById(R.id.ask_reply_list)).getAdapter().getCount());   // header, footer

		// Position 13 is the last row, a seeded question whose details list three replies.
		list.performItemClick(null, 13, 13);
		AskDetailsActivity seeded = Robolectric.buildActivity(AskDetailsActivity.class, Ui.nextStarted()).setup().get();
		final ListView replies = (ListView) seeded.findViewById(R.id.ask_reply_list);
		Ui.until(() -> replies.getAdapter().getCount() == 5);   // header, R1-R3, footer
		assertEquals("建议先检查火花塞和点火线圈。", text(replies.getAdapter().getView(1, null, replies), R.id.tv_reply_content));
	}

	@Test
	public void leavingBeforeAnEmptyListCameShowsNoPopup() throws Exception {
		StubServer.start().reset();
		Screens.logIn("13912340002");   // asked nothing
		// Only create() runs, so the activity never reaches start or resume, and back is pressed
		// before the list reply is handled.
		MyAskActivity screen = Robolectric.buildActivity(MyAskActivity.class).create().get();   // its reply not handled yet
		screen.findViewById(R.id.back).performClick();
		Ui.until(() -> !MyApplication.getInstance().progressDialog.isShowing());   // the empty list came
		// After the empty reply arrives, the finishing screen must not have opened the empty-list
		// dialog.
		assertFalse(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
	}
}
