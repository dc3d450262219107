/*
 * Checks the phone and password before asking the server to text a verification code. The phone
 * must pass PhoneUtil's check and the password must be non-empty and at least six characters long,
 * or else a toast names the problem. When both pass, the progress dialog is shown and the SMS
 * request is sent.
 */
package com.welvilia.manor.activity;

import android.view.View;
import android.widget.Toast;

import com.welvilia.util.PhoneUtil;
import com.welvilia.manor.R;

class SendCodeClickListener implements View.OnClickListener{
		final SendSmsActivity outerActivity;
		SendCodeClickListener(SendSmsActivity outerActivity){
			this.outerActivity = outerActivity;
		}
		@Override
		public void onClick(View v) {
			if (PhoneUtil.isMobileNumber(outerActivity.phoneEdit.getText().toString())){
				//判断密码是否有值，判断密码的长度
				if (outerActivity.passwordEdit.getText().toString().length()>0) {
					// length()>5 means six or more characters, so "abc123" passes and "abc12" does
					// not.
					if (outerActivity.passwordEdit.getText().toString().length()>5) {
						try {
							outerActivity.app.showProgressDialog(outerActivity, R.layout.progress_dialog);
							outerActivity.sendSmsRequest();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else {
						Toast.makeText(outerActivity, "密码长度至少为6位", Toast.LENGTH_SHORT).show();	
					}
				}else {
					Toast.makeText(outerActivity, "请先输入密码", Toast.LENGTH_SHORT).show();	
				}
			}else {
				Toast.makeText(outerActivity, "请准确输入手机号码", Toast.LENGTH_SHORT).show();	
			}
		}
		
	}
