/*
 * Changes the logged-in member's password. The form requires three non-empty fields and a new
 * password that matches its confirmation, then shows the shared progress dialog and calls
 * changePassword. changePassword serialises the member's phone with the old and new passwords,
 * encrypts the result, hashes the ciphertext and signs it with the account key and a timestamp
 * before calling resetPwd. The callback dismisses the dialog and branches on the returned code.
 * Success logs the member out and sends them to the login screen; other codes only show a message.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.MemberParam;
import com.welvilia.model.param.MemberService;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 更改密码
 */
public class ChangePasswordActivity extends Activity {

    /**
     * Filled from the input fields each time changePassword runs, not when the text is edited.
     */
    private String oldPasswordText;
    private String newPasswordText;
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    /**
     * Provides the member's phone, the shared progress dialog and logout, all used by the request
     * callback.
     */
    MyApplication app;

    /**
     * @方法说明 : 初始化控件
     */
    private void initViews() {
        app = MyApplication.getInstance();
        oldPasswordEdit = (EditText) this.findViewById(R.id.changePassword_old);
        newPasswordEdit = (EditText) this.findViewById(R.id.changePassword_new);
        confirmPasswordEdit = (EditText) this
                .findViewById(R.id.changePassword_confirm);
        ((ImageView) this.findViewById(R.id.back))
                .setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        ChangePasswordActivity.this.finish();
                    }
                });
        ((Button) this.findViewById(R.id.buttonChange))
                .setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        // All three fields must be non-empty before any comparison or request is
                        // made.
                        if (oldPasswordEdit.getText().length() > 0
                                && newPasswordEdit.getText().length() > 0
                                && newPasswordEdit.getText().toString()
                                .length() > 0
                                && confirmPasswordEdit.getText().toString()
                                .length() > 0) {
                            // The confirmation must match the new password exactly, including
                            // case, or no request is sent.
                            if (!newPasswordEdit
                                    .getText()
                                    .toString()
                                    .equals(confirmPasswordEdit.getText()
                                            .toString())) {
                                Toast.makeText(ChangePasswordActivity.this,
                                        "两次输入的密码不一致", Toast.LENGTH_SHORT)
                                        .show();
                            } else {
                                // Any exception from building or encrypting the request is caught
                                // here and only printed.
                                try {
                                    app.showProgressDialog(ChangePasswordActivity.this,
                                            R.layout.progress_layout);
                                    changePassword();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            Toast.makeText(ChangePasswordActivity.this, "请完整填写所有项",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * @方法说明 : 修改密码
     */
    final void changePassword() throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // 获取输入的原密码
        oldPasswordText = oldPasswordEdit
                .getText().toString();
        // 获取输入的新密码
        newPasswordText = newPasswordEdit
                .getText().toString();
        // The request is signed in order: encrypt the JSON, take the MD5 of the ciphertext, then
        // sign the account ID, sign key, digest and timestamp together.
        SignatureUtil sutil = new SignatureUtil();
        String signKey = sutil.getSignKey(Global.accountId);
        long timeStamp = System.currentTimeMillis();
        // 创建参数
        MemberParam param = new MemberParam();
        param.setMemberPhone(app.memberPhone);
        param.setMemberPassword(oldPasswordText);
        param.setMemberNewPassword(newPasswordText);
        String content = Des3.encrypt(new Gson().toJson(param));
        String md5 = sutil.digest(content, "MD5");
        // The timestamp passed to sign is the same value that is sent as a string, so every signed
        // input is included in the call.
        String signature = sutil.sign(Global.accountId, signKey, md5, timeStamp);
        ApiServices.getAppService().resetPwd(signature, Global.accountId,
                String.valueOf(timeStamp), md5,
                content,  new BaseCallback(ChangePasswordActivity.this) {

                    // Not a callback override. It is reached only through success below, which
                    // casts the result to MemberService.
                    public void handleResult(MemberService service,
                                             Response response) {
                        // The dialog is dismissed before branching, so it closes whatever code
                        // comes back.
                        if (app.progressDialog.isShowing()) {// 隐藏进度条
                            app.progressDialog.dismiss();
                        }
                        // "200" means the change succeeded and "201" means the old password was
                        // rejected; any other code is reported as a general failure.
                        if (service.getCode().equals("200")) {// 密码修改成功
                            Toast.makeText(ChangePasswordActivity.this, "密码修改成功",
                                    Toast.LENGTH_SHORT).show();
                            // Logs the member out before opening the login screen, so the next
                            // session must authenticate with the new password.
                            app.logout();
                            // 密码修改成功后，须重新登录，跳转到登录页面
                            ChangePasswordActivity.this
                                    .startActivity(new Intent(
                                            ChangePasswordActivity.this,
                                            LoginActivity.class));
                            ChangePasswordActivity.this.finish();
                        } else if (service.getCode().equals("201")) {
                            Toast.makeText(ChangePasswordActivity.this, "原密码错误，请您确认之后再试",
                                    Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(ChangePasswordActivity.this, "密码修改失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // Passes the result on to BaseCallback after the screen-specific handling.
                        super.success(service, response);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (app.progressDialog.isShowing()) {// 隐藏进度条
                            app.progressDialog.dismiss();
                        }
                        Toast.makeText(ChangePasswordActivity.this, "密码修改失败",
                                Toast.LENGTH_SHORT).show();
                        super.failure(error);

                    }

                    @Override
                    public void success(Object o, Response response) {
                        // Retrofit delivers an untyped result here, which is cast to MemberService
                        // so handleResult can read its code.
                        this.handleResult((MemberService) o, response);
                    }

                });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because initViews looks up the fields and
        // buttons in it.
        setContentView(R.layout.activity_change_password);
        initViews();
    }
}
