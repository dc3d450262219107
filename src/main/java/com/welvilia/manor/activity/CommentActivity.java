/*
 * Collects a star rating and text comment for an order item and submits it. The commodity, order
 * and shop IDs come from the launching intent. Submitting requires non-empty text, shows the
 * shared progress dialog and sends an encrypted, signed addComment request. A "200" reply returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Code;
import com.welvilia.model.param.CommentParam;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommentActivity extends Activity {

	private ImageView backButton;

	private Button submitButton;

	MyApplication app;

	private RatingBar ratingBar;

	TextView commentText;

	/**
	 * The empty default is replaced in initViews by getStringExtra, which returns null when the
	 * extra is absent.
	 */
	private String orderNo = "";

	private String commodityId;

	private String shopId = "";

	private void initViews() {
		// Reads the intent keys "commodity", "orderId" and "shopId", which are sent unchanged in
		// the comment payload.
		commodityId = getIntent().getStringExtra("commodity");
		orderNo = getIntent().getStringExtra("orderId");
		shopId = getIntent().getStringExtra("shopId");
		app = (MyApplication) getApplicationContext();

		commentText = (TextView) findViewById(R.id.commentText);
		backButton = (ImageView) findViewById(R.id.back);
		submitButton = (Button) findViewById(R.id.buttonSubmit);
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);

		backButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		submitButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Only the text is required; a rating of zero stars is still submitted.
				if (commentText.getText().length()>0) {
					try {
						app.showProgressDialog(CommentActivity.this, R.layout.progress_layout);
					// Exceptions from building the request are caught and ignored.
					submitComment();
				} catch (Exception e) {
				}
				}else {
					Toast.makeText(CommentActivity.this, "请输入评价内容", Toast.LENGTH_SHORT).show();				
				}	
			}
		});
	}

	/**
	 * @方法说明 : 提交评论
	 */
	final void submitComment() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SignatureUtil sutil = new SignatureUtil();
		String signKey = sutil.getSignKey(Global.accountId);
		long timeStamp = System.currentTimeMillis();
		CommentParam param = new CommentParam();
		param.setCommentCommodityId(commodityId);
		param.setCommentShopId(shopId);
		// The float rating is converted exactly, so 3.5 stars becomes 3.5 and 4 stars becomes 4.
		param.setCommentScore(new BigDecimal(ratingBar.getRating()));
		// The member's phone number is sent as the commenter's ID.
		param.setMemId(app.memberPhone);
		param.setOrderNo(orderNo);
		param.setCommentContent(commentText.getText().toString());
		// The same sequence as the other signed calls: encrypt the JSON, take the MD5 of the
		// ciphertext, then sign it with the account ID, key and timestamp.
		String content = Des3.encrypt(new Gson().toJson(param));
		String md5 = sutil.digest(content, "MD5");
		String signature = sutil.sign(Global.accountId, signKey, md5, timeStamp);
		ApiServices.getAppService().addComment(signature, Global.accountId,
				String.valueOf(timeStamp), md5, content,
				new BaseCallback(this) {
					public void handleResult(Code code, Response response) {
						// Only "200" closes the screen with RESULT_OK. Any other code leaves the
						// form open with no message.
						if (code.getCode().equals("200")) {
							Toast.makeText(CommentActivity.this, "感谢您的评论",
									Toast.LENGTH_SHORT).show();
							// 返回状态到上个页面
							CommentActivity.this.setResult(RESULT_OK);
							CommentActivity.this.finish();
						}
						// The dialog is dismissed on every reply, including the success path after
						// finish has been requested.
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						super.success(code, response);
					}

					@Override
					public void failure(RetrofitError error) {
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						super.failure(error);
					}

					@Override
					public void success(Object o, Response response) {
						this.handleResult((Code) o, response);
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		initViews();
	}
}
