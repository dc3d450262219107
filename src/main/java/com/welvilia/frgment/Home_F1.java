/*
 * Home tab with shortcut buttons to category, rescue, order and shop screens, plus a city label
 * and an ad banner. Creating the view wires every click to onClick, starts the shared location
 * client and sends a signed, encrypted ad request, whose AdCallback fills and starts the banner.
 * The city label is set from app.city on load and on each location update, and from the city
 * picker's result. The banner's auto-play follows onPause and onResume.
 */
package com.welvilia.frgment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.bannerdemo.ui.BannerView;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.CityLocationActivity;
import com.welvilia.manor.activity.CommodityTypeActivity;
import com.welvilia.manor.activity.LoginActivity;
import com.welvilia.manor.activity.MyOrderActivity1;
import com.welvilia.manor.activity.NeihoodShopActivity1;
import com.welvilia.manor.activity.RoadRescueActivity;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.AdService;
import com.welvilia.util.Global;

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

public class Home_F1 extends Fragment implements View.OnClickListener {

	/** 轮播图View */
	BannerView banner;
	
	/// 应用对象 
	private MyApplication app;

	/**
	 * Shared client held by MyApplication; this fragment only sets its options, adds a listener
	 * and starts it.
	 */
	private LocationClient locationClient;
	
	/** 城市名称TextView */
	private TextView cityText;

