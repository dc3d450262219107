/*
 * Checks the registration form before sending it. The agreement box must be ticked, the phone must
 * pass PhoneUtil's check, and the typed code must be six characters long and equal the code saved
 * from the SMS reply. Each failed check shows its own toast and stops there; when all pass, the
 * progress dialog is shown and register() is called.
 */
package com.welvilia.manor.activity;

import android.view.View;
import android.widget.Toast;

import com.welvilia.util.PhoneUtil;
import com.welvilia.manor.R;

class RegisterClickListener implements View.OnClickListener{
	final SendSmsActivity outerActivity;
	RegisterClickListener(SendSmsActivity outerActivity){
		this.outerActivity = outerActivity;
	}
	@Override
	public void onClick(View v) {
		if (outerActivity.agreeCheckBox.isChecked()) {
			if (PhoneUtil.isMobileNumber(outerActivity.phoneEdit.getText().toString())) {
				if (outerActivity.codeEdit.getText().toString().length() ==6) {
					//验证码一致，进入注册逻辑
					if (outerActivity.codeEdit.getText().toString().equals(outerActivity.smsCode)) {
						try {
							//进入注册逻辑
							outerActivity.app.showProgressDialog(outerActivity, R.layout.progress_dialog);
							outerActivity.register();
						} catch (Exception e) {
						}
					}else {
						Toast.makeText(outerActivity, "验证码不正确", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(outerActivity, "请输入6位验证码", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(outerActivity, "请准确输入手机号码", Toast.LENGTH_SHORT).show();
			}
		}else {
			Toast.makeText(outerActivity, "请先同意用户协议", Toast.LENGTH_SHORT).show();
		}
	}	
}
