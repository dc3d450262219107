/*
 * Click handler that finishes the owning registration activity; the activity attaches it to its
 * own close image.
 */
package com.welvilia.manor.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener{
	final SendSmsActivity outerActivity;
	FinishClickListener(SendSmsActivity outerActivity){
		this.outerActivity = outerActivity;
	}
	@Override
	public void onClick(View v) {
		outerActivity.finish();
	}
}