	/**
	 * Activity captured in initViews; it is used for intents and by AdCallback for toasts and the
	 * banner adapter.
	 */
	Context context;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.home_fragment, null);
		initViews(view);
		return view;
	}

	/**
	 * Every clickable shortcut routes to this fragment's onClick. The ad load runs last so that
	 * the views it and its callback touch (cityText, banner) have already been found.
	 */
	private void initViews(View contentView) {
		context = getActivity();
		app = MyApplication.getInstance();
		
		LinearLayout ll_city = (LinearLayout) contentView.findViewById(R.id.supermarket);

		banner = (BannerView) contentView.findViewById(R.id.page_banner);

		TextView beautifulText = (TextView) contentView.findViewById(R.id.beautiful_two);
		TextView beautifulText2 = (TextView) contentView.findViewById(R.id.beautiful);
		TextView tv_beauty = (TextView) contentView.findViewById(R.id.tv_beauty);
		TextView tv_baoyang = (TextView) contentView.findViewById(R.id.tv_baoyang);
		TextView tv_myorder = (TextView) contentView.findViewById(R.id.tv_myorder);
		TextView neihoodShopText = (TextView) contentView.findViewById(R.id.neihoodShop);
		cityText = (TextView) contentView.findViewById(R.id.tv_city);
		
		ll_city.setOnClickListener(this);
		beautifulText.setOnClickListener(this);
		beautifulText2.setOnClickListener(this);
		tv_beauty.setOnClickListener(this);
		tv_baoyang.setOnClickListener(this);
		tv_myorder.setOnClickListener(this);
		neihoodShopText.setOnClickListener(this);

		try {
			loadAds();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 百度地图定位方式
	private LocationMode locationMode = LocationMode.Hight_Accuracy;
	private String coorType = "gcj02";

	/**
	 * 加载首页广告
	 * @throws InvalidAlgorithmParameterException
	 * @throws UnsupportedEncodingException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 * @throws InvalidKeySpecException
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 * @throws NoSuchPaddingException
	 */
	private void loadAds() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {

		// Location start-up is tied to the ad load, so it runs before the request is built, each
		// time loadAds runs.
		this.startLocation();

		SignatureUtil util = new SignatureUtil();
		/** 加密用系统私钥 */
		String privateKey = util.getSignKey(Global.accountId);
		
		long time = System.currentTimeMillis();

		// The body is just the literal "1", signed in the usual order: encrypt, take the MD5 of
		// the ciphertext, then sign the account id, key, digest and time.
		String content = Des3.encrypt("1");

		// 计算内容摘要MD5
		String md5 = util.digest(content, "MD5");

		// 构建数据签名
		String sign = util.sign(Global.accountId, privateKey, md5, time);
		
		ApiServices.getAppService().getAd(
				sign, Global.accountId, String.valueOf(time), md5, content,
				new AdCallback(this, this.getActivity()));

		// Shows a city already known from an earlier fix; the location listener updates it later.
		if (app.city != null) {
			cityText.setText(app.city);
		}
	}

	private void startLocation() {
		locationClient = ((MyApplication) getActivity().getApplication()).locationClient;
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);
		option.setCoorType(coorType);
		// The option ends up with 1000000; the 1000 default is kept only if the conversion in the
		// try throws.
		int span = 1000;
		try {
			span = Integer.valueOf(1000000);
		} catch (Exception e) {
		}
		option.setScanSpan(span);
		option.setIsNeedAddress(true);
		locationClient.setLocOption(option);
		// The listener ignores the BDLocation passed in and only copies app.city into the label; a
		// new listener is registered every time startLocation runs.
		locationClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				if (app.city != null) {
					cityText.setText(app.city);
				}
			}
		});
		locationClient.start();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one used when the city row opens CityLocationActivity; the label
		// takes the "city" extra from a successful result.
		if (requestCode == 0 && resultCode == android.app.Activity.RESULT_OK
				&& data != null) {
			cityText.setText(data.getStringExtra("city"));
		}
	}
	
	@Override
	public void onClick(View v) {
		// The intent is always null here, so a fresh one is made for every click.
		Intent intent = null;
		if (null == intent) {
			intent = new Intent();
		}
		switch (v.getId()) {
		case R.id.supermarket:
			intent.putExtra("city", app.city);
			intent.setClass(context, CityLocationActivity.class);
			startActivityForResult(intent, 0);
			break;
		case R.id.beautiful_two:
			intent.putExtra("id", "1");
			intent.setClass(getActivity(), CommodityTypeActivity.class);
			startActivity(intent);
			break;
		case R.id.beautiful:
			intent.putExtra("id", "6");
			intent.setClass(getActivity(), CommodityTypeActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_baoyang:
			intent.putExtra("id", "4");
			intent.setClass(getActivity(), CommodityTypeActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_beauty:
			intent.setClass(context, RoadRescueActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_myorder:
			// Orders need a logged-in user; otherwise the login screen opens instead.
			if(app.isLogin()){
				intent.setClass(getActivity(), MyOrderActivity1.class);
				startActivity(intent);
			}else{
				intent.setClass(getActivity(), LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.neihoodShop:
			intent.setClass(context, NeihoodShopActivity1.class);
			startActivity(intent);
		default:
			break;
		}
	}

	/**
	 * Auto-play stops while the fragment is paused and restarts in onResume.
	 */
	@Override
	public void onPause() {
		super.onPause();
		banner.stopAutoPlay();
	}

	@Override
	public void onResume() {
		super.onResume();
		banner.startAutoPlay();
	}

	static class AdCallback extends BaseCallback<AdService> {

		final Home_F1 fragment;

		AdCallback(Home_F1 fragment, Activity activity)
		{
			super(activity);
			this.fragment = fragment;
		}

		/**
		 * A 200 code with a non-empty list fills and starts the banner, an empty list leaves it
		 * untouched, and any other code shows a network toast; the base success runs in every
		 * case.
		 */
		@Override
		public void success(final AdService adService, final Response response) {

			if (adService.getCode().equals("200")) {
				if (adService.getDate().size() > 0) {
					fragment.banner.setAdapter(fragment.context, adService.getDate());
					fragment.banner.startAutoPlay();
				}
			} else {
				Toast.makeText(fragment.context, "由于网络原因，广告加载出现异常", Toast.LENGTH_SHORT)
						.show();

			}

			super.success(adService, response);
		}

		/**
		 * Transport failures show the same toast before the base handler runs.
		 */
		@Override
		public void failure(RetrofitError error) {
			Toast.makeText(fragment.context, "由于网络原因，广告加载出现异常", Toast.LENGTH_SHORT)
					.show();
			super.failure(error);
		}

	}
}
