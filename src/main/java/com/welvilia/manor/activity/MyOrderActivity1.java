/*
 * Shows the member's orders as a paged list, fetched with the same encrypt-digest-sign request
 * scheme. onCreate sets the layout and calls initViews, which wires the views, gets the
 * application, shows the progress dialog and loads the first page. loadOrders sends the member
 * phone and paging fields; its callback appends rows to the shared orders list, creates the
 * adapter on the first success and turns pull-load on or off using hasNextPage. onRefresh and
 * onRestart set page to 1 and clear orders before reloading, while onLoadMore only advances page.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.adapter.Adapter_ListView_order;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.api.AppService;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.model.param.OrderAndShop;
import com.welvilia.model.param.OrderParam;
import com.welvilia.model.param.OrderServer;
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

public class MyOrderActivity1 extends Activity  implements XListView.IXListViewListener{

    XListView listView;
    /**
     * Built with the application in initViews. Requests themselves go through the static
     * ApiServices.getAppService().
     */
    private ApiServices apiServices;
    private AppService appService;
    MyApplication app;
    private String refreshTime;
    /**
     * Rows requested per page; it is sent with every request next to page.
     */
    private int pageSize = 10;

    // 订单
    List<OrderAndShop> orders = new ArrayList<OrderAndShop>();


    /**
     * Created on the first successful load and bound to the orders list, so clearing orders also
     * empties what it shows.
     */
    Adapter_ListView_order adapter;


    private void initViews() {

        TextView textView = (TextView) findViewById(R.id.top_textView);
        textView.setText("我的订单");

        listView = (XListView) findViewById(R.id.listView);

        //返回上一界面
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This class turns on only pull-load; it never calls setPullRefreshEnable.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);

        // app has to be assigned before loadOrders, because the request reads app.memberPhone and
        // the callbacks use app.progressDialog.
        app = (MyApplication) getApplicationContext();

        apiServices = new ApiServices(app);
        appService = ApiServices.getAppService();

        try {
            // Both callbacks dismiss this dialog as their first step.
            app.showProgressDialog(MyOrderActivity1.this, R.layout.common_progress_dialog);
            loadOrders();
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int position, long id) {

                Intent intent = new Intent();
                // Same one-row offset as the answers list: position 1 opens orders.get(0), sent
                // under the extra key "date".
                intent.putExtra("date", orders.get(position-1));
                intent.setClass(MyOrderActivity1.this, PayForOrderActivity.class);
                startActivity(intent);
            }
        });
    }
    // 当前页数
    private int page = 1;
    /**
     * Sends only phone, page and pageSize, then returns at once; the callback does all list
     * updates.
     */
    private void loadOrders() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // 获取密钥
        SignatureUtil signatureUtil = new SignatureUtil();
        String key = signatureUtil.getSignKey(Global.accountId);

        // 获取时间戳
        long timestamp = System.currentTimeMillis();

        OrderParam orderParam = new OrderParam();
        orderParam.setOrderPhone(app.memberPhone);
        orderParam.setPage(page);
        orderParam.setPageSize(pageSize);
        String json = new Gson().toJson(orderParam);
        String encrypt = Des3.encrypt(json);
        String digest = signatureUtil.digest(encrypt, "MD5");
        String sign = signatureUtil.sign(Global.accountId, key, digest, timestamp);

        ApiServices.getAppService().getOrderByUser(sign, Global.accountId, String.valueOf(timestamp), digest, encrypt, new BaseCallback<OrderServer>(this) {

            @Override
            public void success(OrderServer orderServer, Response response) {
                handleResponse(orderServer, response);
            }

            public void handleResponse(OrderServer orderServer, Response response) {
                // Dismissing the dialog before any branch closes it for every success outcome.
                if (app.progressDialog.isShowing()) {
                    app.progressDialog.dismiss();
                }
                // A null date together with code "200" fails this test, skips the "213" branch and
                // reaches the toast.
                if (orderServer.getCode().equals("200") && orderServer.getDate() != null) {
                    // Appends, so pages build up until onRefresh or onRestart clears orders.
                    orders.addAll(orderServer.getDate().getList());
                    if (adapter == null) {
                        adapter = new Adapter_ListView_order(MyOrderActivity1.this, orders);
                        listView.setAdapter(adapter);
                    }
                    adapter.notifyDataSetChanged();
                    // 判断是否有下一页
                    if (orderServer.getDate().getHasNextPage()) {
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                    if (orderServer.getDate() == null){
                        if (app.progressDialog.isShowing()) {
                            app.progressDialog.dismiss();
                        }
                    }

                } else if (orderServer.getCode().equals("213") && !isFinishing()){
                    new SweetAlertDialog(MyOrderActivity1.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("提示")
                            .setContentText("您还没有订单哦!")
                            .setConfirmText("确定!")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                            .show();

                } else {
                    // This toast shows for any other code, and for code "200" with no date.
                    Toast.makeText(MyOrderActivity1.this, "技术和PM跑路了，请您稍后再试", Toast.LENGTH_SHORT).show();
                }
                super.success(orderServer, response);
            }

            @Override
            public void failure(RetrofitError error) {
                // A network or HTTP failure closes the dialog and shows the same toast as an
                // unexpected code.
                if (app.progressDialog.isShowing()) {
                    app.progressDialog.dismiss();
                }
                Toast.makeText(MyOrderActivity1.this, "技术和PM跑路了，请您稍后再试", Toast.LENGTH_SHORT).show();
                super.failure(error);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_order_activity);
        initViews();
    }

    /**
     * Runs when the stopped activity comes back, for example after returning from the screen
     * opened by an item click. It reloads from page 1 without showing the progress dialog, and the
     * callbacks check isShowing before dismissing.
     */
    @Override
    protected void onRestart() {
        page = 1;
        orders.clear();
        if (adapter != null) {
            adapter.clear();
        }
        try {
            loadOrders();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onRestart();
    }

    /**
     * Clears the list and its adapter, then requests page 1. The spinners are stopped right after
     * the request is sent, not when the response arrives.
     */
    @Override
    public void onRefresh() {
        page = 1;
        try {
            orders.clear();
            if (adapter != null) {
                adapter.clear();
            }
            loadOrders();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");
        refreshTime = df.format(new Date());
        listView.setRefreshTime(refreshTime);
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    /**
     * Advances page and appends the next page's rows when they arrive; nothing is cleared.
     */
    @Override
    public void onLoadMore() {
        page += 1;
        try {
            loadOrders();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView.stopRefresh();
        listView.stopLoadMore();
    }
}
