/*
 * Lists every road-rescue point from the server and opens a map for one point or for all of them.
 * loadRoads sends a fixed request body, encrypted with Des3 and signed over its MD5 and the
 * current time. On success the returned Road list replaces the contents of roads, the list the
 * adapter was built over. Tapping a row passes that Road to SpecificRoadInMapActivity under
 * "roadList", while the map button opens RoadRescueMapActivity with no extras.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.adapter.Adapter_ListView_RoadRescue;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Road;
import com.welvilia.model.param.RoadService;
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
 * 道路救援网点列表，可切换到地图
 */
public class RoadRescueActivity extends Activity {
	/**
	 * Shared with the adapter, so it is changed in place with clear and addAll rather than
	 * reassigned.
	 */
	List<Road> roads = new ArrayList<Road>();
	ListView listView;
	Adapter_ListView_RoadRescue adapter;
	MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_road_rescue);
		initViews();
	}

	private void initViews() {
		app = MyApplication.getInstance();
		((ImageView) findViewById(R.id.road_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// 在地图上查看全部救援点
		((TextView) findViewById(R.id.road_map)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(RoadRescueActivity.this, RoadRescueMapActivity.class);
				startActivity(intent);
			}
		});

		listView = (ListView) findViewById(R.id.road_list);
		adapter = new Adapter_ListView_RoadRescue(this, roads);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// Road must be Serializable or Parcelable for this putExtra to compile. A plain
				// ListView adds no header, so position maps straight to roads.
				intent.putExtra("roadList", roads.get(position));
				intent.setClass(RoadRescueActivity.this, SpecificRoadInMapActivity.class);
				startActivity(intent);
			}
		});

		try {
			// The dialog is shown before the request, and each callback dismisses it if it is
			// still showing.
			app.showProgressDialog(this, R.layout.progress_dialog);
			loadRoads();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取全部道路救援点
	 */
	private void loadRoads() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SignatureUtil sig = new SignatureUtil();
		String key = sig.getSignKey(Global.accountId);
		long time = System.currentTimeMillis();

		// The request body is the JSON text "1", the same fixed payload the city list sends.
		String content = Des3.encrypt(new Gson().toJson("1"));
		String md5 = sig.digest(content, "MD5");
		String sign = sig.sign(Global.accountId, key, md5, time);

		ApiServices.getAppService().getListByRoad(sign, Global.accountId,
				String.valueOf(time), md5, content,
				new BaseCallback<RoadService>(this) {
					@Override
					public void success(RoadService service, Response response) {
						// A non-200 code or an empty list keeps any rows already shown and only
						// shows a toast.
						if (service.getCode().equals("200") && service.getDate() != null
								&& service.getDate().size() > 0) {
							roads.clear();
							roads.addAll(service.getDate());
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(RoadRescueActivity.this, "暂无道路救援信息",
									Toast.LENGTH_SHORT).show();
						}
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						// super is called last, after the list and the dialog have been updated.
						super.success(service, response);
					}

					@Override
					public void failure(RetrofitError error) {
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						Toast.makeText(RoadRescueActivity.this, "获取救援信息失败，请稍候重新尝试",
								Toast.LENGTH_SHORT).show();
						super.failure(error);
					}
				});
	}
}
