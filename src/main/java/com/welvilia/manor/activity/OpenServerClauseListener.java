/*
 * Click handler for the user-agreement text: it starts the terms screen on top of the registration
 * activity and leaves that activity running underneath.
 */
package com.welvilia.manor.activity;

import android.content.Intent;
import android.view.View;

class OpenServerClauseListener implements View.OnClickListener{
	final SendSmsActivity outerActivity;
	OpenServerClauseListener(SendSmsActivity outerActivity){
		this.outerActivity = outerActivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(outerActivity, ServerClauseActivity.class);
		outerActivity.startActivity(intent);
	}
}
