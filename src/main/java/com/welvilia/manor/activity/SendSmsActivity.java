/*
 * Registration screen: the user enters a phone number and password, requests an SMS code,
 * registers, and is then logged in automatically. Click listeners and callbacks in the same
 * package read and write this activity's package-private fields directly. The steps run in this
 * order: the SMS reply stores smsCode, the register button checks the typed code against it and
 * calls register, a successful register fills phone and password and calls login, and the login
 * reply shows the popup.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.flake.FlakeView;
import com.welvilia.model.param.MemberParam;
import com.welvilia.util.AppManager;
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

public class SendSmsActivity extends Activity{
	
	MyApplication app;
	CheckBox agreeCheckBox;
	EditText phoneEdit;
	EditText passwordEdit;
	EditText codeEdit;
	Button registerButton;
	Button sendCodeButton;
	/**
	 * A new timer is created by SendSmsCallback on each successful SMS reply; this field is null
	 * until then.
	 */
	MyCountDownTimer countDownTimer;
	/**
	 * Set from the SMS reply; RegisterClickListener compares the typed code with this value.
	 */
	String smsCode = "";
	//popupWindow
	PopupWindow popupWindow = null;
	private View popupView;
    private FlakeView flakeView;
	/**
	 * Kept so that the callbacks can anchor the popup at the bottom of this view.
	 */
	View rootView;
	//用来登录
    String phone;
    /**
     * Both fields are filled by RegisterCallback before login() reads them, and stay null until
     * then.
     */
    String password;	

	/**
	 * Must run after setContentView, because the bare findViewById calls search the activity's
	 * content; the popup's own views are looked up through popupView instead.
	 */
	private void initViews() {
        popupView = getLayoutInflater().inflate(R.layout.buy_success_popup, null);
        popupWindow = new PopupWindow(this);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(LayoutParams.FILL_PARENT);
        popupWindow.setHeight(LayoutParams.FILL_PARENT);
        popupWindow.setContentView(popupView);
        popupView.findViewById(R.id.service_close).setOnClickListener(new PopupCloseListener(this));
        popupView.findViewById(R.id.buy_success_coupon).setOnClickListener(new CouponOrLoginListener(this));
        flakeView = new FlakeView(this);
        LinearLayout parentLayout = (LinearLayout) popupView.findViewById(R.id.flake_view_parent);
        parentLayout.addView(flakeView);
        flakeView.addFlakes(8);
        agreeCheckBox = (CheckBox)findViewById(R.id.agree_checkbox);
        codeEdit = (EditText)findViewById(R.id.code_edit);
        ImageView closeImageView = (ImageView)findViewById(R.id.service_close);
        TextView clauseTextButton =(TextView)findViewById(R.id.user_agree_code);
        clauseTextButton.setOnClickListener(new OpenServerClauseListener(this));
        closeImageView.setOnClickListener(new FinishClickListener(this));
        // app must be set before any click, because every listener and callback reads
        // app.progressDialog or app.isLogin().
        app = MyApplication.getInstance();
        phoneEdit = (EditText)findViewById(R.id.phone_code_edit);
        passwordEdit = (EditText)findViewById(R.id.password_code_edit);
        registerButton = (Button)findViewById(R.id.register_btn);
        registerButton.setOnClickListener(new RegisterClickListener(this));
        sendCodeButton = (Button)findViewById(R.id.get_code_btn);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.main, null);
		setContentView(rootView);
		AppManager.getInstance().addActivity(this);
        initViews();
	}
	
	/**
	 * Builds a signed SMS request. The phone is encrypted with Des3, the MD5 digest of that
	 * ciphertext and the current millisecond timestamp are signed with the account's key, and all
	 * five values go to getSms along with a SendSmsCallback. Crypto exceptions pass up to the
	 * caller.
	 */
	final void sendSmsRequest() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		SignatureUtil Util= new SignatureUtil();
		String key = Util.getSignKey(Global.accountId);
		// A single timestamp value is used both in the signature and as the string that is sent,
		// so the two always match.
		long timestamp=System.currentTimeMillis();
		//获取phone
		String mPhone = phoneEdit.getText().toString();
		//加密
		String content = Des3.encrypt(mPhone);
		String md5 = Util.digest(content,"MD5");
		String sign = Util.sign(Global.accountId, key, md5, timestamp);
		ApiServices.getAppService().getSms(
		sign,//签名
		Global.accountId,//账户号
		String.valueOf(timestamp),//时间戳
		md5,
		content,
		new SendSmsCallback(this,this));
	}
	/**
	 * Uses the same signing steps as sendSmsRequest, but the encrypted content is the Gson JSON of
	 * a MemberParam holding the typed phone, the password and member type 0; the reply goes to
	 * RegisterCallback.
	 */
	final void register() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		SignatureUtil Util= new SignatureUtil();
		String key = Util.getSignKey(Global.accountId);
		long timestamp=System.currentTimeMillis();
		//获取参数
		MemberParam memberparam = new MemberParam();
		String mPhone = phoneEdit.getText().toString();
		memberparam.setMemberPhone(mPhone);
		String mPassword = passwordEdit.getText().toString();
		memberparam.setMemberPassword(mPassword);
		memberparam.setMemberType(0);
		//将要加密的内容转化为字符串
		Gson gson = new Gson();
		String json = gson.toJson(memberparam);
		//加密
		String content = Des3.encrypt(json);
		String md5 = Util.digest(content,"MD5");
		String sign = Util.sign(Global.accountId, key, md5, timestamp);
		ApiServices.getAppService().register(
		sign,//签名
		Global.accountId,//账户号
		String.valueOf(timestamp),//时间戳
		md5,
		content,
		new RegisterCallback(this,this));
	}
	/**
	 * Signs and sends a login request built from the phone and password fields rather than the
	 * edit boxes, so those fields must be set first; unlike register, no member type is set here.
	 * The reply goes to LoginCallback.
	 */
	final void login() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
		
		SignatureUtil Util= new SignatureUtil();
		String key = Util.getSignKey(Global.accountId);
		long timestamp=System.currentTimeMillis();
		MemberParam memberParam=new MemberParam();
		memberParam.setMemberPhone(phone);
		memberParam.setMemberPassword(password);
		
		Gson gson = new Gson();
		String json = gson.toJson(memberParam);

		String content = Des3.encrypt(json);
		String md5 = Util.digest(content,"MD5");
		String sign = Util.sign(Global.accountId, key, md5, timestamp);
		ApiServices.getAppService().login( 
		sign,
		Global.accountId, 
		String.valueOf(timestamp), 
		md5, 
		content,
		new LoginCallback(this,SendSmsActivity.this));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Pressing back while the popup is showing closes both the popup and the activity and
        // consumes the key; in every other case the default handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && popupWindow.isShowing()) {
            popupWindow.dismiss();
            finish();
            return true;
        }
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {
        super.onPause();
        // The flake animation pauses and resumes along with the activity.
        flakeView.pause();
	}
	@Override
	protected void onResume() {
        super.onResume();
        flakeView.resume();
	}
}
