/*
 * Countdown that blocks new code requests while a sent SMS code is fresh: each tick shows the
 * seconds left and enables register, and when it finishes, send is enabled again and register is
 * disabled.
 */
package com.welvilia.manor.activity;

import android.os.CountDownTimer;

class MyCountDownTimer extends CountDownTimer{
	final SendSmsActivity outerActivity;
	public MyCountDownTimer(SendSmsActivity outerActivity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.outerActivity = outerActivity;
	}
	@Override
	public void onFinish() {
		outerActivity.sendCodeButton.setClickable(true);
		outerActivity.registerButton.setClickable(false);
		outerActivity.sendCodeButton.setText("重新获取");
	}
	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates, so 119500 ms left shows as 119 seconds.
		outerActivity.sendCodeButton.setText(millisUntilFinished/1000+"秒");
		outerActivity.registerButton.setClickable(true);
		outerActivity.sendCodeButton.setClickable(false);
	}		
}
