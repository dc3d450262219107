/*
 * Shows a shop's comments in a paged list with a load-more footer. The first page is requested
 * once the view exists. Each tap on the footer button asks for the next page, and CommentsCallback
 * appends the results to the shared comments list and rebuilds the adapter. The page counter is
 * the state that the button and the callback share: it moves forward before a request and back
 * when that request fails.
 */
package com.welvilia.frgment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.welvilia.adapter.Adapter_ListView_Comment;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Comment;
import com.welvilia.model.param.CommentParam;
import com.welvilia.model.param.CommentService;
import com.welvilia.model.param.Shop;
import com.welvilia.model.param.shopWithBLOBs;
import com.welvilia.myView.MyListView;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentFrgment extends Fragment {

	
	/**
	 * Kept across onCreateView calls so the same inflated tree, with its list and footer, is
	 * reused.
	 */
	View rootView = null;
	MyListView listView;
	Adapter_ListView_Comment adapter;
	List<Comment> comments = new ArrayList<Comment>();
	/**
	 * 1-based number of the last requested page, sent together with pageSize in every request.
	 */
	int page = 1;
	private int pageSize = 5;
	private Shop shop = null;
	MyApplication app;
	View footerView;
	Button loadMoreButton;

	public CommentFrgment(final shopWithBLOBs shop) {
		this.shop = shop;
	}

	/**
	 * Wires the footer button and adds the footer before the callback ever calls setAdapter, then
	 * shows the shared progress dialog and requests the first page; exceptions from building the
	 * request are swallowed.
	 */
	private void initView() {
		app = (MyApplication) getActivity().getApplicationContext();
		listView = (MyListView) getView().findViewById(R.id.comment_listview);
		footerView = getActivity().getLayoutInflater().inflate(
				R.layout.listview_footer, null);
		loadMoreButton = (Button) footerView.findViewById(R.id.load_btn);
		loadMoreButton
				.setOnClickListener(new ButtonClickListener(this));
		listView.addFooterView(footerView);
		try {
			app.showProgressDialog(getActivity(), R.layout.loading);
			loadComments();
		} catch (Exception e) {
		}
	}

	/**
	 * 加载商家评论
	 * 
	 * @throws InvalidAlgorithmParameterException
	 * @throws UnsupportedEncodingException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws InvalidKeySpecException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 */
	final void loadComments() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		// The request is built in a fixed order: the parameters go to JSON, the JSON is
		// Des3-encrypted, the MD5 of the ciphertext is taken, and the signature covers the account
		// id, the key, that digest and the timestamp, which is also sent as a string.
		SignatureUtil util = new SignatureUtil();

		String privateKey = util.getSignKey(Global.accountId);
		long time = System.currentTimeMillis();
		CommentParam param = new CommentParam();
		param.setCommentShopId(shop.getShopId());
		param.setPage(page);
		param.setPageSize(pageSize);

		String content = new Gson().toJson(param);

		String encryptContent = Des3.encrypt(content);

		String md5 = util.digest(encryptContent, "MD5");

		String sign = util.sign(Global.accountId, privateKey, md5, time);

		ApiServices.getAppService().getCommentByShop(
				sign, Global.accountId, String.valueOf(time), md5, encryptContent,
				new CommentsCallback(this, getActivity()));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.frg_shop_comment, null);
		}
		// A view can have only one parent, so the cached root is detached from its previous
		// container before it is returned again.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// initView finds the list through getView(), which is set only after onCreateView has
		// returned; the null check keeps the setup and the first-page request from running twice
		// when the view is recreated.
		if (listView == null)
			this.initView();
		super.onViewCreated(view, savedInstanceState);
	}

	static class ButtonClickListener implements View.OnClickListener {
		final CommentFrgment frgment;

		ButtonClickListener(CommentFrgment frgment) {
			this.frgment = frgment;
		}

		@Override
		public void onClick(View v) {
			// The page is advanced before the call; CommentsCallback.failure steps it back, so the
			// same page is asked for again on the next tap.
			this.frgment.loadMoreButton.setText("数据加载中");
			this.frgment.page++;
			try {
				this.frgment.loadComments();
			} catch (Exception e) {
			}
		}
	}

	static class CommentsCallback extends BaseCallback<CommentService> {

		final CommentFrgment frgment;

		CommentsCallback(CommentFrgment frgment, Activity activity)
		{
			super(activity);
			this.frgment = frgment;
		}

		/**
		 * Only a 200 code with a non-empty list changes the list: the new items are appended and a
		 * fresh adapter over the whole accumulated list is set. The footer is hidden once the
		 * response reports no next page, even when that page was empty.
		 */
		public void handleResponse(CommentService service, Response response)
		{
			if (this.frgment.app.progressDialog.isShowing()) {
				this.frgment.app.progressDialog.dismiss();
			}
			if (service.getCode().equals("200")) {
				if (service.getDate().getList().size() > 0) {
					this.frgment.comments.addAll(service.getDate().getList());
					this.frgment.loadMoreButton.setText("加载更多评论");
					this.frgment.adapter = new Adapter_ListView_Comment(this.frgment.getActivity(), this.frgment.comments);
					this.frgment.listView.setAdapter(this.frgment.adapter);
				}
				if (!service.getDate().getHasNextPage()) {
					this.frgment.footerView.setVisibility(View.GONE);
				}
			} else if (this.frgment.app.progressDialog.isShowing()) {
				this.frgment.app.progressDialog.dismiss();
			}
			super.success(service, response);
		}

		@Override
		public void failure(RetrofitError error)
		{
			// 这一页没有取到，下次加载更多时再取它
			this.frgment.page--;
			this.frgment.loadMoreButton.setText("加载更多评论");
			if (this.frgment.app.progressDialog.isShowing()) {
				this.frgment.app.progressDialog.dismiss();
			}
			super.failure(error);
		}

		@Override
		public void success(CommentService service, Response response)
		{
			handleResponse(service, response);
		}
	}
}
