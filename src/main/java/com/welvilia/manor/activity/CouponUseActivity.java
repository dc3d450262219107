/*
 * Lets a member pick a coupon for one commodity. The commodity passed in the launching Intent
 * supplies the shop, type and price that filter a paged, encrypted and signed server query, and
 * results collect in a pull-to-refresh list. Refresh goes back to page 1 and load-more moves to
 * the next page; both go through loadCoupons, whose callback appends rows, sets load-more from the
 * server's next-page flag and closes the shared loading dialog. Tapping a row returns that coupon
 * to the caller under the "coupon" extra with RESULT_OK and closes the screen.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.adapter.Adapter_listView_couponuse;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.model.param.CommodityShop;
import com.welvilia.model.param.CouponMemAndCM;
import com.welvilia.model.param.CouponParam;
import com.welvilia.model.param.CouponUse;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import android.content.Intent;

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

public class CouponUseActivity extends Activity implements XListView.IXListViewListener {

    MyApplication myApplication;
    XListView listView;
    Adapter_listView_couponuse adapter;
    private TextView titleView;
    /**
     * Number of rows asked for per request; it is sent unchanged with every query.
     */
    private int pageSize = 10;
    /**
     * One-based number of the page to request next; onLoadMore raises it before loading and the
     * failure callback lowers it again, so a failed load of page 3 leaves it at 2.
     */
    private int page = 1;
    private String refreshTime;
    /**
     * Coupons appended from each successful page, in page order; the adapter is built on this same
     * list, and row clicks index into it.
     */
    List<CouponMemAndCM> coupons = new ArrayList<CouponMemAndCM>();

    /**
     * Commodity taken from the launching Intent; loadCoupons reads its shop, type and price, so it
     * must be set before the first load.
     */
    private CommodityShop commodity = null;

    private void initView() {
        commodity = (CommodityShop) getIntent().getSerializableExtra("commodity");
        listView = (XListView) findViewById(R.id.listView);
        titleView = (TextView) findViewById(R.id.top_title_textView);
        titleView.setText("优惠券");
        ImageView imageView = (ImageView) findViewById(R.id.top_back_imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more starts on; after each non-empty page, the server's next-page flag decides
        // whether it stays on.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        myApplication = (MyApplication) getApplicationContext();
        try {
            // The dialog is shown before the request is sent and is dismissed in the callback, on
            // success or on failure.
            myApplication.showLoadingDialog(this, R.layout.progress_loading);
            loadCoupons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The tapped position is shifted down by one before indexing coupons, so the row
                // at position 1 returns coupons.get(0).
                intent.putExtra("coupon", coupons.get(position - 1));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    // Encrypts and signs the query, then requests one page of usable coupons.
    private void loadCoupons() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SignatureUtil signatureUtil = new SignatureUtil();
        String signKey = signatureUtil.getSignKey(Global.accountId);
        // Taken once, because this same value is both signed and sent as the timestamp parameter.
        long timeStamp = System.currentTimeMillis();


        CouponParam couponParam = new CouponParam();

        couponParam.setCouponmemMemId(myApplication.memberId);
        couponParam.setPage(page);
        couponParam.setPageSize(pageSize);
        couponParam.setShopId(commodity.getShopId());
        couponParam.setCommodityType(commodity.getCommodityTypeId());
        couponParam.setPricelimit(commodity.getCommodityPrice());
        Gson gson = new Gson();
        String jsonStr = gson.toJson(couponParam);

        String encryptedJson = Des3.encrypt(jsonStr);
        // The digest covers the encrypted text, not the plain JSON, and both are sent with the
        // request.
        String digest = signatureUtil.digest(encryptedJson, "MD5");


        // The signature combines account id, sign key, digest and timestamp, so the server can
        // check that the payload belongs to this account at this time.
        String sign = signatureUtil.sign(Global.accountId, signKey, digest, timeStamp);

        ApiServices.getAppService().getCouponByMemUse(sign, Global.accountId, String.valueOf(timeStamp), digest, encryptedJson, new BaseCallback(this) {
            @Override
            public void success(Object o, Response response) {
                onCouponsLoaded((CouponUse) o, response);
            }

            private void onCouponsLoaded(CouponUse couponUse, Response response) {
                // Any code ending in "200" counts as success; any other code shows a warning whose
                // confirm button closes the screen.
                if (couponUse.getCode().endsWith("200")) {
                    // An empty page adds nothing and leaves the load-more setting as it was.
                    if (couponUse.getDate().getList().size() > 0) {
                        coupons.addAll(couponUse.getDate().getList());
                        // The adapter is made on the first non-empty page and wraps the coupons
                        // list itself, so later pages only need notifyDataSetChanged.
                        if (adapter == null) {
                            adapter = new Adapter_listView_couponuse(coupons, CouponUseActivity.this);
                            listView.setAdapter(adapter);
                        }
                        adapter.notifyDataSetChanged();
                        listView.setPullLoadEnable(couponUse.getDate().getHasNextPage());
                    }
                } else {
                    new SweetAlertDialog(CouponUseActivity.this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("提示")
                            .setContentText("暂无优惠劵")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    finish();
                                }
                            })
                            .show();
                }
                // Reached on both branches, so the loading dialog closes whether or not coupons
                // came back.
                if (myApplication.loadingDialog.isShowing()) {
                    myApplication.loadingDialog.dismiss();
                }
                super.success(couponUse, response);
            }


            @Override
            public void failure(RetrofitError error) {
                // Undoes the page advance from onLoadMore so the next load-more asks for the same
                // page again; page 1 is left as it is.
                if (page > 1) {
                    page -= 1;
                }
                if (myApplication.loadingDialog.isShowing()) {
                    myApplication.loadingDialog.dismiss();

                }
                super.failure(error);
            }
        });
    }


    @Override
    public void onRefresh() {
        page = 1;
        try {
            // The adapter is null until the first non-empty page arrives, so there is nothing to
            // clear before then.
            if (adapter != null) {
                adapter.clear();
            }
            loadCoupons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat ft = new SimpleDateFormat("HH:mm:ss");
        refreshTime = ft.format(new Date());
        listView.setRefreshTime(refreshTime);
        // The indicators are stopped right after the request is started, not when its response
        // arrives.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, because loadCoupons reads the current value of
        // page.
        page += 1;
        try {
            loadCoupons();
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_couponuse);
        initView();
    }
}
