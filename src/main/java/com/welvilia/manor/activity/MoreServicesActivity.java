/*
 * Lists the commodities of the shop whose id and name arrive as intent extras. initViews shows a
 * loading dialog and calls loadCommodities. That method encrypts a shop-id query, signs it, and
 * sends it through the app service. The callback appends the returned items to the shared
 * commodities list and attaches or refreshes the adapter. Tapping a row opens ShopSortedActivity
 * with that row's commodityId and closes this screen.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.adapter.Adapter_ListView_More_Services;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Commodity;
import com.welvilia.model.param.CommodityParam;
import com.welvilia.model.param.CommodityService;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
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
 * 商户商品列表
 *
 */
public class MoreServicesActivity extends Activity implements
		View.OnClickListener, PopupWindow.OnDismissListener {
	private TextView titleView;
	ListView listView;
	/**
	 * Shared by the adapter and the item-click handler, so a row position indexes directly into
	 * this list.
	 */
	List<Commodity> commodities = new ArrayList<Commodity>();
	MyApplication app;
	private String shopId = "";
	private String shopName = "";
	Adapter_ListView_More_Services adapter;
	private void initViews() {
		app = ((MyApplication) getApplicationContext());
		// Both extras are read here; shopName becomes the title text.
		this.shopId = getIntent().getStringExtra("shopId");
		this.shopName = getIntent().getStringExtra("shopName");
		listView = (ListView) findViewById(R.id.more_services_listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Intent intent=new Intent();
				// Only the commodity id is forwarded. Finishing afterwards removes this list from
				// the back stack.
				intent.putExtra("commodityId",commodities.get(position).getCommodityId());
				intent.setClass(MoreServicesActivity.this, ShopSortedActivity.class);
				MoreServicesActivity.this.startActivity(intent);
				MoreServicesActivity.this.finish();
			}
		});
		ImageView backBtn = (ImageView) findViewById(R.id.back_btn);
		titleView = (TextView) findViewById(R.id.more_services_title);
		titleView.setText(shopName);
		backBtn.setOnClickListener(this);
		// Any checked crypto or encoding exception from loadCommodities is caught here and only
		// printed.
		try {
			app.showLoadingDialog(MoreServicesActivity.this, R.layout.loading_dialog);
			loadCommodities();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 加载商户商品列表信息
	 *
	 * @throws UnsupportedEncodingException
	 * @throws NoSuchPaddingException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws InvalidKeySpecException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws InvalidAlgorithmParameterException
	 */
	private void loadCommodities() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SignatureUtil sig = new SignatureUtil();
		// The sign key is derived from the global account id, which also travels with the request.
		String skey = sig.getSignKey(Global.accountId);
		long time = System.currentTimeMillis();

		CommodityParam commodityParam = new CommodityParam();
		commodityParam.setCommodityShopId(shopId);
		// The query contains only the shop id, serialized to JSON before encryption.
		String commodityParamStr = new Gson().toJson(commodityParam);
		String encrypt = Des3.encrypt(commodityParamStr);// 对参数进行des3加密

		// 对参数进行加密再对加密结果进行md5散列得出的数值
		String md5 = sig.digest(encrypt, "MD5");

		// 签名：用accountId、时戳、秘钥和加密结果的md5散列值生成
		String sign = sig.sign(Global.accountId, skey, md5, time);

		ApiServices.getAppService().getCommodityByShop(sign, Global.accountId,
				String.valueOf(time), md5, encrypt,
				new BaseCallback(MoreServicesActivity.this) {
					// Called from success with the response cast to CommodityService.
					public void onCommoditiesLoaded(CommodityService service,
													Response response) {
						// A non-"200" code shows the "no more services" toast. A "200" with an
						// empty list changes nothing and shows no toast.
						if (service.getCode().equals("200")) {
							if (service.getDate().size() > 0) {
								commodities.addAll(service.getDate());
								// The adapter is created once on first data and wraps the same
								// list object, so later calls only need notifyDataSetChanged.
								if (adapter == null) {
									adapter = new Adapter_ListView_More_Services(MoreServicesActivity.this,commodities);
									listView.setAdapter(adapter);
								}
								adapter.notifyDataSetChanged();
							}



						} else {
							Toast.makeText(MoreServicesActivity.this, "此商店暂无更多服务",
									Toast.LENGTH_SHORT).show();
						}
						// The dialog is dismissed on every success path and on failure before the
						// superclass handling runs.
						if (app.loadingDialog.isShowing())
							app.loadingDialog.dismiss();

						super.success(service, response);
					}

					@Override
					public void failure(RetrofitError error) {
						if (app.loadingDialog.isShowing())
							app.loadingDialog.dismiss();
						super.failure(error);
					}

					@Override
					public void success(Object o, Response response) {
						// Retrofit's success passes an untyped object; the cast assumes the
						// service returns CommodityService.
						onCommoditiesLoaded((CommodityService) o, response);
					}
				});
	}

	



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_services);
		initViews();
	}

	@Override
	public void onDismiss() {

	}



}
