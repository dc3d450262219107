/*
 * Handles the reply to the SMS code request. The progress dialog is dismissed first. A "200" code
 * stores the returned code in the activity and starts a fresh countdown, "211" reports an already
 * registered number, and any other code or a network failure shows a try-later toast.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.widget.Toast;

import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.SmsService;

import retrofit.RetrofitError;
import retrofit.client.Response;

class SendSmsCallback extends BaseCallback{
	final SendSmsActivity outerActivity;
	public SendSmsCallback(SendSmsActivity outerActivity, Activity context) {
		super(context);
		this.outerActivity = outerActivity;
	}

	@Override
	public void failure(RetrofitError error) {
		if (outerActivity.app.progressDialog.isShowing()) {
			outerActivity.app.progressDialog.dismiss();
		}
		Toast.makeText(outerActivity, "请求过于频繁，请稍后再试", Toast.LENGTH_SHORT).show();	
		super.failure(error);
	}

	@Override
	public void success(Object result, Response response) {
		handleSmsResponse((SmsService) result, response);
	}
	public void handleSmsResponse(SmsService smsService,Response response){
		if (outerActivity.app.progressDialog.isShowing()) {
			outerActivity.app.progressDialog.dismiss();
		}
		//用户请求成功,将验证码进行返回，供下一个使用
		if (smsService.getCode().equals("200")) {
			// RegisterClickListener later compares the typed code with this value.
			outerActivity.smsCode = smsService.getSmsCode();
			Toast.makeText(outerActivity, "短信已发送成功", Toast.LENGTH_SHORT).show();
			//开启计时器
			outerActivity.countDownTimer = new MyCountDownTimer(outerActivity,120000, 1000);
			outerActivity.countDownTimer.start();
		}else if(smsService.getCode().equals("211")){
			//用户已经注册
			Toast.makeText(outerActivity, "该手机号码已经注册", Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(outerActivity, "请求过于频繁，请稍后再试", Toast.LENGTH_SHORT).show();
		}
		super.success(smsService, response);	
	}
}
