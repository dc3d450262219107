/*
 * Lets the user pick a city and returns it to the caller with RESULT_OK in the "city" extra. On
 * start it shows the city passed in under "city" as a tappable shortcut, then fetches all areas
 * from the server. Each area becomes a SortModel whose pinyin field holds only the first letter of
 * its name, taken from firstLetter. The list is sorted with PinyinComparator, and the adapter
 * prints a letter header above the first row of each run of equal letters, so the headers rely on
 * that sort keeping equal letters together.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.icu.text.Transliterator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.citylistdemo.PinyinComparator;
import com.welvilia.citylistdemo.SortModel;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.model.param.Area;
import com.welvilia.model.param.AreaService;
import com.welvilia.util.Global;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * 选择城市：城市按拼音首字母排列，选中的城市以 "city" 返回
 */
public class CityLocationActivity extends Activity {
	// 汉字转拼音（大写，不带声调）
	private Transliterator transliterator;
	/**
	 * City passed in by the caller. When it is null, the shortcut shows a placeholder and ignores
	 * taps.
	 */
	private String city;

	List<SortModel> cities = new ArrayList<SortModel>();
	ListView listView;
	BaseAdapter adapter;
	MyApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_location);
		initViews();
	}

	private void initViews() {
		app = MyApplication.getInstance();
		city = getIntent().getStringExtra("city");
		// Latin-ASCII strips tone marks and Any-Upper upper-cases the result, so "北京" becomes "BEI
		// JING" and firstLetter takes 'B'.
		transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII; Any-Upper");

		((ImageView) findViewById(R.id.city_back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 当前定位城市，点击即选中
		TextView currentView = (TextView) findViewById(R.id.city_current);
		currentView.setText("当前城市：" + (city == null ? "定位中" : city));
		currentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (city != null) {
					returnCity(city);
				}
			}
		});

		listView = (ListView) findViewById(R.id.city_list);
		adapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return cities.size();
			}

			@Override
			public Object getItem(int position) {
				return cities.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					// Inflated only when no recycled row is offered, so every field below is set
					// again on each call.
					convertView = LayoutInflater.from(CityLocationActivity.this).inflate(R.layout.item_city_sort, null);
				}
				// Both branches set the header's visibility because a recycled row may still show
				// or hide the header from its earlier position.
				TextView catalog = (TextView) convertView.findViewById(R.id.city_catalog);
				TextView name = (TextView) convertView.findViewById(R.id.city_name);
				String letter = cities.get(position).getPinyin();
				// 每个字母的第一个城市上方显示该字母
				if (position == 0 || !letter.equals(cities.get(position - 1).getPinyin())) {
					catalog.setVisibility(View.VISIBLE);
					catalog.setText(letter);
				} else {
					catalog.setVisibility(View.GONE);
				}
				name.setText(cities.get(position).getName());
				return convertView;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// This ListView has no header rows, so position indexes cities directly.
				returnCity(cities.get(position).getName());
			}
		});

		try {
			app.showProgressDialog(this, R.layout.progress_dialog);
			loadCities();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 把选中的城市返回给首页
	 */
	private void returnCity(String name) {
		Intent intent = new Intent();
		intent.putExtra("city", name);
		// The caller reads the name from the "city" extra, and finish right after delivers the
		// result.
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * 城市名的拼音首字母，不是A-Z的记为"#"
	 */
	private String firstLetter(String name) {
		// Null or blank names go under "#" rather than reaching the transliterator.
		if (name == null || name.trim().length() == 0) {
			return "#";
		}
		String pinyin = transliterator.transliterate(name.trim());
		char c = pinyin.length() > 0 ? pinyin.charAt(0) : '#';
		// Anything that does not start with A to Z, such as a name beginning with a digit, is
		// filed under "#".
		return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
	}

	/**
	 * 获取城市列表
	 */
	private void loadCities() throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		SignatureUtil sig = new SignatureUtil();
		String key = sig.getSignKey(Global.accountId);
		long time = System.currentTimeMillis();

		// Gson serialises the string "1" as the JSON text "1", quotes included, and that is the
		// whole request body here.
		String content = Des3.encrypt(new Gson().toJson("1"));
		String md5 = sig.digest(content, "MD5");
		String sign = sig.sign(Global.accountId, key, md5, time);

		ApiServices.getAppService().getCity(sign, Global.accountId,
				String.valueOf(time), md5, content,
				new BaseCallback<AreaService>(this) {
					@Override
					public void success(AreaService service, Response response) {
						if (service.getCode().equals("200") && service.getDate() != null
								&& service.getDate().size() > 0) {
							// The list is rebuilt from scratch on each successful load, not
							// appended to.
							cities.clear();
							for (Area area : service.getDate()) {
								SortModel model = new SortModel();
								model.setName(area.getAreaName());
								model.setPinyin(firstLetter(area.getAreaName()));
								cities.add(model);
							}
							Collections.sort(cities, new PinyinComparator());
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(CityLocationActivity.this, "暂无城市信息",
									Toast.LENGTH_SHORT).show();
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
						Toast.makeText(CityLocationActivity.this, "获取城市失败，请稍候重新尝试",
								Toast.LENGTH_SHORT).show();
						super.failure(error);
					}
				});
	}
}
