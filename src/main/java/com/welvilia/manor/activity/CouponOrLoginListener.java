/*
 * Click handler for the success popup's coupon button: when the application reports a logged-in
 * user it opens the coupon screen, and otherwise the login screen, both started from the owning
 * activity.
 */
package com.welvilia.manor.activity;

import android.content.Intent;
import android.view.View;

class CouponOrLoginListener implements View.OnClickListener{
	final SendSmsActivity outerActivity;
	CouponOrLoginListener(SendSmsActivity outerActivity){
		this.outerActivity = outerActivity;
	}
	@Override
	public void onClick(View v) {
		if (outerActivity.app.isLogin()) {
			Intent intent = new Intent();
			intent.setClass(outerActivity, CouponActivity.class);
			outerActivity.startActivity(intent);
		}else{
			Intent intent = new Intent();
			intent.setClass(outerActivity, LoginActivity.class);
			outerActivity.startActivity(intent);
		}
	}
	
}
