/*
 * Lets the member pick one of their coupons of a given commodity type to apply to an order, and
 * returns it to the caller only if it fits. initViews reads the commodity type id, shop id and
 * order total from the intent, then loads the first page. loadCoupons sends an encrypted, signed
 * request filtered by that type, and handleCoupons appends each reply to coupons behind one
 * adapter. Pull-to-refresh and load-more change page before reloading. A tapped coupon is checked
 * against type, shop and minimum spend. A coupon that passes ends the activity with result code 1
 * and the coupon under "date"; one that fails shows a warning dialog instead.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.adapter.Adapter_ListView_coupen;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.model.param.CouponMemAndCM;
import com.welvilia.model.param.CouponParam;
import com.welvilia.model.param.CouponServer;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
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

public class CouponTypeActivity extends Activity implements XListView.IXListViewListener {
    MyApplication app;
    XListView listView;
    private TextView titleView;
    private String refreshTime;
    private int pageSize = 10;
    private int page = 1;
    /**
     * Both values arrive as the extras "CommodityTypeId" and "shopId". commodityTypeId must be
     * numeric text, because loadCoupons parses it with Integer.valueOf.
     */
    String  commodityTypeId,shopId;
    /**
     * Starts at zero, but initViews replaces it with the order total passed under "totle". Each
     * pick compares it against the coupon's minimum.
     */
    BigDecimal total = new BigDecimal("0");
    List<CouponMemAndCM> coupons = new ArrayList<CouponMemAndCM>();
    Adapter_ListView_coupen adapter;

    private void initViews(){
        listView = (XListView)findViewById(R.id.methodListView);
        // getSerializableExtra results are cast to String, so the caller must put these extras as
        // strings.
        commodityTypeId = (String)getIntent().getSerializableExtra("CommodityTypeId");
        shopId = (String)getIntent().getSerializableExtra("shopId");
        total = (BigDecimal)getIntent().getSerializableExtra("totle");
        titleView = (TextView)findViewById(R.id.titleView);
        titleView.setText("优惠券");
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        app = (MyApplication)getApplicationContext();
        try {
            // The request is sent first, so a parse or crypto exception skips showLoadingDialog.
            // The Retrofit callback is delivered later on the main thread, so the dialog is
            // already up before handleCoupons dismisses it.
            loadCoupons();
            app.showLoadingDialog(CouponTypeActivity.this, R.layout.waiting_dialog);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Positions are shifted by one because of the list header
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Coupon type 6 skips the commodity type and shop checks
                if(coupons.get(position-1).getCouponType()!=6) {
                    // Matching is done on text. A coupon type of 4 matches only when
                    // commodityTypeId is exactly "4", so "04" fails.
                    if(String.valueOf(coupons.get(position-1).getCouponType()).equals(commodityTypeId)) {
                        // The coupon's shop id must equal the shopId extra, and equals is called
                        // on the coupon's value.
                        if (coupons.get(position-1).getCouponmemShopId().equals(shopId)) {
                            // compareTo ignores scale, so a total of 100.00 meets a limit of 100.
                            // A total of 80 against a limit of 100 gives -1 and shows the
                            // minimum-spend warning.
                            if (total.compareTo(coupons.get(position-1).getCouponLimit()) >= 0) {
                                Intent intent = new Intent();
                                intent.putExtra("date", coupons.get(position-1));
                                // The caller receives result code 1 with the chosen coupon under
                                // "date", and this screen closes at once.
                                setResult(1, intent);
                                finish();
                            } else {
                                new SweetAlertDialog(CouponTypeActivity.this, SweetAlertDialog.WARNING_TYPE)
                                        .setTitleText("提示")
                                        .setContentText("你购买的商品总价尚未达到使用此优惠券的标准!")
                                        .setConfirmText("确定!")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismiss();
                                            }
                                        })
                                        .show();
                            }
                        } else {
                            new SweetAlertDialog(CouponTypeActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("提示")
                                    .setContentText("您选择的优惠劵和商品所属商家不一致!")
                                    .setConfirmText("确定!")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    }else{
                        new SweetAlertDialog(CouponTypeActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("提示")
                                .setContentText("您选择的优惠劵和商品类型不一致!")
                                .setConfirmText("确定!")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    }
                }else{
                    // A type 6 coupon passes on minimum spend alone, whatever the commodity type
                    // or shop.
                    if (total.compareTo(coupons.get(position-1).getCouponLimit()) >= 0){
                        Intent intent = new Intent();
                        intent.putExtra("date", coupons.get(position-1));
                        setResult(1, intent);
                        finish();
                    }else {
                        new SweetAlertDialog(CouponTypeActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("提示")
                                .setContentText("你购买的商品总价尚未达到使用此优惠券的标准!")
                                .setConfirmText("确定!")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();
                                    }
                                })
                                .show();
                    }

                }
            }
        });

    }

    // Sends the encrypted and signed request for the current page of coupons of the given type
    private void loadCoupons() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SignatureUtil signatureUtil = new SignatureUtil();
        String signKey = signatureUtil.getSignKey(Global.accountId);
        long timestamp = System.currentTimeMillis();
        CouponParam couponParam = new CouponParam();
        couponParam.setCouponmemMemId(app.memberId);
        couponParam.setPage(page);
        couponParam.setPageSize(pageSize);
        // Besides the member, page and page size, the request also filters by type parsed from
        // commodityTypeId. Non-numeric text throws NumberFormatException, which every caller
        // catches and prints.
        couponParam.setType(Integer.valueOf(commodityTypeId));
        Gson gson = new Gson();
        String json = gson.toJson(couponParam);
        String content = Des3.encrypt(json);
        String digestString = signatureUtil.digest(content,"MD5");
        String sign = signatureUtil.sign(Global.accountId,signKey,digestString,timestamp);
        ApiServices.getAppService().getCouponByMem(sign, Global.accountId, String.valueOf(timestamp), digestString, content, new BaseCallback(CouponTypeActivity.this) {
            @Override
            public void success(Object o, Response response) {
                handleCoupons((CouponServer) o, response);
                super.success(o, response);
            }
            @Override
            public void failure(RetrofitError error) {
                if (app.loadingDialog.isShowing()) {
                    app.loadingDialog.dismiss();
                }
                super.failure(error);
            }
        });
    }
    /**
     * Appends each page, reuses the adapter created on the first successful reply, and sets
     * pull-to-load from hasNextPage.
     */
    private void handleCoupons(CouponServer couponServer, Response response) {
        if (couponServer.getCode().equals("200")) {
            coupons.addAll(couponServer.getDate().getList());
            if(adapter==null) {
                adapter = new Adapter_ListView_coupen(coupons, CouponTypeActivity.this);
            }
            listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            if (couponServer.getDate().getHasNextPage() == true) {
                listView.setPullLoadEnable(true);
            } else {
                listView.setPullLoadEnable(false);
            }
            if (app.loadingDialog.isShowing()) {
                app.loadingDialog.dismiss();
            }
            // Checked after the append, so the toast appears only while coupons holds nothing.
            if (coupons.isEmpty()) {
                if (app.loadingDialog.isShowing()) {
                    app.loadingDialog.dismiss();
                }
                Toast.makeText(CouponTypeActivity.this, "您暂无任何可使用的优惠券", Toast.LENGTH_SHORT).show();
            }
        }else{
            if (app.loadingDialog.isShowing()) {
                app.loadingDialog.dismiss();
            }
            Toast.makeText(CouponTypeActivity.this, "您暂无任何可使用的优惠券", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onRefresh() {
        // The refresh requests page 1 again after the adapter's clear. The loading dialog is shown
        // only if the request was sent without an exception.
        page = 1;
        try {
            if (adapter != null) {
                adapter.clear();
            }
            loadCoupons();
            app.showLoadingDialog(CouponTypeActivity.this, R.layout.waiting_dialog);
        }catch (Exception e){
            e.printStackTrace();
        }
        refreshTime = new SimpleDateFormat("HH:mm:ss").format(new Date());
        listView.setRefreshTime(refreshTime);
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // Incremented before loading, so a failed load-more leaves page one ahead until a refresh
        // resets it.
        page++;
        try {
            loadCoupons();
            app.showLoadingDialog(CouponTypeActivity.this, R.layout.waiting_dialog);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both indicators are stopped right after the request is sent, without waiting for the
        // reply.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        initViews();
    }
}
