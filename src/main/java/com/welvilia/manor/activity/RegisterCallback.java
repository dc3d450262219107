/*
 * Handles the reply to the register request. A "200" code copies the typed phone and password into
 * the activity's login fields and starts the login at once. A "203" code reports that the number
 * is already registered, and any other code or a network failure shows a failure toast. In each
 * path the progress dialog is dismissed before the base callback runs.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Toast;

import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Code;

import retrofit.RetrofitError;
import retrofit.client.Response;

class RegisterCallback extends BaseCallback{
	final SendSmsActivity outerActivity;
	public RegisterCallback(SendSmsActivity outerActivity, Activity context) {
		super(context);
		this.outerActivity = outerActivity;
	}
	@Override
	public void failure(RetrofitError error) {
		if (outerActivity.app.progressDialog.isShowing()) {
			outerActivity.app.progressDialog.dismiss();
		}
		Toast.makeText(outerActivity, "注册失败", Toast.LENGTH_SHORT).show();
		super.failure(error);
	}

	@Override
	public void success(Object result, Response response) {
		handleRegisterResponse((Code) result, response);
	}
	public void handleRegisterResponse(Code code,Response response){
		if (code.getCode().equals("200")) {
			//注册成功，就提示注册成功，然后自动登录
			Toast.makeText(outerActivity, "注册成功", Toast.LENGTH_SHORT).show();
			//自动登录逻辑
			outerActivity.phone = outerActivity.phoneEdit.getText().toString();
			// phone and password must both be set before login(), because login() reads these
			// fields and not the edit boxes.
			outerActivity.password = outerActivity.passwordEdit.getText().toString();
			try {
				outerActivity.login();
			} catch (Exception e) {
				e.printStackTrace();
				// If the login request cannot even be built, the success popup is still shown,
				// because this branch runs only after registration succeeded.
				if (!outerActivity.popupWindow.isShowing() && !outerActivity.isFinishing()) {
					outerActivity.popupWindow.showAtLocation(outerActivity.rootView, Gravity.BOTTOM, 0, 0);
				}
			}
		}else if(code.getCode().equals("203")){
			//用户已经注册
			Toast.makeText(outerActivity, "该号码已注册", Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(outerActivity, "注册失败", Toast.LENGTH_SHORT).show();
		}
		if (outerActivity.app.progressDialog.isShowing()) {
			outerActivity.app.progressDialog.dismiss();
		}
		super.success(code, response);
	}
}
