/*
 * Shows the paged comments for one commodity in a pull-to-refresh list, fetching each page from a
 * remote service. loadComments builds a request from the shared page and pageSize fields, turns it
 * into JSON with Gson, encrypts it with Des3, digests and signs it, and sends it. The asynchronous
 * callback appends the returned items to the comments list, which the adapter also wraps.
 * onRefresh sets page back to 1 and clears the adapter; onLoadMore increments page before it
 * requests, and a failed request decrements it again. The app object's progress dialog is
 * dismissed on both the success path and the failure path.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvilia.adapter.Adapter_ListView_Comment;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.model.param.Comment;
import com.welvilia.model.param.CommentParam;
import com.welvilia.model.param.CommentService;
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
 * @ClassName: LoadMoreCommentsActivity
 * @Description: 加载更多评论
 */
public class LoadMoreCommentsActivity extends Activity implements
		View.OnClickListener, XListView.IXListViewListener {
	// 分页参数
	private int page = 1;
	/**
	 * Sent with every request; page is incremented by onLoadMore, reset by onRefresh and
	 * decremented on failure.
	 */
	private int pageSize = 10;
	// 商品Id
	private String commodityId;
	// 接受评论结果
	List<Comment> comments = new ArrayList<Comment>();

	XListView listView;
	/**
	 * Created on the first successful non-empty page and wraps the comments list itself, so later
	 * addAll calls appear after notifyDataSetChanged.
	 */
	Adapter_ListView_Comment adapter;
	MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frgment_comments_more);
		init();
	}

	private void init() {
		app = MyApplication.getInstance();
		// 初始化商品Id
		commodityId = (String) getIntent().getSerializableExtra("commodityId");
		// app must be assigned first, because initListView calls app.showProgressDialog.
		initListView();
		// 后退
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(this);
	}

	private void initListView() {
		listView = (XListView) findViewById(R.id.commentxListView);
		// 启用滚动事件
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		try {
			// 显示加载信息
			app.showProgressDialog(this, R.layout.loading_dialog);
			// 加载评论列表数据
			loadComments();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadComments() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// 得到签名字符窜
		SignatureUtil sig = new SignatureUtil();
		String key = sig.getSignKey(Global.accountId);
		// The same timestamp is signed and also sent as a string, so both sides use one value.
		long time = System.currentTimeMillis();
		// 初始化请求评论参数
		CommentParam param = new CommentParam();
		param.setCommentCommodityId(commodityId);
		param.setPage(page);
		param.setPageSize(pageSize);
		String json = new Gson().toJson(param);
		// 加密
		String content = Des3.encrypt(json);
		// The digest is taken over the encrypted content, not the plain JSON, and is sent
		// alongside it.
		String md5 = sig.digest(content, "MD5");
		String sign = sig.sign(Global.accountId, key, md5, time);
		// 调用远程服务api
		ApiServices.getAppService().getCommentByCommodity(sign, Global.accountId,
				String.valueOf(time), md5, content,
				new BaseCallback(LoadMoreCommentsActivity.this) {

					public void handleService(CommentService service,
							Response response) {
						// Codes are compared as strings. Any code other than "200" shows the
						// no-comments toast. A "200" with an empty list changes nothing and leaves
						// pull-load enabled.
						if (service.getCode().equals("200")) {
							if (service.getDate().getList().size() > 0) {
								comments.addAll(service.getDate().getList());
								if (adapter == null) {
									adapter = new Adapter_ListView_Comment(
											LoadMoreCommentsActivity.this,
											comments);
									listView.setAdapter(adapter);
								}
								// When the server reports no further page, pull-to-load is turned
								// off; onRefresh turns it back on.
								if (!service.getDate().getHasNextPage()) {
									listView.setPullLoadEnable(false);
								}
								adapter.notifyDataSetChanged();
							}
						} else {
							Toast.makeText(LoadMoreCommentsActivity.this,
									"该商品暂无评论", Toast.LENGTH_SHORT).show();
						}
						// 加载完成后
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						// The dialog is dismissed before control passes to BaseCallback's own
						// success handling.
						super.success(service, response);
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						// 这一页没有取到，下次加载更多时再取它
						page--;
						// 加载完成后
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						super.failure(retrofitError);
					}

					@Override
					public void success(Object o, Response response) {
						// Retrofit hands back an Object, which is cast and routed to
						// handleService.
						handleService((CommentService) o, response);
					}
				});
	}

	@Override
	public void onRefresh() {
		page = 1;
		// 刷新时，清空数据
		if (adapter != null)
			adapter.clear();
		try {
			listView.setPullLoadEnable(true);
			app.showProgressDialog(this, R.layout.loading_dialog);
			// The request is asynchronous, so stopRefresh below runs before the response arrives;
			// the progress dialog covers the wait instead.
			loadComments();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 设置更新时间
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		String refreshTime = sdf.format(new Date());
		listView.setRefreshTime(refreshTime);
		listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		// 页码+1
		page++;
		// page was already incremented. For example, after page 1 has loaded this asks for page 2,
		// and a failure sets it back to 1.
		try {
			loadComments();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (adapter != null)
			adapter.notifyDataSetChanged();
		// Called as soon as the request is sent, not from the callback; the notify above only
		// redraws data that is already present.
		listView.stopLoadMore();
	}

	@Override
	public void onClick(View v) {
		// Only the title back button is handled, and it closes this screen.
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;

		default:
			break;
		}
	}
}
