/*
 * Calls only the base onCreate and sets no content view, so the screen has no layout.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * 用户注册
 */
public class RegisterActivity extends Activity {

	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
