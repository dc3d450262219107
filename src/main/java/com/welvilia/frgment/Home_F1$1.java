package com.welvilia.frgment;

import android.app.Activity;
import android.widget.Toast;

import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.AdService;

import retrofit.RetrofitError;
import retrofit.client.Response;

class Home_F1$1 extends BaseCallback<AdService> {

	final Home_F1 fragment;

	Home_F1$1(Home_F1 fragment, Activity activity)
	{
		super(activity);
		this.fragment = fragment;
	}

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

	@Override
	public void failure(RetrofitError error) {
		Toast.makeText(fragment.context, "由于网络原因，广告加载出现异常", Toast.LENGTH_SHORT)
				.show();
		super.failure(error);
	}

}
