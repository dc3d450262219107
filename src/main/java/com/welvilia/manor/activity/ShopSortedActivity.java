/*
 * Shows one commodity, the shop selling it and its latest comments, loaded by a signed, encrypted
 * request for the "commodityId" extra. Every click handler and the coupon line are set up only in
 * showCommodity, after a "200" answer, so taps before that do nothing. A coupon comes back from
 * CouponUseActivity through onActivityResult, and showCoupon shows it together with the price left
 * to pay.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.adapter.Adapter_ListView_Comment;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.api.Configs;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.CommodityParam;
import com.welvilia.model.param.CommodityShop;
import com.welvilia.model.param.CouponMemAndCM;
import com.welvilia.model.param.commodityRespon;
import com.welvilia.myView.MyListView;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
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
 * 商品详情：商品、所属商家与最新评论，可选优惠券
 */
public class ShopSortedActivity extends Activity {
	/**
	 * Request code for the coupon picker; only this code with RESULT_OK is read in
	 * onActivityResult.
	 */
	private static final int REQUEST_COUPON = 1;
	MyApplication app;
	private String commodityId;
	/**
	 * Set only from a successful answer; showCoupon and every click handler run after it is set.
	 */
	private CommodityShop commodity;
	private CouponMemAndCM coupon;
	private TextView couponView;

	private void initViews() {
		app = (MyApplication) getApplication();
		commodityId = getIntent().getStringExtra("commodityId");
		couponView = (TextView) findViewById(R.id.sorted_coupon);
		findViewById(R.id.sorted_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		try {
			app.showProgressDialog(ShopSortedActivity.this, R.layout.progress_dialog);
			// The dialog stays up until the request callback dismisses it.
			loadCommodity();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadCommodity() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// The JSON parameters are 3DES-encrypted, the MD5 digest of the encrypted text is signed
		// with the account's sign key and the millisecond timestamp, and all are sent with the
		// message.
		SignatureUtil signatureUtil = new SignatureUtil();
		String signKey = signatureUtil.getSignKey(Global.accountId);
		long timestamp = System.currentTimeMillis();
		CommodityParam commodityParam = new CommodityParam();
		commodityParam.setCommodityId(commodityId);
		String message = Des3.encrypt(new Gson().toJson(commodityParam));
		String digest = signatureUtil.digest(message, "MD5");
		String signature = signatureUtil.sign(Global.accountId, signKey, digest, timestamp);
		ApiServices.getAppService().getCommodityById(signature, Global.accountId,
				String.valueOf(timestamp), digest, message,
				new BaseCallback<commodityRespon>(ShopSortedActivity.this) {
					@Override
					public void success(commodityRespon respon, Response response) {
						if (app.progressDialog.isShowing())
							app.progressDialog.dismiss();
						// Only code "200" with a non-null body is shown; anything else gives the
						// not-found toast.
						if (respon.getCode().equals("200") && respon.getDate() != null) {
							commodity = respon.getDate();
							// The whole answer is passed on because the latest comments come in it
							// beside the commodity.
							showCommodity(respon);
						} else {
							Toast.makeText(ShopSortedActivity.this, "没有找到该商品",
									Toast.LENGTH_SHORT).show();
						}
						super.success(respon, response);
					}

					@Override
					public void failure(RetrofitError error) {
						if (app.progressDialog.isShowing())
							app.progressDialog.dismiss();
						Toast.makeText(ShopSortedActivity.this, "网络访问异常",
								Toast.LENGTH_SHORT).show();
						super.failure(error);
					}
				});
	}

	private void showCommodity(commodityRespon respon) {
		((TextView) findViewById(R.id.sorted_name)).setText(commodity.getCommodityName());
		((TextView) findViewById(R.id.sorted_price)).setText(commodity.getCommodityPrice() + "元");
		TextView oldPriceView = (TextView) findViewById(R.id.sorted_old_price);
		// The old price is shown, struck through, only when present; otherwise the view keeps its
		// layout text.
		if (commodity.getCommodityOldPrice() != null) {
			oldPriceView.setText(commodity.getCommodityOldPrice() + "元");
			oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		if (commodity.getCommoditySaleNum() != null) {
			((TextView) findViewById(R.id.sorted_sale_num)).setText("已售" + commodity.getCommoditySaleNum() + "单");
		}
		((TextView) findViewById(R.id.sorted_des)).setText(commodity.getCommodityDes());
		// 所属商家
		((TextView) findViewById(R.id.sorted_shop_name)).setText(commodity.getShopName());
		((TextView) findViewById(R.id.sorted_shop_address)).setText(commodity.getShopAddress());
		if (commodity.getShopPraise() != null) {
			((RatingBar) findViewById(R.id.sorted_shop_praise)).setRating(commodity.getShopPraise());
		}
		if (commodity.getShopImage() != null) {
			FinalBitmap.create(this).display((ImageView) findViewById(R.id.sorted_shop_image),
					Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/" + commodity.getShopImage());
		}
		findViewById(R.id.sorted_shop_layout).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The commodity itself, which holds the shop fields shown above, goes to the map
				// screen under the key "shop".
				intent.putExtra("shop", commodity);
				intent.setClass(ShopSortedActivity.this, CMapActivity.class);
				startActivity(intent);
			}
		});
		// 最新评论
		if (respon.getComment() != null && respon.getComment().size() > 0) {
			((MyListView) findViewById(R.id.sorted_comment_list)).setAdapter(
					new Adapter_ListView_Comment(ShopSortedActivity.this, respon.getComment()));
		} else {
			((TextView) findViewById(R.id.sorted_comment_title)).setText("用户评价（暂无评论）");
		}
		// The full comment list stays reachable even when no latest comments came back.
		findViewById(R.id.sorted_more_comments).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("commodityId", commodity.getCommodityId());
				intent.setClass(ShopSortedActivity.this, LoadMoreCommentsActivity.class);
				startActivity(intent);
			}
		});
		couponView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Login is checked at tap time, so logging in between taps takes effect on the
				// next tap.
				if (app.isLogin()) {
					intent.putExtra("commodity", commodity);
					intent.setClass(ShopSortedActivity.this, CouponUseActivity.class);
					startActivityForResult(intent, REQUEST_COUPON);
				} else {
					intent.setClass(ShopSortedActivity.this, LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		// No coupon exists yet on first load, so this sets the "choose coupon" label.
		showCoupon();
	}

	/** 显示选中的优惠券和扣除后的价格（不低于 0） */
	private void showCoupon() {
		// Coupon is tested first, so the commodity is read only once a coupon exists, and one can
		// only be picked after showCommodity set the commodity.
		if (coupon != null && coupon.getCouponPrice() != null && commodity.getCommodityPrice() != null) {
			// Floored at zero: price 58 with a 10 coupon pays 48; with a 70 coupon it pays 0.
			BigDecimal pay = commodity.getCommodityPrice().subtract(coupon.getCouponPrice()).max(new BigDecimal("0"));
			couponView.setText("优惠券: -" + coupon.getCouponPrice() + "元  实付: " + pay + "元");
		} else {
			couponView.setText("选择优惠券");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled picker or missing data keeps the current coupon; the new one is read from
		// the extra "coupon".
		if (requestCode == REQUEST_COUPON && resultCode == RESULT_OK && data != null) {
			coupon = (CouponMemAndCM) data.getSerializableExtra("coupon");
			showCoupon();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_sorted);
		initViews();
	}
}
