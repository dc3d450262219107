/*
 * Robolectric tests for screens checked without the stub server: the feedback form's input checks
 * and its closing on success, and the back buttons of the message centre and personal info
 * screens. submit fills both fields, clicks submit and returns the latest toast, so each assertion
 * reads the message that click produced.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.welvilia.manor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
	private static String submit(Activity feedback, String content, String phone) {
		((EditText) feedback.findViewById(R.id.feedback_content)).setText(content);
		((EditText) feedback.findViewById(R.id.feedback_phone)).setText(phone);
		feedback.findViewById(R.id.feedback_submit).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void feedbackChecksThenThanksAndCloses() {
		Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		assertEquals("请填写您要反馈的内容", submit(feedback, "", "13800000001"));
		// With content filled, a seven-digit number still gets the phone toast, and the screen
		// stays open after both rejections.
		assertEquals("请填写您的手机号", submit(feedback, "洗车太慢", "1380000"));
		assertFalse(feedback.isFinishing());
		assertEquals("提交完成，感谢您的宝贵意见", submit(feedback, "洗车太慢", "13800000001"));
		// Only the valid content and phone pair shows the thanks toast and finishes the screen.
		assertTrue(feedback.isFinishing());
	}

	@Test
	public void messagesAndPersonalInfoOpenAndGoBack() {
		Activity messages = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		assertEquals("我的消息", ((TextView) messages.findViewById(R.id.title_text)).getText().toString());
		messages.findViewById(R.id.back_btn).performClick();
		assertTrue(messages.isFinishing());
		Activity info = Robolectric.buildActivity(PersonageInfoActivity.class).setup().get();
		info.findViewById(R.id.iv_back).performClick();
		assertTrue(info.isFinishing());
	}
}
