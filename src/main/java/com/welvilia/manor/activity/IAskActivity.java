/*
 * Lets a member type a question of up to 150 characters and submit it through a signed, encrypted
 * API call. A text watcher hides the placeholder and counts the remaining characters. Submitting
 * with empty text shows a toast instead of sending. A successful submit clears the input, which
 * also restores the placeholder and counter.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Answer;
import com.welvilia.model.param.Code;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class IAskActivity extends Activity {
	EditText contentInput;
	TextView hintText;
	TextView countText;
	MyApplication app;
	private View rootView = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = getLayoutInflater().inflate(R.layout.activity_ask_question, null);
		setContentView(rootView);
		initViews();
		
	}
	/**
	 * app comes from the application context here and must be set before any submit, since
	 * submitAnswer reads the member id, phone and loading dialog from it.
	 */
	private void initViews() {
		app = (MyApplication) this.getApplicationContext();
		((ImageView)findViewById(R.id.iv_left)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IAskActivity.this.finish();
			}
		});
		contentInput = (EditText)findViewById(R.id.et_ask_qustion);
		hintText = (TextView)findViewById(R.id.tv_ask_placeholder);
		countText = (TextView)findViewById(R.id.tv_word_limit_counter);
		((Button)findViewById(R.id.btn_ask_question_submit)).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blank text is blocked before the loading dialog is shown; any exception from the
				// encryption or signing steps is caught and ignored here.
				if(contentInput.getText().toString().length()>0){
					try {
						app.showLoadingDialog(IAskActivity.this, R.layout.progress_dialog);
						submitAnswer();
					} catch (Exception e) {
					}
				}else{
					Toast.makeText(IAskActivity.this, "请输入您的问题", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		contentInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(s!=null){
					if(s.length()>0){
						hintText.setVisibility(View.GONE);
						// The counter shows characters left from 150: 20 typed characters display
						// "130".
						countText.setText(Integer.toString(150-s.length()));
					}else{
						hintText.setVisibility(View.VISIBLE);
						countText.setText(Integer.toString(150));
					}
				}	
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
	}
	/**
	 * Builds an Answer from the typed text and the member's id and phone, with the show flag true
	 * and the status flag false. It then encrypts the JSON with Des3.encrypt, takes the MD5 digest
	 * of that ciphertext and signs it with the account key and timestamp. The request is sent with
	 * a callback that reports the outcome with a toast.
	 */
	final void submitAnswer() throws UnsupportedEncodingException, 
	InvalidAlgorithmParameterException, InvalidKeyException, 
	NoSuchAlgorithmException, InvalidKeySpecException, 
	BadPaddingException, IllegalBlockSizeException, 
	NoSuchPaddingException {
		Gson gson = new Gson();
		SignatureUtil sig = new SignatureUtil();
		String key = sig.getSignKey(Global.accountId);
		long currentTime = System.currentTimeMillis();
		Answer answerParam=new Answer();
		answerParam.setAnswerCntent(contentInput.getText().toString());
		answerParam.setAnswerIshow(true);
		answerParam.setAnswerMemId(app.memberId);
		answerParam.setAnswerPhone(app.memberPhone);
		answerParam.setAnswerStatue(false);
	    String content = Des3.encrypt(gson.toJson(answerParam));
	    String md5 = sig.digest(content, "MD5");
	    String signature = sig.sign(Global.accountId, key, md5,
				currentTime);
		ApiServices.getAppService().addAnswer(signature, Global.accountId,
				String.valueOf(currentTime), md5,
				content, new BaseCallback<Code>(IAskActivity.this) {


					@Override
					public void success(Code code, Response response) {
						// Only code "200" counts as accepted; other codes close the dialog without
						// a message or clearing the text.
						if(code.getCode().equals("200")){
							if (app.loadingDialog.isShowing()) {
								app.loadingDialog.dismiss();
							}
							Toast.makeText(IAskActivity.this, "提交成功,技师处理中", Toast.LENGTH_SHORT).show();
							// Clearing the input fires onTextChanged with empty text, which shows
							// the placeholder again and resets the counter to 150.
							contentInput.setText("");
						}else{
							if (app.loadingDialog.isShowing()) {
								app.loadingDialog.dismiss();
							}
						}
						
						super.success(code, response);
					}

					@Override
					public void failure(RetrofitError error) {
						if (app.loadingDialog.isShowing()) {
							app.loadingDialog.dismiss();
						}
						Toast.makeText(IAskActivity.this, "提交失败,请稍后再试", Toast.LENGTH_SHORT).show();
						super.failure(error);
					}

			
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		finish();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	
		
	}
	
	
	
	
}
