/*
 * Shows a placed order received as an OrderAndShop in the intent extra "date", fetches its line
 * items from the server, and lets the user call the shop or write a comment. onCreate sets the
 * layout and then initViews fills the header views, wires the buttons and starts loadCorders.
 * loadCorders' callback stores the items in orderItems and binds them to the goods list. The
 * comment button reads orderItems, and onActivityResult hides that button after CommentActivity
 * returns RESULT_OK for request code 0. The call button opens a shared popup whose listener dials
 * the shop.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvilia.adapter.Adapter_ListView_Corder;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.api.Configs;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.COrder;
import com.welvilia.model.param.CorderService;
import com.welvilia.model.param.OrderAndShop;
import com.welvilia.model.param.OrderParam;
import com.welvilia.myView.MyListView;
import com.welvilia.myView.SelectPicPopupWindow;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class PayForOrderActivity extends Activity {

	private TextView orderTimeView;
	private TextView orderNoView;
	private TextView commentStateView;
	private TextView shopNameView;
	private TextView shopAddressView;
	private TextView priceView;
	MyListView goodsList;
	private ImageView shopImage;
	private FinalBitmap bitmapLoader;
	private Button callButton;
	private Button commentButton;
	MyApplication app;
	Adapter_ListView_Corder adapter;
	/**
	 * Stays null until a response with code "200" and at least one item arrives; the comment
	 * button's handler checks it before use.
	 */
	List<COrder> orderItems;
	OrderAndShop order;
	/**
	 * Created on the first tap of the call button and reused for later taps, always with
	 * popupClickListener.
	 */
	SelectPicPopupWindow popupWindow;
	OnClickListener popupClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// The popup is dismissed before any action, so every button in it closes it; only
			// btn_call goes on to start a call.
			popupWindow.dismiss();
			switch (v.getId()) {
			case R.id.btn_call:
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_CALL);
				// Uses ACTION_CALL with a "tel:" URI built from the shop number in the order.
				intent.setData(Uri.parse("tel:" + order.getShopTel()));
				startActivity(intent);
				break;
			default:
				break;
			}
		}
	};

	private void initViews() {
		app = (MyApplication) getApplicationContext();
		bitmapLoader = FinalBitmap.create(this);
		goodsList = (MyListView) findViewById(R.id.list_goods);

		// Every later line of initViews reads order, so the launching intent must carry this
		// extra.
		order = (OrderAndShop) getIntent().getSerializableExtra("date");
		orderTimeView = (TextView) findViewById(R.id.tv_order_time);
		orderNoView = (TextView) findViewById(R.id.tv_order_no);
		commentStateView = (TextView) findViewById(R.id.tv_comment_state);
		shopNameView = (TextView) findViewById(R.id.tv_shop_name);
		shopAddressView = (TextView) findViewById(R.id.tv_shop_addr);
		priceView = (TextView) findViewById(R.id.tv_price);
		shopImage = (ImageView) findViewById(R.id.img_shop);
		// The image URL joins the configured "image.host", the fixed upload path and the shop
		// image file name.
		bitmapLoader.display(shopImage, Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/" + order.getShopImage());
		
		shopAddressView.setText("商家地址:"+order.getShopAddress());
		priceView.setText(order.getOrderPrice().toString()+"元");
		orderNoView.setText("订单编号:"+order.getOrderNo());
		shopNameView.setText("商家名称:"+order.getShopName());
		orderTimeView.setText("下单时间:"+order.getOrderTime().toString());
		
		commentButton = (Button) findViewById(R.id.btn_comment);
		callButton = (Button) findViewById(R.id.btn_call);
		callButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (popupWindow == null) {
					popupWindow = new SelectPicPopupWindow(
							PayForOrderActivity.this, popupClickListener);
				}
				// 显示窗口
				popupWindow.showAtLocation(
						(View) PayForOrderActivity.this.findViewById(R.id.pop_order),
						Gravity.CENTER | Gravity.BOTTOM, 0,
						0);
			}
		});
		commentButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (orderItems == null) {
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("orderId", order.getOrderNo());
				// Takes the commodity id of the first loaded line item, so the tap does
				// nothing until loadCorders has filled orderItems.
				intent.putExtra("commodity", orderItems.get(0).getCorderCommodityId());
				intent.putExtra("shopId", order.getOrderShopId());
				intent.setClass(PayForOrderActivity.this, CommentActivity.class);
				startActivityForResult(intent, 0);
			}
		});
		System.out.println("---------->order.getOrderCommentState() :"+order.getOrderCommentState());
		// Orders already commented on hide the comment button; otherwise it stays visible until a
		// comment succeeds.
		if (order.getOrderCommentState()) {
			//已经被评论
			commentStateView.setText("已评论");
			commentButton.setVisibility(View.GONE);
		}else{
			commentStateView.setText("未评论");
		}
		//加载数据
		try {
			// The loading dialog shown here is dismissed by the request's success or failure
			// callback.
			app.showLoadingDialog(this, R.layout.progress_dialog);
			loadCorders();
		} catch (Exception e) {
			
		}
		ImageView btnBack = (ImageView) findViewById(R.id.iv_back);
		btnBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

	}

	/**
	 * 加载数据
	 * @throws InvalidKeySpecException 
	 * @throws IllegalBlockSizeException 
	 * @throws BadPaddingException 
	 * @throws NoSuchPaddingException 
	 * @throws NoSuchAlgorithmException 
	 * @throws InvalidKeyException 
	 * @throws InvalidAlgorithmParameterException 
	 * @throws UnsupportedEncodingException 
	 */
	private void loadCorders() throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// Builds a signed, encrypted request for the line items of this order. The order's inside
		// number goes into an OrderParam, which is turned into JSON and encrypted with Des3. An
		// MD5 digest is taken of the encrypted text, not the JSON, and the signature covers the
		// account id, its sign key, that digest and a millisecond timestamp nonce. The same nonce
		// is sent as a string beside the signature, so the two values match.
		SignatureUtil su = new SignatureUtil();
		String secret = su.getSignKey(Global.accountId);
		long nonce = System.currentTimeMillis();

		OrderParam orderParam = new OrderParam();
		orderParam.setCorderSn(order.getOrderInsideNo());
		Gson gson = new Gson();
		String data = gson.toJson(orderParam);
		String input = Des3.encrypt(data);
		String digest = su.digest(input, "MD5");
		String signature = su.sign(Global.accountId, secret, digest, nonce);

		ApiServices.getAppService().getOrderByDetail(signature, Global.accountId,
				String.valueOf(nonce), digest, input,
				new BaseCallback<CorderService>(PayForOrderActivity.this) {

					public void handleCorderResponse(CorderService service,
							Response response) {
						// Any other code, or an empty list, leaves orderItems and the list
						// untouched, but the dialog below is still dismissed.
						if (service.getCode().equals("200") && service.getDate().size() > 0) {
							orderItems = service.getDate();
							adapter = new Adapter_ListView_Corder(orderItems,
									PayForOrderActivity.this);
							goodsList.setAdapter(adapter);
						}

						// Checked before dismissing, while the failure path dismisses without
						// checking.
						if (app.loadingDialog.isShowing()) {
							app.loadingDialog.dismiss();
						}
						super.success(service, response);
					}


					@Override
					public void failure(RetrofitError error) {
						app.loadingDialog.dismiss();
						super.failure(error);
					}

					@Override
					public void success(CorderService service, Response response) {
						// Routes the success callback through handleCorderResponse, which ends by
						// calling the base class's success.
						handleCorderResponse(service, response);
					}

				});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 matches the one used when the comment button starts CommentActivity.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			commentButton.setVisibility(View.GONE);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_for_order);
		initViews();
	}

}
