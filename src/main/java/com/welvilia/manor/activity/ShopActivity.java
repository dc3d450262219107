/*
 * Shows one shop in three lazily created tabs (services, shop info, comments), with a running
 * total of the services picked in the service tab less an optional coupon. The shop arrives whole
 * as the "shop" extra or, given only an "id" extra, from a signed, encrypted request; no tab,
 * button or coupon handler is wired until showShop has a shop. The service fragment reports each
 * selection through onCommoditiesChanged, which rebuilds the total and drops the coupon.
 * chooseCoupon opens the coupon picker for a result, and onActivityResult stores the coupon and
 * redraws the total.
 */
package com.welvilia.manor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.frgment.CommentFrgment;
import com.welvilia.frgment.ServiceFrgment;
import com.welvilia.frgment.ShopInFoFrgment;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.api.Configs;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Commodity;
import com.welvilia.model.param.CouponMemAndCM;
import com.welvilia.model.param.ShopParam;
import com.welvilia.model.param.ShopServer;
import com.welvilia.model.param.shopWithBLOBs;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 商家页：服务项目、商家信息、用户评价三个 tab，选中服务的合计与优惠券
 */
public class ShopActivity extends FragmentActivity implements
		ServiceFrgment.FragmentListener {
	/**
	 * Request code for the coupon picker; onActivityResult reads a coupon only when this code
	 * comes back.
	 */
	private static final int REQUEST_COUPON = 1;
	MyApplication app;
	private shopWithBLOBs shop;
	// 选中的服务及其合计
	private List<Commodity> chosen = new ArrayList<Commodity>();
	/**
	 * Sum of the chosen services' prices before any coupon, rebuilt from zero on every selection
	 * change; showTotal subtracts the coupon only for display.
	 */
	private BigDecimal total = new BigDecimal("0");
	/**
	 * Coupon for the current selection, or null; cleared whenever the selection changes.
	 */
	private CouponMemAndCM coupon;
	private TextView totalView, couponView;
	/**
	 * Slot i holds the fragment for the tab whose view id is tabIds[i], and stays null until that
	 * tab is first shown.
	 */
	private Fragment[] tabFragments = new Fragment[3];
	private int[] tabIds = new int[] { R.id.shop_tab_service,
			R.id.shop_tab_info, R.id.shop_tab_comment };

	private void initViews() {
		app = (MyApplication) getApplication();
		totalView = (TextView) findViewById(R.id.shop_total);
		couponView = (TextView) findViewById(R.id.shop_coupon);
		findViewById(R.id.shop_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// A full shop passed in wins; the id extra is read only without one, and with neither
		// extra the screen stays empty.
		shop = (shopWithBLOBs) getIntent().getSerializableExtra("shop");
		if (shop != null) {
			showShop();
			return;
		}
		// 订单详情只传商家 id，按 id 取商家
		Serializable shopId = getIntent().getSerializableExtra("id");
		if (shopId != null) {
			try {
				app.showProgressDialog(ShopActivity.this, R.layout.progress_dialog);
				// The id extra may be any Serializable, so it is sent as its string form; the
				// callback dismisses the progress dialog on success and on failure.
				loadShop(String.valueOf(shopId));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void loadShop(String shopId) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// The JSON parameters are 3DES-encrypted, the MD5 digest of the encrypted text is signed
		// with the account's sign key and the millisecond timestamp, and all of these are sent
		// with the encrypted message.
		SignatureUtil signatureUtil = new SignatureUtil();
		String signKey = signatureUtil.getSignKey(Global.accountId);
		long timestamp = System.currentTimeMillis();
		ShopParam shopParam = new ShopParam();
		shopParam.setShopId(shopId);
		String message = Des3.encrypt(new Gson().toJson(shopParam));
		String digest = signatureUtil.digest(message, "MD5");
		String signature = signatureUtil.sign(Global.accountId, signKey, digest, timestamp);
		ApiServices.getAppService().getShopByRoad(signature, Global.accountId,
				String.valueOf(timestamp), digest, message,
				new BaseCallback<ShopServer>(ShopActivity.this) {
					@Override
					public void success(ShopServer shopServer, Response response) {
						if (app.progressDialog.isShowing())
							app.progressDialog.dismiss();
						// A shop is shown only for code "200" with a non-null body; any other
						// answer shows the not-found toast.
						if (shopServer.getCode().equals("200") && shopServer.getDate() != null) {
							// The answer can arrive after the user has left; a finishing activity
							// skips showShop, so no views or fragments are touched.
							if (!isFinishing()) {
								shop = shopServer.getDate();
								showShop();
							}
						} else {
							Toast.makeText(ShopActivity.this, "没有找到该商家",
									Toast.LENGTH_SHORT).show();
						}
						super.success(shopServer, response);
					}

					@Override
					public void failure(RetrofitError error) {
						if (app.progressDialog.isShowing())
							app.progressDialog.dismiss();
						Toast.makeText(ShopActivity.this, "网络访问异常",
								Toast.LENGTH_SHORT).show();
						super.failure(error);
					}
				});
	}

	private void showShop() {
		((TextView) findViewById(R.id.shop_title)).setText(shop.getShopName());
		((TextView) findViewById(R.id.shop_name)).setText(shop.getShopName());
		((TextView) findViewById(R.id.shop_address)).setText(shop.getShopAddress());
		if (shop.getShopPraise() != null) {
			((RatingBar) findViewById(R.id.shop_praise)).setRating(shop.getShopPraise());
		}
		if (shop.getShopImage() != null) {
			FinalBitmap.create(this).display((ImageView) findViewById(R.id.shop_image),
					Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/" + shop.getShopImage());
		}
		findViewById(R.id.shop_map).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("shop", shop);
				intent.setClass(ShopActivity.this, MapActivity.class);
				startActivity(intent);
			}
		});
		findViewById(R.id.shop_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.putExtra("shopId", shop.getShopId());
				intent.putExtra("shopName", shop.getShopName());
				intent.setClass(ShopActivity.this, MoreServicesActivity.class);
				startActivity(intent);
			}
		});
		couponView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				chooseCoupon();
			}
		});
		for (int i = 0; i < tabIds.length; i++) {
			final int index = i;
			findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTab(index);
				}
			});
		}
		showTotal();
		showTab(0);
	}

	/** 显示第 index 个 tab，第一次显示时才创建它的 Fragment */
	private void showTab(int index) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The fragment is created and added to the container once; later calls only show or hide
		// it, so a tab keeps its state while hidden.
		if (tabFragments[index] == null) {
			if (index == 0) {
				tabFragments[index] = new ServiceFrgment(shop);
			} else if (index == 1) {
				tabFragments[index] = new ShopInFoFrgment(shop);
			} else {
				tabFragments[index] = new CommentFrgment(shop);
			}
			transaction.add(R.id.shop_fragment_container, tabFragments[index]);
		}
		// All tab labels are recoloured each time, but hide runs only on fragments already
		// created, so an unvisited tab stays null.
		for (int i = 0; i < tabFragments.length; i++) {
			TextView tab = (TextView) findViewById(tabIds[i]);
			if (i == index) {
				transaction.show(tabFragments[i]);
				tab.setTextColor(0xFF2E7D32);
			} else {
				if (tabFragments[i] != null)
					transaction.hide(tabFragments[i]);
				tab.setTextColor(0xFF666666);
			}
		}
		// Allowing state loss lets a tab switch commit even after the activity state was saved, at
		// the cost that this change may be missing from that saved state.
		transaction.commitAllowingStateLoss();
	}

	private void chooseCoupon() {
		// A coupon applies to the selection, so the picker is not opened with no service chosen.
		if (chosen.size() == 0) {
			Toast.makeText(this, "请先选择服务项目", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent();
		if (app.isLogin()) {
			// The picker gets the type of the first chosen service only, plus the shop id and the
			// pre-coupon total under the key "totle".
			intent.putExtra("CommodityTypeId", chosen.get(0).getCommodityTypeId());
			intent.putExtra("shopId", shop.getShopId());
			intent.putExtra("totle", total);
			intent.setClass(this, CouponTypeActivity.class);
			startActivityForResult(intent, REQUEST_COUPON);
		} else {
			// Login is opened without waiting for a result; the coupon line must be tapped again
			// after logging in.
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	/** 合计减去优惠券金额（不低于 0） */
	private void showTotal() {
		BigDecimal pay = total;
		if (coupon != null && coupon.getCouponPrice() != null) {
			// Floored at zero: total 80 with a 100 coupon shows 0, total 120 with a 30 coupon
			// shows 90.
			pay = total.subtract(coupon.getCouponPrice()).max(new BigDecimal("0"));
			couponView.setText("优惠券: -" + coupon.getCouponPrice() + "元");
		} else {
			couponView.setText("选择优惠券");
		}
		totalView.setText("已选" + chosen.size() + "项  合计: " + pay + "元");
	}

	@Override
	public void onCommoditiesChanged(List<Commodity> commodities) {
		// Copying keeps later changes to the fragment's list from altering this selection until it
		// reports again; services without a price add nothing.
		chosen = new ArrayList<Commodity>(commodities);
		total = new BigDecimal("0");
		for (Commodity commodity : chosen) {
			if (commodity.getCommodityPrice() != null)
				total = total.add(commodity.getCommodityPrice());
		}
		// 选择变了，原来的优惠券不一定还能用
		coupon = null;
		showTotal();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 1 with data carries a coupon, read from the extra "date"; a cancelled
		// picker keeps the current coupon.
		if (requestCode == REQUEST_COUPON && resultCode == 1 && data != null) {
			coupon = (CouponMemAndCM) data.getSerializableExtra("date");
			showTotal();
		}
	}

	/**
	 * With null state, the fragment manager restores no old fragments, so the empty tabFragments
	 * slots never sit beside restored copies in the container.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 三个 tab 的 Fragment 由 showShop 重新创建，不从保存的状态恢复
		super.onCreate(null);
		setContentView(R.layout.activity_shop);
		initViews();
	}
}
