/*
 * Shows a list of nearby technicians fetched from a signed, encrypted API call, with a distance
 * filter and a single-entry rating filter that open as drop-down popups under a filter bar. The
 * enginers list is shared by the adapter and the request callback: each response appends to it and
 * notifies the adapter. page, pageSize and radius are read by loadEnginers at call time, so
 * callers set them first. A distance choice or pull-to-refresh resets page to 1 and clears the
 * adapter before reloading. Pull-to-load-more advances page and is enabled only while the server
 * reports a further page.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.adapter.Adapter_ListView_Enginer;
import com.welvilia.adapter.CategoryListAdapter;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.maxwin.view.XListView.IXListViewListener;
import com.welvilia.model.param.Enginer;
import com.welvilia.model.param.EnginerParam;
import com.welvilia.model.param.EnginerService;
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
import java.util.HashMap;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class FindTechnicianActivity extends Activity implements OnClickListener,IXListViewListener{

	// 弹出框相关
		String[] distanceOptions={"全部","2km","5km","10km","20km"};
		
		// 选择框体
		private LinearLayout popupLayout;
		// 选择框的列表
		private ListView popupListView;
		// 搜索的边框
		private RelativeLayout filterBar;
		/**
		 * Row data shared by both popups; each popup clears it and refills it with its own options
		 * before building a new adapter.
		 */
		private ArrayList<HashMap<String, Object>> categoryItems;
		/**
		 * Replaced by a new window each time a popup opens; the distance item listener dismisses
		 * whichever window was created last.
		 */
		PopupWindow popupWindow = null;
		LinearLayout distanceTab;
		LinearLayout categoryTab;
		TextView distanceText;
		private TextView categoryText;
		ImageView distanceArrow;
		ImageView categoryArrow;
		MyApplication app;
		private String refreshTime;
		Adapter_ListView_Enginer enginerAdapter;
		/**
		 * Sent unchanged with every technician request.
		 */
		private String enginerId = "0";
		XListView listView;
		/**
		 * Builds the distance rows, highlights the distance tab and flips its arrow, then shows a
		 * popup half the filter bar wide directly under the tab. The layout and list view are
		 * inflated once and reused, and a new window and adapter are made on every call. Choosing
		 * a row resets paging, clears the list, reloads with the chosen radius and dismisses the
		 * window, which restores the tab styling.
		 */
		private void showDistancePopup(int width, int height) {
			// 构建弹出框的列表
			if (categoryItems == null) {
				categoryItems = new ArrayList<HashMap<String, Object>>();
			}
			categoryItems.clear();
			if (popupLayout == null) {
				popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.popup_categories, null);
			}
			if (popupListView == null) {
				popupListView = (ListView) popupLayout.findViewById(R.id.lv_category);
			}
			distanceTab.setBackgroundColor(Color.parseColor("#dddddd"));
			distanceArrow.setImageResource(R.drawable.arrow_top);
			for (int i = 0; i < distanceOptions.length; i++) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("name", distanceOptions[i]);
				item.put("count", i * 5);
				categoryItems.add(item);
			}
			// 设置数据源
			CategoryListAdapter categoryAdapter = new CategoryListAdapter(this,
					categoryItems);
			// 设置数据源
			popupListView.setAdapter(categoryAdapter);
			// 设置popwindow弹出窗体的宽高
			View listItem = categoryAdapter.getView(0, null, popupListView);
			// Zero measure specs mean unspecified with no size, so the first row reports its
			// natural height, which is then used as the height of every row.
			listItem.measure(0, 0);
			int listSingleHeight = listItem.getMeasuredHeight();

			int height_list = listSingleHeight * distanceOptions.length;
			// Caps the popup at half the filter bar height: with 60px rows and 5 options the list
			// needs 300px, and a 400px bar gives a 200px cap, so the window is 200px tall and
			// scrolls.
			if (height_list > height / 2) {
				popupWindow = new MyPopupWindow(this, popupLayout, width / 2,
						height / 2, true);
			} else {
				popupWindow = new MyPopupWindow(this, popupLayout, width / 2,
						height_list, true);
			}

			// A background drawable is set so the popup can be dismissed by touching outside it.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(distanceTab, 0, 1);
			popupWindow.update();
			// 设置每一行的事件
			popupListView.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// A new radius starts again from the first page so results are not appended to
					// another radius's pages.
					page = 1;
					// Maps the row index to the radius sent to the server: "全部" gives 50000 and
					// the km labels give 2000, 5000, 10000 and 20000. Each case clears the adapter
					// before loading so only the new radius's results are listed.
					switch (position) {
					case 0:
						enginerAdapter.clear();
						radius = 50000;
						try {
							loadEnginers();
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 1:
						enginerAdapter.clear();
						radius = 2000;
						try {
							loadEnginers();
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 2:
						enginerAdapter.clear();
						radius = 5000;
						try {
							loadEnginers();
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 3:
						enginerAdapter.clear();
						radius = 10000;
						try {
							loadEnginers();
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case 4:
						enginerAdapter.clear();
						radius = 20000;
						try {
							loadEnginers();
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					}
					// The chosen label replaces the tab text, so the tab shows the active radius.
					distanceText.setText(distanceOptions[position]);
					popupWindow.dismiss();// 在dimss中恢复状态
					
				}
			});
		}


		/**
		 * Shows the rating options in the shared popup list under the category tab, sized the same
		 * way as the distance popup. No item listener is attached, so choosing a row does not
		 * reload or close the window.
		 */
		private void showCategoryPopup(int width, int height) {
			// 构建弹出框的列表
			if (categoryItems == null) {
				categoryItems = new ArrayList<HashMap<String, Object>>();
			}
			categoryItems.clear();
			if (popupLayout == null) {
				popupLayout = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.popup_categories, null);
			}
			if (popupListView == null) {
				popupListView = (ListView) popupLayout.findViewById(R.id.lv_category);
			}
			// Clears any listener left by the distance popup on the reused list view; without
			// this, tapping a rating row would run the distance handler and change the radius.
			popupListView.setOnItemClickListener(null);
			for (int i = 0; i < ratingOptions.length; i++) {
				HashMap<String, Object> item = new HashMap<String, Object>();
				item.put("name", ratingOptions[i]);
				item.put("count", i * 5);
				categoryItems.add(item);
			}
			categoryTab.setBackgroundColor(Color.parseColor("#dddddd"));
			categoryArrow.setImageResource(R.drawable.arrow_top);
			// 设置数据源
			CategoryListAdapter categoryAdapter = new CategoryListAdapter(this,
					categoryItems);
			// 设置数据源
			popupListView.setAdapter(categoryAdapter);
			// 设置popwindow弹出窗体的宽高
			View listItem = categoryAdapter.getView(0, null, popupListView);
			listItem.measure(0, 0);
			int listSingleHeight = listItem.getMeasuredHeight();

			int height_list = listSingleHeight * ratingOptions.length;
			if (height_list > height / 2) {
				popupWindow = new MyPopupWindow(this, popupLayout, width / 2,
						height / 2, true);
			} else {
				popupWindow = new MyPopupWindow(this, popupLayout, width / 2,
						height_list, true);
				System.out.println(height_list);
			}

			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.showAsDropDown(categoryTab, 0, 1);
			popupWindow.update();

		}
		
		
		private void initViews(){
			((ImageView)findViewById(R.id.lr_submitOrder_back)).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					FindTechnicianActivity.this.finish();
				}
			});
			((TextView)findViewById(R.id.header_title)).setText("找技师");
			findViewById(R.id.iv_find_technician_map)
			.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					 Intent intent = new Intent(FindTechnicianActivity.this, TechnicianMapListActivity.class);
					 FindTechnicianActivity.this.startActivity(intent);
				}
			});
			
			bindFilterViews();
			setupListView();
			
		}
		
		/**
		 * app must be assigned before loadEnginers runs, since the request reads app.latitude and
		 * app.longitude and the callback uses app.loadingDialog. The adapter wraps the same
		 * enginers list the callback appends to, so it is set before the first load.
		 */
		private void setupListView() {
			listView = (XListView) findViewById(R.id.lv_technician_list);
			listView.setPullLoadEnable(false);
			listView.setPullRefreshEnable(true);
			listView.setXListViewListener(this);
			app = MyApplication.getInstance();
			latitude=app.latitude;
			longitude=app.longitude;
			enginerAdapter = new Adapter_ListView_Enginer(this, enginers);
			listView.setAdapter(enginerAdapter);
			// Dismissed by the request callback on success or failure.
			app.showLoadingDialog(this, R.layout.progress_dialog);
			try {
				loadEnginers();
			} catch (Exception e) {
				e.printStackTrace();
			}
			listView.setOnItemClickListener(new OnItemClickListener(){

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent intent = new Intent();
					// One is subtracted from position before indexing enginers, so list position 1
					// opens the first technician.
					intent.putExtra("enginer",enginers.get(position-1));
					intent.setClass(FindTechnicianActivity.this, TechnicianDetailActivity.class);
					FindTechnicianActivity.this.startActivity(intent);
				}
				
			});
		}
	
		private void bindFilterViews() {
			distanceTab = (LinearLayout) findViewById(R.id.lyt_distance1);
			categoryTab = (LinearLayout) findViewById(R.id.lyt_category1);
			distanceText = (TextView) findViewById(R.id.tv_distance);
			distanceText.setText("距离");
			categoryText = (TextView) findViewById(R.id.tv_category);
			distanceArrow = (ImageView) findViewById(R.id.iv_distance_arrow);
			categoryArrow = (ImageView) findViewById(R.id.iv_category_arrow);
			filterBar = (RelativeLayout) findViewById(R.id.menu);
			distanceTab.setOnClickListener(this);
			categoryTab.setOnClickListener(this);
			distanceText.setOnClickListener(this);
			categoryText.setOnClickListener(this);
		}
		
		/**
		 * Popup whose dismiss also resets both filter tabs, whichever way the window closes. It
		 * holds the activity so it can reach the tab views.
		 */
		static class MyPopupWindow extends PopupWindow {
			final FindTechnicianActivity activity;
			public MyPopupWindow(FindTechnicianActivity activity,View contentView,int width,int height,boolean focusable) {
				super(contentView,width,height,focusable);
				this.activity = activity;
			}

			@Override
			public void dismiss() {
				super.dismiss();
				
				// 让所有的状态恢复
				activity.distanceTab.setBackgroundColor(Color.parseColor("#eeeeee"));
				activity.categoryTab.setBackgroundColor(Color.parseColor("#eeeeee"));
				activity.distanceArrow.setImageResource(R.drawable.arrow_bottom);
				activity.categoryArrow.setImageResource(R.drawable.arrow_bottom);
			}
		}

		private String[] ratingOptions = { "评价"};
		@Override
		public void onClick(View v) {
			// The filter bar's size sets the popup limits: half its width and at most half its
			// height.
			int width = filterBar.getWidth();
			int height = filterBar.getHeight();
			
			switch (v.getId()) {
			case R.id.lyt_distance1:
				showDistancePopup(width, height);
				
				break;
			case R.id.tv_distance:
				showDistancePopup(width, height);
				break;
				
			case R.id.lyt_category1:
				showCategoryPopup(width, height);
				break;
			case R.id.tv_category:
				showCategoryPopup(width, height);
				break;
			}
		}
		
		
		/**
		 * Backing list shared with enginerAdapter; responses are appended here, so a fresh search
		 * must clear the adapter first.
		 */
		List<Enginer> enginers=new ArrayList<Enginer>();
		/**
		 * Radius used before any distance row is chosen, so the first load covers a very large
		 * area.
		 */
		int radius = 1000000000;
		private int page=1;
		private int pageSize=10;
		private double latitude = 114.0;
		private double longitude = 24.0;
		/**
		 * Sends one page request for the current page, pageSize, radius and the application's
		 * coordinates, and handles the reply asynchronously. A code other than "200" or a null
		 * data block only closes the loading dialog. An empty page shows a warning whose confirm
		 * button closes the activity. Exceptions from the encryption and signing steps reach the
		 * caller.
		 */
		final void loadEnginers() throws UnsupportedEncodingException, 
		InvalidAlgorithmParameterException, InvalidKeyException, 
		NoSuchAlgorithmException, InvalidKeySpecException, 
		BadPaddingException, IllegalBlockSizeException, 
		NoSuchPaddingException {
				Gson gson = new Gson();
				SignatureUtil sig = new SignatureUtil();
				String key = sig.getSignKey(Global.accountId);
				long currentTime = System.currentTimeMillis();
			    EnginerParam param = new EnginerParam();
			    param.setLat(app.latitude);
			    param.setLon(app.longitude);
			    param.setPage(page);
			    param.setPageSize(pageSize);
			    param.setRadius(radius);
			    param.setEnginerId(this.enginerId);
			    // The JSON parameters are encrypted with Des3.encrypt, the MD5 digest is taken
			    // over the ciphertext, and the signature combines the account id, per-account key,
			    // that digest and the timestamp; all four go with the request.
			    String content = Des3.encrypt(gson.toJson(param));
			    String md5 = sig.digest(content, "MD5");
			    String signature = sig.sign(Global.accountId, key, md5,
						currentTime);
				ApiServices.getAppService().getEnginerByDistance(signature, Global.accountId,
						String.valueOf(currentTime), md5,
						content, new BaseCallback<EnginerService>(FindTechnicianActivity.this) {
					

							@Override
							public void success(EnginerService enginerServices, Response response) {
								if (app.loadingDialog.isShowing()) {
									app.loadingDialog.dismiss();
								}
								// Only code "200" is handled further; any other code just closes
								// the dialog before falling through to the base callback.
								if(enginerServices.getCode().equals("200")){
									if (enginerServices.getDate() == null) {
										if (app.loadingDialog.isShowing()) {
											app.loadingDialog.dismiss();
										}
									}else if(enginerServices.getDate().getList().size()>0){
										// Appends rather than replaces, so load-more pages
										// accumulate after earlier ones.
										enginers.addAll(enginerServices.getDate().getList());
										if (enginerAdapter == null) {
											enginerAdapter = new Adapter_ListView_Enginer(FindTechnicianActivity.this, enginers);
											listView.setAdapter(enginerAdapter);
											}
										enginerAdapter.notifyDataSetChanged();
										// Load-more is enabled only while the server reports a
										// further page; on the last page the pull-up is switched
										// off.
										if(enginerServices.getDate().getHasNextPage()){
											listView.setPullLoadEnable(true);
										}else{
											listView.setPullLoadEnable(false);
										}
									}else{
										if (app.loadingDialog.isShowing()) {
											app.loadingDialog.dismiss();
										}
										// An empty page shows this warning, and confirming it
										// closes the whole screen, not just the dialog.
										new SweetAlertDialog(FindTechnicianActivity.this,SweetAlertDialog.WARNING_TYPE)
										.setTitleText("提示")
										.setContentText("附近没有您要找的数据!")
										.setConfirmText("确定!")
										.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
												@Override
												public void onClick(SweetAlertDialog sDialog) {
													sDialog.dismiss();
													FindTechnicianActivity.this.finish();
												}
											}).show();
									}
								}else{
									if (app.loadingDialog.isShowing()) {
										app.loadingDialog.dismiss();
									}
								}
								
								// Called after the local handling on every success, whichever
								// branch ran.
								super.success(enginerServices, response);
							}

							@Override
							public void failure(RetrofitError error) {
								if (app.loadingDialog.isShowing()) {
									app.loadingDialog.dismiss();
								}
								super.failure(error);
							}

					
				});
				
			
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_find_technician);
			
			initViews();
		}


		@Override
		public void onRefresh() {
			page=1;
			try {
				app.showLoadingDialog(this, R.layout.progress_dialog);
				enginerAdapter.clear();
				loadEnginers();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			refreshTime = new SimpleDateFormat("HH:mm:ss")
					.format(new Date());
			listView.setRefreshTime(refreshTime);
			listView.stopRefresh();

			 listView.stopLoadMore();
		}


		@Override
		public void onLoadMore() {
			page=page+1;
			try {
				loadEnginers();
			} catch (Exception e) {
				e.printStackTrace();
			}
			enginerAdapter.notifyDataSetChanged();

			listView.stopRefresh();
			listView.stopLoadMore();
		}

}
