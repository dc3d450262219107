/*
 * Collects a phone number and a password, checks them locally, then sends an encrypted and signed
 * login request. initViews wires the register, login and back buttons. A login click requires both
 * fields to be non-empty and the phone to pass PhoneUtil.isMobileNumber. It then copies the values
 * into fields, shows the progress dialog and calls login(). login() turns a MemberParam into JSON,
 * Des3-encrypts it, takes an MD5 digest, signs it with the account id, key and time, and posts it.
 * The callback maps codes 200, 201 and 202 to outcomes and dismisses the dialog on success and on
 * failure.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.MemberParam;
import com.welvilia.model.param.MemberService;
import com.welvilia.util.Global;
import com.welvilia.util.PhoneUtil;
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

/**
 * 登录
 */
public class LoginActivity extends Activity {
	EditText passwordEdit;
	EditText phoneEdit;
	private Button loginButton;
	private Button registerButton;
	MyApplication app;
	/**
	 * Set by the login click handler just before login() reads them.
	 */
	String phone, password;

	// 初始化视图
	private void initViews() {
		app = MyApplication.getInstance();
		// 获取注册按钮事件并跳转
		registerButton = (Button) findViewById(R.id.loginregisterbutton);
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 获取注册按钮事件并跳转
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, SendSmsActivity.class);
				LoginActivity.this.startActivity(intent);
				// Closing the login screen means that backing out of registration does not return
				// here.
				LoginActivity.this.finish();
			}
		});
		passwordEdit = (EditText) findViewById(R.id.loginpasswordedit);
		phoneEdit = (EditText) findViewById(R.id.loginphonenoedit);
		loginButton = (Button) findViewById(R.id.loginbutton);
		loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 登录事件
				if ((phoneEdit.getText().toString().length() > 0)
						&& (passwordEdit.getText().toString().length() > 0)) {
					// The phone format is checked only after both fields are known to be
					// non-empty.
					if (PhoneUtil.isMobileNumber(phoneEdit.getText().toString())) {
						phone = phoneEdit.getText().toString();
						// 无需加md5
						password = passwordEdit.getText().toString();
						// Encryption and signing exceptions are caught and printed here, and no
						// request is sent.
						try {
							app.showProgressDialog(LoginActivity.this, R.layout.loading_dialog);
							login();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						Toast.makeText(LoginActivity.this, "请准确输入电话号码",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(LoginActivity.this, "请完整输入信息",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// 后退
		ImageView back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	final void login() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// -----------------生成签名字符串算法--------------------------------------\\
		SignatureUtil sig = new SignatureUtil();
		// The key depends on Global.accountId, which is also sent in plain form with the request.
		String key = sig.getSignKey(Global.accountId);
		long time = System.currentTimeMillis();
		// ---------加密登录参数-------------------
		MemberParam param = new MemberParam();
		param.setMemberPhone(phone);
		param.setMemberPassword(password);
		// 加密数据
		String json = new Gson().toJson(param);
		String content = Des3.encrypt(json);
		// 生成签名字符串
		String md5 = sig.digest(content, "MD5");
		// The signature binds the account id, the key, the digest of the encrypted body and the
		// timestamp.
		String sign = sig.sign(Global.accountId, key, md5, time);
		// -----------------调用远程服务-------------------------------------\\
		ApiServices.getAppService().login(sign, Global.accountId,
				String.valueOf(time), md5, content,
				new BaseCallback(LoginActivity.this) {

					public void handleLogin(MemberService service,
							Response response) {
						// 登录成功
						if (service.getCode().equals("200")) {
							// The stored user is cleared on every code-200 reply, even when the
							// block below is skipped.
							app.clearUser();
							// If the activity is already finishing, the member is not saved; the
							// success toast is still shown.
							if (!LoginActivity.this.isFinishing()) {
								service.getDate().setRember(true);
								app.saveUser(service.getDate());
								// Runs after saveUser, so it sees the newly stored member; Main_FA
								// also calls initData when it sets up its tabs.
								app.initData();
								// 关闭登录界面
								LoginActivity.this.finish();
							}
							Toast.makeText(LoginActivity.this, "登陆成功",
									Toast.LENGTH_SHORT).show();
						} else if (service.getCode().equals("201")) {
							Toast.makeText(LoginActivity.this, "用户不存在",
									Toast.LENGTH_SHORT).show();
						} else if (service.getCode().equals("202")) {
							// Codes other than 200, 201 and 202 show no toast; they only lead to
							// the dialog dismissal below.
							Toast.makeText(LoginActivity.this, "用户名或密码输入错误",
									Toast.LENGTH_SHORT).show();
						}
						// 加载完成后
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						super.success(service, response);
					}

					@Override
					public void failure(RetrofitError retrofitError) {
						// 加载完成后
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						super.failure(retrofitError);
					}

					@Override
					public void success(Object o, Response response) {
						// The untyped Retrofit result is cast and routed to handleLogin.
						handleLogin((MemberService) o, response);
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
	}
}
