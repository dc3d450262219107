/*
 * Startup screen that decides where the app goes next. onCreate registers the activity with
 * AppManager and calls checkNetworkAndInit, which reads the first-launch flag; with no network it
 * shows a dialog whose confirm button exits the app. With a network it builds the API services and
 * sends a signed version request. The callback compares the server's version number with the
 * installed one and then offers an update, opens the guide pager on the first launch, or opens
 * Main_FA. A failed request shows an error dialog that also exits the app.
 */
package com.welvilia.manor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.MyLauncherGuide.activity.viewPage.ViewPagerActivity;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.base.BaseFragmentActivity;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.api.AppService;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.VersionService;
import com.welvilia.util.AppManager;
import com.welvilia.util.AppUtil;
import com.welvilia.util.Global;
import com.welvilia.util.PhoneUtil;
import com.welvilia.util.UIHelper;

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

public class SplashActivity extends  BaseFragmentActivity {

    private AppService appService;
    private ApiServices apiServices;
    MyApplication app;
    private Double defaultVersion =5.0;
    SharedPreferences preferences = null;
    /**
     * Starts as true and is replaced in checkNetworkAndInit by the stored "isfirst3" flag, which
     * reads true until handleVersion writes false.
     */
    Boolean isFirstLaunch = true;
    /**
     * Replaced by the server's download field when the user accepts an update.
     */
    String apkUrl = "www.carservice.example/app/carservice.apk";
    private void checkNetworkAndInit() {
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        isFirstLaunch = preferences.getBoolean("isfirst3", true);
        boolean networkAvailable = PhoneUtil.isNetworkAvailable(this);
        if (networkAvailable) {
            app = MyApplication.getInstance();
            apiServices = new ApiServices(app);
            appService = ApiServices.getAppService();
            // Any exception while building the signed request is only printed, and then the splash
            // screen stays up without moving on.
            try {
                requestVersion();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("请确定网络是否打开?")
                    .setContentText("点击'确定'退出客户端!")
                    .setConfirmText("确定!")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            AppManager.getInstance().exitApp(SplashActivity.this);
                        }
                    })
                    .show();
        }

    }

    /**
     * Builds the signed request from the sign key for Global.accountId, a millisecond timestamp,
     * the value returned by Des3.encrypt("1"), its MD5 digest, and a signature over the account,
     * key, digest and timestamp. The same timestamp variable is both signed and sent as a string,
     * so the two always agree.
     */
    private void requestVersion() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SignatureUtil signatureUtil = new SignatureUtil();
        String signKey = signatureUtil.getSignKey(Global.accountId);
        long timestamp =System.currentTimeMillis();
        String version=Des3.encrypt("1");
        String digest = signatureUtil.digest(version,"MD5");
        String signature = signatureUtil.sign(Global.accountId, signKey, digest, timestamp);
        appService.getVersion(digest,signature,Global.accountId,String.valueOf(timestamp),version,new BaseCallback(this) {

                    // Only the exact code "200" leads to the version comparison; any other code
                    // goes straight to Main_FA. One Intent is reused for whichever target is
                    // chosen, including inside the dialog listeners, so it is declared final.
                    // super.success runs last, after the navigation decision.
                    public void handleVersion(final VersionService service, final Response response) {
                        final Intent intent = new Intent();
                        if (service.getCode().equals("200")) {
                            // If reading the installed version throws, it stays 0.0, so any
                            // positive server version, for example 1.2, shows the update dialog.
                            Float appVersion = 0.0f;
                            try {
                                appVersion = AppUtil.getAppVersion(SplashActivity.this);
                            } catch (
                                    Exception e
                                    )
                            {
                                e.printStackTrace();
                            }
                            // Only a strictly higher server number asks about updating; an equal
                            // or lower one goes on to the first-launch check. For example, server
                            // 1.3 against installed 1.2 shows the dialog. The update branch
                            // neither reads nor clears the first-launch flag.
                            if (service.getDate().getVersionNo() > appVersion) {
                                new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("提示")
                                        .setContentText("发现新版本,是否更新")
                                        .setCancelText("取消")
                                        .setConfirmText("确定")
                                        .showCancelButton(true)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener(){
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Declining opens Main_FA directly, which skips the
                                                // guide pager even on a first launch.
                                                intent.setClass(SplashActivity.this,Main_FA.class);
                                                startActivity(intent);
                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                // Accepting starts the download of the server's URL,
                                                // saved as carservice.apk, then finishes this
                                                // activity and opens Main_FA, so the app keeps
                                                // running while it downloads.
                                                apkUrl = service.getDate().getVersionField1();
                                                UIHelper helper = new UIHelper();
                                                helper.startDownload(app, apkUrl, "carservice.apk");
                                                Toast.makeText(SplashActivity.this, "正在后台进行下载，稍后会自动安装", Toast.LENGTH_SHORT).show();

                                                SplashActivity.this.finish();
                                                intent.setClass(SplashActivity.this,Main_FA.class);
                                                startActivity(intent);

                                                sweetAlertDialog.dismiss();
                                            }
                                        })
                                        .show();
                            } else {
                                if (isFirstLaunch) {
                                    // The flag is written before the guide opens, so only a first
                                    // launch with an up-to-date version reaches ViewPagerActivity;
                                    // commit writes it synchronously.
                                    preferences.edit().putBoolean("isfirst3",false).commit();
                                    intent.setClass(SplashActivity.this, ViewPagerActivity.class);
                                    startActivity(intent);
                                } else {
                                    intent.setClass(SplashActivity.this, Main_FA.class);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            intent.setClass(SplashActivity.this,  Main_FA.class);
                            startActivity(intent);
                        }
                        super.success(service, response);
                    }


                    @Override
                    public void failure(RetrofitError error) {
                        new SweetAlertDialog(SplashActivity.this, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("抱歉")
                                .setContentText("与服务器连接超时了，请您稍候再试")
                                .setConfirmText("确定")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        AppManager.getInstance().exitApp(SplashActivity.this);
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void success(Object result, Response response) {
                        // The result is cast to VersionService; a result of any other type would
                        // throw ClassCastException here.
                        handleVersion((VersionService) result, response);
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Registered with AppManager, whose exitApp is what both exit dialogs call.
        AppManager.getInstance().addActivity(this);
        checkNetworkAndInit();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

}
