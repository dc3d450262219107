/*
 * Shows the account screen for the signed-in user. onCreate inflates the layout, then initViews
 * binds the views, reads the application object and wires every click. The change-password button
 * opens ChangePasswordActivity, the message row only shows a toast, and back closes the screen.
 * Logout goes through confirmLogout, which asks for confirmation before clearing the saved user
 * and finishing.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Member;
import com.welvilia.myView.PullScrollView;
import com.welvilia.myView.PullScrollView.OnTurnListener;

/**
 * Acts as the click listener for the message row and as the turn listener of the pull scroll view.
 */
public class UserInfoActivity extends Activity implements OnClickListener,
		OnTurnListener {

	private PullScrollView scrollView;
	private ImageView headerImage;
	private ImageView backButton;
	private Button logoutButton;
	private Button changePasswordButton;
	private TextView nameText;
	private RelativeLayout messageLayout;	
	/**
	 * Set in initViews. Both confirmLogout and the account label read it, so initViews must have
	 * run before either is used.
	 */
	MyApplication app = null;

	/**
	 * Builds a warning dialog whose cancel button only dismisses it. Confirm checks app.isLogin().
	 * When true, it saves a Member with id "0", empty phone and password and remember false, then
	 * calls app.logout(), dismisses the dialog and finishes this activity. When false, it shows a
	 * not-logged-in toast and leaves the dialog open.
	 */
	final void confirmLogout() {
		new SweetAlertDialog(UserInfoActivity.this, SweetAlertDialog.WARNING_TYPE)
				.setTitleText("提示").setContentText("你确定注销登录").setCancelText("取消")
				.setConfirmText("确定").showCancelButton(true)
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

					@Override
					public void onClick(
							SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismiss();
					}
				})
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {


					@Override
					public void onClick(
							SweetAlertDialog sweetAlertDialog) {
						if (app.isLogin()) {
							Member member = new Member();
							member.setMemberId("0");
							member.setMemberPhone("");
							member.setMemberPassword("");
							member.setRember(false);
							app.saveUser(member);
							app.logout();
							sweetAlertDialog.dismiss();
							UserInfoActivity.this.finish();
						} else {
							Toast.makeText(UserInfoActivity.this, "您还没有登录", Toast.LENGTH_SHORT)
									.show();
						}
					}
				}).show();
	}

	/**
	 * Must run after setContentView, because every findViewById here searches that layout. An id
	 * not in the layout gives null, and the setOnClickListener call after it would throw.
	 */
	protected void initViews() {
		messageLayout = (RelativeLayout) findViewById(R.id.rlMessage);
		messageLayout.setOnClickListener(this);
		
		backButton = (ImageView) findViewById(R.id.ivBack);
		backButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The cast succeeds only if the manifest names MyApplication as the application class;
		// otherwise it throws ClassCastException.
		app = (MyApplication) this.getApplicationContext();
		scrollView = (PullScrollView) findViewById(R.id.scroll_view);
		headerImage = (ImageView) findViewById(R.id.background_img);
		scrollView.setHeader(headerImage);
		scrollView.setOnTurnListener(this);

		backButton = (ImageView) findViewById(R.id.ivBack);
		logoutButton = (Button) findViewById(R.id.btnQuit);
		changePasswordButton = (Button) findViewById(R.id.editBtn);
		
		changePasswordButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(UserInfoActivity.this, ChangePasswordActivity.class);
				startActivity(intent);
			}
		});

		logoutButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				confirmLogout();			
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		nameText = (TextView) findViewById(R.id.tvAccount);
		// Reads accountName once, when the screen is created; nothing in this activity updates the
		// label afterwards.
		nameText.setText(app.accountName);

	}

	@Override
	public void onTurn() {

	}

	@Override
	public void onClick(View v) {
		// Only the message row registers this listener, so any other id falls through to default
		// and does nothing.
		switch (v.getId()) {
		case R.id.rlMessage:
			Toast.makeText(this, "当前没有系统消息", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_info);
		initViews();
	}

}
