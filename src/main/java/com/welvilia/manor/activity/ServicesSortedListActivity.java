/*
 * Lists the services of one category, page by page, from the server's by-distance query. The
 * category comes from the intent extras "type_id", "CommoditytypeName" and "CommoditytypeId".
 * loadCommodities sends it with the app's stored latitude and longitude and the current page,
 * encrypted with Des3 and signed over its MD5 and timestamp. Each successful page is appended to
 * commodities, which backs the adapter. Pull-to-refresh clears the list and reloads from page 1,
 * load-more advances page, and tapping a row opens ShopSortedActivity with that row's commodityId.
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

import com.welvilia.adapter.Adapter_ListView_ServicesSortedByType;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.model.param.CommodityParam;
import com.welvilia.model.param.CommoditySorted;
import com.welvilia.model.param.CommoditySortedService;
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

/**
 * 某一分类的服务，按距离由近到远排列
 */
public class ServicesSortedListActivity extends Activity implements XListView.IXListViewListener {
	// 分页参数
	private int page = 1;
	/**
	 * Each request asks for this many rows; the server's hasNextPage decides whether another page
	 * is offered.
	 */
	private int pageSize = 10;
	// 父分类、分类名称与分类Id
	private String typeId;
	private String typeName;
	private String commoditytypeId;

	/**
	 * Backs the adapter. It is only appended to here and is cleared through the adapter on
	 * refresh.
	 */
	List<CommoditySorted> commodities = new ArrayList<CommoditySorted>();
	XListView listView;
	Adapter_ListView_ServicesSortedByType adapter;
	MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_services_sorted_list);
		initViews();
	}

	private void initViews() {
		app = MyApplication.getInstance();
		typeId = getIntent().getStringExtra("type_id");
		typeName = getIntent().getStringExtra("CommoditytypeName");
		commoditytypeId = getIntent().getStringExtra("CommoditytypeId");

		((TextView) findViewById(R.id.sorted_title)).setText(typeName);
		((ImageView) findViewById(R.id.sorted_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		listView = (XListView) findViewById(R.id.sorted_list);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		adapter = new Adapter_ListView_ServicesSortedByType(this, commodities);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// Position is shifted by one, so the list is taken to have one non-data row above
				// the commodities; the row at position 1 opens commodities.get(0).
				intent.putExtra("commodityId", commodities.get(position - 1).getCommodityId());
				intent.setClass(ServicesSortedListActivity.this, ShopSortedActivity.class);
				startActivity(intent);
			}
		});

		try {
			app.showProgressDialog(this, R.layout.progress_dialog);
			loadCommodities();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按距离获取该分类的服务
	 */
	private void loadCommodities() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SignatureUtil sig = new SignatureUtil();
		String key = sig.getSignKey(Global.accountId);
		long time = System.currentTimeMillis();

		CommodityParam param = new CommodityParam();
		param.setCommoditytypeParentId(typeId);
		param.setCommodityTypeId(commoditytypeId);
		// The location is read from MyApplication at each request, so a later page uses whatever
		// position the app holds at that time.
		param.setLat(app.latitude);
		param.setLon(app.longitude);
		param.setRadius(1000000000);
		param.setPage(page);
		param.setPageSize(pageSize);
		String content = Des3.encrypt(new Gson().toJson(param));
		String md5 = sig.digest(content, "MD5");
		String sign = sig.sign(Global.accountId, key, md5, time);

		ApiServices.getAppService().getCommodityByDistance(sign, Global.accountId,
				String.valueOf(time), md5, content,
				new BaseCallback<CommoditySortedService>(this) {
					@Override
					public void success(CommoditySortedService service, Response response) {
						// Rows are appended, so page 2 follows page 1. A non-200 code, null data
						// or an empty list turns load-more off.
						if (service.getCode().equals("200") && service.getDate() != null
								&& service.getDate().getList() != null
								&& service.getDate().getList().size() > 0) {
							commodities.addAll(service.getDate().getList());
							adapter.notifyDataSetChanged();
							listView.setPullLoadEnable(Boolean.TRUE.equals(service.getDate().getHasNextPage()));
						} else {
							listView.setPullLoadEnable(false);
							// The toast shows only when nothing has been loaded at all, so an
							// empty later page stays silent.
							if (commodities.size() == 0) {
								Toast.makeText(ServicesSortedListActivity.this, "附近暂无该类服务",
										Toast.LENGTH_SHORT).show();
							}
						}
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						super.success(service, response);
					}

					@Override
					public void failure(RetrofitError error) {
						if (app.progressDialog.isShowing()) {
							app.progressDialog.dismiss();
						}
						Toast.makeText(ServicesSortedListActivity.this, "获取服务失败，请稍候重新尝试",
								Toast.LENGTH_SHORT).show();
						super.failure(error);
					}
				});
	}

	@Override
	public void onRefresh() {
		// Page resets before the clear, so the next request fetches the first page into an empty
		// list.
		page = 1;
		adapter.clear();
		try {
			listView.setPullLoadEnable(true);
			loadCommodities();
		} catch (Exception e) {
			e.printStackTrace();
		}
		listView.setRefreshTime(new SimpleDateFormat("HH:mm:ss").format(new Date()));
		// Stops at once because the call is asynchronous; the results arrive later through the
		// callback.
		listView.stopRefresh();
	}

	@Override
	public void onLoadMore() {
		// Advanced before the request, so the call asks for the page after those already shown.
		page++;
		try {
			loadCommodities();
		} catch (Exception e) {
			e.printStackTrace();
		}
		listView.stopLoadMore();
	}
}
