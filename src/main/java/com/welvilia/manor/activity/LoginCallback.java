/*
 * Receives the reply to the login request sent by SendSmsActivity.login(). On a network failure
 * and on every response code, it dismisses the shared progress dialog and shows the success popup
 * over the activity's root view, unless the popup is already showing or the activity is finishing.
 * Only a "200" code also replaces the stored user with the returned one.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.view.Gravity;

import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.MemberService;

import retrofit.RetrofitError;
import retrofit.client.Response;

class LoginCallback extends BaseCallback{
		final SendSmsActivity outerActivity;
		public LoginCallback(SendSmsActivity outerActivity, Activity context) {
			super(context);
			this.outerActivity = outerActivity;
		}

		@Override
		public void failure(RetrofitError error) {
			super.failure(error);
			if (outerActivity.app.progressDialog.isShowing()) {
				outerActivity.app.progressDialog.dismiss();
			}
			if (!outerActivity.popupWindow.isShowing() && !outerActivity.isFinishing()) {
				outerActivity.popupWindow.showAtLocation(outerActivity.rootView, Gravity.BOTTOM, 0, 0);
			}
		}

		@Override
		public void success(Object o, Response response) {
			handleLoginResponse((MemberService) o, response);
		}
		public void handleLoginResponse(MemberService loginUser, Response response) {
			if (loginUser.getCode().equals("200")) {
				// The old user is cleared even when the activity is finishing and the new user is
				// therefore not saved.
				outerActivity.app.clearUser();
				if (!outerActivity.isFinishing()) {
					loginUser.getDate().setRember(true);
					outerActivity.app.saveUser(loginUser.getDate());
				}
				if (outerActivity.app.progressDialog.isShowing()) {
					outerActivity.app.progressDialog.dismiss();
				}
				if (!outerActivity.popupWindow.isShowing() && !outerActivity.isFinishing()) {
					outerActivity.popupWindow.showAtLocation(outerActivity.rootView, Gravity.BOTTOM, 0, 0);
				}			
			}else{
				if (outerActivity.app.progressDialog.isShowing()) {
					outerActivity.app.progressDialog.dismiss();
				}
				if (!outerActivity.popupWindow.isShowing() && !outerActivity.isFinishing()) {
					outerActivity.popupWindow.showAtLocation(outerActivity.rootView, Gravity.BOTTOM, 0, 0);
				}
			}
			// The base callback runs last, after the dialog and popup have been handled.
			super.success(loginUser, response);
		}
	
	}
