/*
 * Shows one question, passed as an Answer under the "ask" extra, and pages through its replies
 * from the server. loadReplies builds an AnswerParam for the current page, encrypts its JSON with
 * Des3, signs the MD5 of the ciphertext and sends the call. The callback appends the returned rows
 * to replies, which the adapter displays. onRefresh resets to page 1 and clears the adapter first,
 * while onLoadMore advances page before calling the same method.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.adapter.Adapter_ListView_Replay;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.model.param.Answer;
import com.welvilia.model.param.AnswerParam;
import com.welvilia.model.param.AnswerRePly;
import com.welvilia.model.param.ReplayService;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 问题详情：提问内容及技师的回复
 */
public class AskDetailsActivity extends Activity implements XListView.IXListViewListener {
	// 分页参数
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Required. initViews reads it at once, so this activity must be started with an "ask" extra.
	 */
	private Answer answer;

	/**
	 * The adapter is built over this list, so rows added here appear after notifyDataSetChanged.
	 */
	List<AnswerRePly> replies = new ArrayList<AnswerRePly>();
	XListView listView;
	TextView emptyView;
	Adapter_ListView_Replay adapter;
	MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ask_details);
		initViews();
	}

	private void initViews() {
		app = MyApplication.getInstance();
		answer = (Answer) getIntent().getSerializableExtra("ask");

		((ImageView) findViewById(R.id.ask_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.ask_content)).setText(answer.getAnswerCntent());
		((TextView) findViewById(R.id.ask_time)).setText(answer.getAnswerTime());
		emptyView = (TextView) findViewById(R.id.ask_no_reply);

		listView = (XListView) findViewById(R.id.ask_reply_list);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		adapter = new Adapter_ListView_Replay(this, replies);
		listView.setAdapter(adapter);

		try {
			// Only the first load shows the dialog. Refresh and load-more reuse loadReplies
			// without it, which is why the callbacks check isShowing before dismissing.
			app.showProgressDialog(this, R.layout.progress_dialog);
			loadReplies();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取该问题的回复
	 */
	private void loadReplies() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SignatureUtil sig = new SignatureUtil();
		// The sign covers the account id, its key, the MD5 of the encrypted body and the
		// timestamp. The same time value is sent as a string, so all four must come from this one
		// call.
		String key = sig.getSignKey(Global.accountId);
		long time = System.currentTimeMillis();

		AnswerParam param = new AnswerParam();
		param.setReplyAnswerId(answer.getAnswerId());
		param.setPage(page);
		param.setPageSize(pageSize);
		String content = Des3.encrypt(new Gson().toJson(param));
		String md5 = sig.digest(content, "MD5");
		String sign = sig.sign(Global.accountId, key, md5, time);

		ApiServices.getAppService().getReplay(sign, Global.accountId,
				String.valueOf(time), md5, content,
				new BaseCallback<ReplayService>(this) {
					@Override
					public void success(ReplayService service, Response response) {
						// Rows are appended, never replaced, so page 2 lands after page 1. A
						// non-200 code, null data or an empty list turns load-more off.
						if (service.getCode().equals("200") && service.getDate() != null
								&& service.getDate().getList() != null
								&& service.getDate().getList().size() > 0) {
							replies.addAll(service.getDate().getList());
							adapter.notifyDataSetChanged();
							// A null hasNextPage counts as false.
							listView.setPullLoadEnable(Boolean.TRUE.equals(service.getDate().getHasNextPage()));
						} else {
							listView.setPullLoadEnable(false);
						}
						// Checked after every successful response, so the empty hint also appears
						// after a refresh that returns nothing.
						emptyView.setVisibility(replies.size() == 0 ? View.VISIBLE : View.GONE);
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						super.success(service, response);
					}

					@Override
					public void failure(RetrofitError error) {
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						Toast.makeText(AskDetailsActivity.this, "获取回复失败，请稍候重新尝试",
								Toast.LENGTH_SHORT).show();
						super.failure(error);
					}
				});
	}

	@Override
	public void onRefresh() {
		page = 1;
		// Done before the request because the success handler appends to whatever is already
		// shown.
		adapter.clear();
		try {
			listView.setPullLoadEnable(true);
			loadReplies();
		} catch (Exception e) {
			e.printStackTrace();
		}
		listView.setRefreshTime(new SimpleDateFormat("HH:mm:ss").format(new Date()));
		// The request is asynchronous, so the refresh header stops as soon as the request is sent,
		// not when the replies arrive.
		listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		page++;
		try {
			loadReplies();
		} catch (Exception e) {
			e.printStackTrace();
		}
		listView.stopLoadMore();
	}
}
