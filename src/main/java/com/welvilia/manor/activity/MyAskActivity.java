/*
 * Shows the current member's questions as a paged list loaded from the server, with
 * pull-to-refresh and pull-to-load-more. onCreate sets the layout and calls initViews, which wires
 * the back button and list listener and then calls initData; initData reads location from the
 * application, shows the progress dialog and requests the first page. loadAnswers turns an
 * AnswerParam into JSON, encrypts it, digests and signs it, and posts it; its callback appends
 * rows to the shared answers list. onRefresh and onLoadMore change the shared page field before
 * calling loadAnswers, so each request sends whatever page holds at that moment.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.adapter.Adapter_ListView_MyAsk;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.model.param.Answer;
import com.welvilia.model.param.AnswerParam;
import com.welvilia.model.param.AnswerServer;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 我的问题
 *
 */
public class MyAskActivity extends Activity implements XListView.IXListViewListener {

    /**
     * Created on the first non-empty 200 response and reused after that, so it is null until data
     * arrives; onRefresh and onLoadMore check for null.
     */
    Adapter_ListView_MyAsk adapter;
    MyApplication app;
    XListView listView;
    /**
     * These starting values are overwritten in initData by the application's longitude and
     * latitude.
     */
    private double longitude = 114;
    private double latitude = 24;

    /**
     * Holds the HH:mm:ss time of the last pull-to-refresh, which is shown in the list header.
     */
    private String refreshTime;

    // 我的问题
    List<Answer> answers = new ArrayList<Answer>();

    // memberPhone memberId replyAnswerId为测试数据
    // memberId为当前用户的ID
    private String memberId = "testId";
    // memberPhone为当前用户的手机号
    private String memberPhone = "testPhone";
    // 当前页数
    private int page = 1;
    // 每页多少条数据
    private int pageSize = 10;
    // 此时传回答ID为测试数据
    private String replyAnswerId = "testAnswerId";


    /**
     * Must run after setContentView, because every view is looked up by id. The listener is
     * registered before initData starts the first request.
     */
    private void initViews() {
        TextView textView = (TextView) findViewById(R.id.top_textView);
        textView.setText("我的问题");
        listView = (XListView) findViewById(R.id.listView);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        // initData repeats the list setup above and then starts the first load.
        initData();
    }


    /*
        初始化数据
         */
    private void initData() {
        listView = (XListView) findViewById(R.id.listView);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        // app must be set before loadAnswers runs, because the request reads app.memberId and
        // app.memberPhone and both callbacks use app.progressDialog.
        app = MyApplication.getInstance();
        longitude = app.longitude;
        latitude = app.latitude;
        // Both the success and failure callbacks dismiss this dialog.
        app.showProgressDialog(this, R.layout.common_progress_dialog);
        // A checked exception from key lookup, encryption or signing is printed and not rethrown,
        // so in that case no request is sent.
        try {
            loadAnswers();
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Intent intent = new Intent();
                // Positions are offset by one: row position 1 maps to answers.get(0), which
                // accounts for one row shown ahead of the data.
                intent.putExtra("ask", answers.get(position - 1));
                intent.setClass(MyAskActivity.this, AskDetailsActivity.class);
                startActivity(intent);
            }

        });
    }


    /**
     * Builds and sends one signed, encrypted request for the page held in the page field. It
     * returns before the response arrives, and results are handled later in the callback.
     */
    private void loadAnswers() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // 获取密钥
        SignatureUtil signatureUtil = new SignatureUtil();
        // The signing key is looked up for the global account id, and the same id is also sent
        // with the request.
        String key = signatureUtil.getSignKey(Global.accountId);

        // 获取时间戳
        long timestamp = System.currentTimeMillis();

        AnswerParam answerParam = new AnswerParam();
        answerParam.setAnswerMemId(app.memberId);
        answerParam.setAnswerPhone(app.memberPhone);
        answerParam.setPage(page);
        answerParam.setPageSize(pageSize);
        answerParam.setReplyAnswerId(replyAnswerId);
        // The steps run in this order: the JSON is encrypted, the MD5 digest is taken of the
        // ciphertext, and the sign covers the account id, key, digest and timestamp. The same
        // timestamp value is sent as a string next to the sign.
        String json = new Gson().toJson(answerParam);
        String encrypt = Des3.encrypt(json);
        String digest = signatureUtil.digest(encrypt, "MD5");
        String sign = signatureUtil.sign(Global.accountId, key, digest, timestamp);

        // Retrofit's callback form makes this call asynchronous.
        ApiServices.getAppService().getListByAnswer(sign, Global.accountId, String.valueOf(timestamp), digest, encrypt, new BaseCallback<AnswerServer>(this) {
            @Override
            public void success(AnswerServer answerServer, Response response) {
                handleResponse(answerServer, response);
            }

            public void handleResponse(AnswerServer answerServer, Response response) {
                // Only code "200" can change the list. Any other code skips straight to dismissing
                // the dialog.
                if (answerServer.getCode().equals("200")) {
                    if (answerServer.getDate() == null) {

                    } else {
                        if (answerServer.getDate().getList().size() > 0) {
                            // Rows are appended and never replaced here. After page 1 and page 2
                            // of 10 rows each, answers holds 20.
                            answers.addAll(answerServer.getDate().getList());

                            // The adapter is bound to the answers list itself, so later addAll
                            // calls followed by notifyDataSetChanged show the new rows.
                            if (adapter == null) {
                                adapter = new Adapter_ListView_MyAsk(MyAskActivity.this, answers);
                                listView.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                            // 判断是否有下一页
                            if (answerServer.getDate().getHasNextPage()) {
                                listView.setPullLoadEnable(true);
                            } else {
                                listView.setPullLoadEnable(false);
                            }
                        } else if (!isFinishing()) {
                            new SweetAlertDialog(MyAskActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("提示")
                                    .setContentText("附近没有您要找的数据!")
                                    .setConfirmText("确定!")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();
                        }

                    }

                }
                // This runs on every success path after the list work is done.
                if (app.progressDialog.isShowing()) {
                    app.progressDialog.dismiss();
                }
                // The response is passed on to BaseCallback after the local handling.
                super.success(answerServer, response);
            }

            @Override
            public void failure(RetrofitError error) {
                if (app.progressDialog.isShowing()) {
                    app.progressDialog.dismiss();
                }
                super.failure(error);
            }
        });

    }

    public void onClick(View v) {

    }


    /**
     * Sets page back to 1 and clears the adapter's rows before requesting page 1 again.
     */
    @Override
    public void onRefresh() {
        page = 1;
        try {
            app.showProgressDialog(MyAskActivity.this, R.layout.common_progress_dialog);
            if (adapter != null) {
                adapter.clear();
            }
            loadAnswers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines run right after the asynchronous request starts, so the header and footer
        // spinners stop before the response comes back. The progress dialog covers the wait.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        refreshTime = df.format(new Date());
        listView.setRefreshTime(refreshTime);
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Moves page forward before the request, so the call asks for the next page. If the request is
     * never sent, page stays advanced.
     */
    @Override
    public void onLoadMore() {
        page += 1;
        try {
            loadAnswers();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This notify runs before the response arrives; the callback notifies again when the new
        // rows are added.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        listView.stopRefresh();
        listView.stopLoadMore();


    }

    /**
     * Uses the my_order_activity layout, which the order and appointment screens also use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_activity);
        initViews();
    }
}
