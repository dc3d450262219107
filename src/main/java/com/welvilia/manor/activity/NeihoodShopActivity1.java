/*
 * Shows a paged, pull-to-refresh list of nearby shops that can be filtered by distance and
 * re-sorted through two dropdown popups opened from a tab bar. Every load goes through loadShops,
 * which builds a ShopParam from the app's location and the shared page, pageSize, radius and
 * sortType fields, encrypts, digests and signs it, and sends it with a ShopsCallback. The callback
 * appends results to the shared shops list, creates the adapter on first data and rolls page back
 * on failure. Popup selections change radius or sortType, reset page to 1, clear the adapter and
 * reload. Tapping a shop opens ShopActivity with that shop.
 */
package com.welvilia.manor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.welvilia.adapter.Adapter_ListView_shop;
import com.welvilia.adapter.CategoryListAdapter;
import com.welvilia.aes.util.Des3;
import com.welvilia.aes.util.SignatureUtil;
import com.welvilia.manor.R;
import com.welvilia.manor.api.ApiServices;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.manor.callback.base.BaseCallback;
import com.welvilia.maxwin.view.XListView;
import com.welvilia.model.param.ShopListService;
import com.welvilia.model.param.ShopParam;
import com.welvilia.model.param.shopWithBLOBs;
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

public class NeihoodShopActivity1 extends Activity implements View.OnClickListener, XListView.IXListViewListener {

	/**
	 * Filled only by ShopsCallback appending each page; ShopItemClickListener reads it by list
	 * position, so its order must match the rows shown.
	 */
	List<shopWithBLOBs> shops ;
	XListView shopListView;  
	Adapter_ListView_shop shopAdapter;  
	private  String refreshTime;
	LinearLayout categoryTab,sortTab;
	TextView categoryText,sortText;
	ImageView categoryArrow,sortArrow;
	/**
	 * Replaced by a new MyPopupWindow each time a popup is shown; the item listeners dismiss
	 * whichever instance is current.
	 */
	PopupWindow popupWindow = null;
	String[] categoryNames;
	String[] sortNames;
	private LinearLayout popupContent;
	/**
	 * Shared by both popups together with popupContent and popupListView, so it is cleared before
	 * each refill.
	 */
	private ArrayList<HashMap<String, Object>> popupItems;
	private ListView popupListView;
	private RelativeLayout tabBar;
	private double longitude = 114.00f;
	private double latitude = 24.00f;
	MyApplication app;
	/**
	 * Starts at 1000000, the same value the first distance entry sets, so the initial load matches
	 * that entry.
	 */
	int radius = 1000*1000;
	/**
	 * Page index starting at 1: onLoadMore increments it, refresh and the filter or sort listeners
	 * reset it to 1, and a failed request decrements it.
	 */
	int page = 1;
	private int pageSize = 10;
	private Boolean pending = false;

	
	/**
	 * 1 for the first sort entry and 2 for the second; sent to the server through setStart.
	 */
	int sortType = 1;
	
	
	@SuppressWarnings("unchecked")
	private void showDistancePopup(int w, int h){
		if(popupItems == null){
			popupItems = new ArrayList<HashMap<String, Object>>();
		}
		popupItems.clear();
		if(popupContent == null){
			popupContent = (LinearLayout)LayoutInflater.from(NeihoodShopActivity1.this).inflate(R.layout.merchat_item, null);
		}

		if(popupListView == null){
			popupListView = (ListView)popupContent.findViewById(R.id.merchat_listview);
		}
		categoryTab.setBackgroundColor(Color.parseColor("#dddddd"));  
		categoryArrow.setImageResource(R.drawable.arrow_up);
		// Each row gets its label plus a count of 5*i, giving 0, 5, 10, 15, 20 for the five
		// labels.
		for(int i=0;i<categoryNames.length;i++){
			HashMap map = new HashMap();
			map.put("name",categoryNames[i]);
			map.put("count",5*i);
			popupItems.add(map);
		}
		CategoryListAdapter adapter = new CategoryListAdapter(NeihoodShopActivity1.this,popupItems);
		popupListView.setAdapter(adapter);
		// The popup height is one measured row times the entry count, e.g. 60 px rows with 5
		// entries give 300 px.
		View item = adapter.getView(0, null, popupListView);
		item.measure(0, 0);
		int popuoHeight = item.getMeasuredHeight()*categoryNames.length; 
		//必须调用measure来计算高度,否则会是错误值.
		if(popuoHeight>h/2){
			popupWindow = new MyPopupWindow(this,popupContent, w/2,h/2, true);
		}else{
			popupWindow = new MyPopupWindow(this,popupContent, w/2,popuoHeight, true);
		}

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(categoryTab, 0, 1);  
		popupWindow.update();  

		// Selections are handled by DistanceItemClickListener, which reloads and dismisses this
		// popup.
		popupListView.setOnItemClickListener(new DistanceItemClickListener(this));
	}    

	/**
	 * Same flow as showDistancePopup but with the two sort labels, the sort tab and
	 * SortItemClickListener.
	 */
	private void showSortPopup(int w, int h){
		if(popupItems == null){
			popupItems = new ArrayList<HashMap<String, Object>>();
		}
		popupItems.clear();
		if(popupContent == null){
			popupContent = (LinearLayout)LayoutInflater.from(NeihoodShopActivity1.this).inflate(R.layout.merchat_item, null);
		}

		if(popupListView == null){
			popupListView = (ListView)popupContent.findViewById(R.id.merchat_listview);
		}

		for(int i=0;i<sortNames.length;i++){
			HashMap map = new HashMap();
			map.put("name",sortNames[i]);
			map.put("count",5*i);
			popupItems.add(map);
		}
		sortTab.setBackgroundColor(Color.parseColor("#dddddd"));  
		sortArrow.setImageResource(R.drawable.arrow_up);
		CategoryListAdapter adapter = new CategoryListAdapter(NeihoodShopActivity1.this,popupItems);
		popupListView.setAdapter(adapter);
		View item = adapter.getView(0, null, popupListView);
		item.measure(0, 0);
		int popuoHeight = item.getMeasuredHeight()*sortNames.length; 
		//必须调用measure来计算高度,否则会是错误值.
		if(popuoHeight>h/2){
			popupWindow = new MyPopupWindow(this,popupContent, w/2,h/2, true);
		}else{
			popupWindow = new MyPopupWindow(this,popupContent, w/2,popuoHeight, true);
			System.out.println(popuoHeight);
		}

		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAsDropDown(sortTab, 0, 1);  
		popupWindow.update();  

		popupListView.setOnItemClickListener(new SortItemClickListener(this));
	}    
	
	/**
	 * findViews must run before initShopList and before any popup opens, because the popups and
	 * listeners use the tabs, texts and name arrays it sets.
	 */
	private void initViews(){
		ImageView back_btn = (ImageView)findViewById(R.id.back_Btn);
		back_btn.setOnClickListener(new BackClickListener(this));
		TextView mTitle = (TextView)findViewById(R.id.Title);
		mTitle.setText("附近商家");
		findViews();
		initShopList();
	}
	
	private void initShopList(){

		shopListView = ( XListView )findViewById(R.id.shopListView);  
		shopListView.setPullLoadEnable(true);
		shopListView.setPullRefreshEnable(true);
		shopListView.setXListViewListener(this);
		
		
		// app must be set before loadShops, since the request and every callback read its location
		// and progressDialog.
		app = MyApplication.getInstance();
		longitude = app.latitude;
		latitude = app.longitude;
		
		app.showProgressDialog(NeihoodShopActivity1.this, R.layout.progress_dialog);
		try {
			// Requests page 1 behind the progress dialog; exceptions thrown while building the
			// request are printed, not rethrown.
			loadShops();
		} catch (Exception e) {
			e.printStackTrace();
			
		}
		shopListView.setOnItemClickListener(new ShopItemClickListener(this));
	}
 
	
	private void findViews(){
		categoryTab = (LinearLayout)findViewById(R.id.category_tab);
		sortTab = (LinearLayout)findViewById(R.id.sort_tab);
		categoryText = (TextView)findViewById(R.id.category_text);
		sortText = (TextView)findViewById(R.id.sort_text);
		categoryArrow = (ImageView)findViewById(R.id.category_arrow);
		sortArrow = (ImageView)findViewById(R.id.sort_arrow);
		tabBar = (RelativeLayout ) findViewById(R.id.head_layout);

		findViewById(R.id.order).setOnClickListener(this);
		categoryText.setOnClickListener(this);
		sortText.setOnClickListener(this);
		categoryTab.setOnClickListener(this);
		sortTab.setOnClickListener(this);

		// Index-aligned with the cases in DistanceItemClickListener, where position 1 ("2km") sets
		// radius 2000, so the km labels map to metres.
		categoryNames = new String[]{"全部","2km","5km", "10km","20km"};
		sortNames = new String[]{"距离","好评"};
	}

	/**
	 * Serializes the current query to JSON, then encrypts, digests and signs it, and sends the
	 * signature, account id, timestamp, digest and encrypted data to getShopByDistance.
	 */
	final void loadShops () throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
	{
		String signJson;
		String signKey;
		SignatureUtil util = new SignatureUtil();	
		signKey = util.getSignKey(Global.accountId);
		// The same timestamp is passed to sign and sent as a string, so both sides see one value.
		long timestamp = System.currentTimeMillis();
		
		ShopParam param = new ShopParam();
		param.setLat(app.latitude);
		param.setLon(app.longitude);
		param.setPage(page);
		param.setPageSize(pageSize);
		param.setRadius(radius);
		param.setStart(sortType);
		param.setAreaId("1");
		
		Gson gson = new Gson();
		signJson = gson.toJson(param);
		
		// 参数经Des3加密后取MD5摘要并签名
		String dataBlock = Des3.encrypt(signJson);
		String digest = util.digest(dataBlock, "MD5");
		String signBlock = util.sign(Global.accountId, signKey, digest, timestamp);
		// The result arrives later in ShopsCallback, which appends it to shops.
		ApiServices.getAppService().getShopByDistance(signBlock, Global.accountId, String.valueOf(timestamp), digest, dataBlock, new ShopsCallback(this, this));
		
	}
	@Override
	public void onRefresh() { 
		page = 1;
		try {
			app.showProgressDialog(NeihoodShopActivity1.this, R.layout.progress_dialog);
			if (shopAdapter != null)
				shopAdapter.clear();
			loadShops();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The request completes through a callback, so the header is stamped and stopped here
		// without waiting for the response.
		SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss"); 
		refreshTime = dateFormat.format(new Date());
		shopListView.setRefreshTime(refreshTime);
		shopListView.stopRefresh();  
		shopListView.stopLoadMore();
		
	}

	@Override
	public void onLoadMore() { 
		
		page++;
		
		try {
			loadShops();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (shopAdapter != null)
			shopAdapter.notifyDataSetChanged();
		shopListView.stopRefresh();  
		shopListView.stopLoadMore(); 
		
	}

	@Override
	public void onClick(View view) {

		// The label and its surrounding tab open the same popup, so taps on either area behave
		// alike.
		switch(view.getId()){
		case R.id.order :
			startActivity(new Intent(NeihoodShopActivity1.this, ShopMapListActivity.class));
			break;
		case R.id.category_text :
			showDistancePopup(tabBar.getWidth(), tabBar.getHeight());
			break;
		case R.id.sort_text :
			showSortPopup(tabBar.getWidth(), tabBar.getHeight());
			break;
		case R.id.category_tab :
			showDistancePopup(tabBar.getWidth(), tabBar.getHeight());
			break;
		case R.id.sort_tab :
			showSortPopup(tabBar.getWidth(), tabBar.getHeight());
			break;
		}

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_neihood_shop);
		// Must exist before initViews, because the first load's callback appends to it.
		shops = new ArrayList<shopWithBLOBs>();
		initViews();
	}

	static class BackClickListener
		implements View.OnClickListener
	{
		final NeihoodShopActivity1 activity;

		BackClickListener(NeihoodShopActivity1 activity)
		{
			this.activity = activity;
		}

		@Override
		public void onClick(View view)
		{
			this.activity.finish();
		}
	}

	static class ShopItemClickListener
		implements AdapterView.OnItemClickListener
	{
		final NeihoodShopActivity1 activity;

		ShopItemClickListener(NeihoodShopActivity1 activity)
		{
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			Intent intent = new Intent();
			// 减去列表头部占用的位置
			intent.putExtra("shop", this.activity.shops.get(position - 1));
			intent.setClass(this.activity, ShopActivity.class);
			this.activity.startActivity(intent);
		}
	}

	static class DistanceItemClickListener
		implements AdapterView.OnItemClickListener
	{
		final NeihoodShopActivity1 activity;

		DistanceItemClickListener(NeihoodShopActivity1 activity)
		{
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			switch (position)
			{
			case 0://全部
				this.activity.radius = 1000000;
				break;
			case 1://2km
				this.activity.radius = 2000;
				break;
			case 2://5km
				this.activity.radius = 5000;
				break;
			case 3://10km
				this.activity.radius = 10000;
				break;
			case 4://20km
				this.activity.radius = 20000;
				break;
			default:
				break;
			}
			this.activity.categoryText.setText(this.activity.categoryNames[position]);
			// Page reset and adapter clear happen before loadShops so the filtered results start a
			// new list rather than being appended.
			this.activity.page = 1;
			try
			{
				this.activity.app.showProgressDialog(this.activity, R.layout.progress_dialog);
				if (this.activity.shopAdapter != null)
					this.activity.shopAdapter.clear();
				this.activity.loadShops();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Dismissing goes through MyPopupWindow.dismiss, which restores both tabs' colour and
			// arrows.
			this.activity.popupWindow.dismiss();
		}
	}

	static class SortItemClickListener
		implements AdapterView.OnItemClickListener
	{
		final NeihoodShopActivity1 activity;

		SortItemClickListener(NeihoodShopActivity1 activity)
		{
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			switch (position)
			{
			case 0://距离
				this.activity.sortType = 1;
				break;
			case 1://好评
				this.activity.sortType = 2;
				break;
			default:
				break;
			}
			this.activity.page = 1;
			this.activity.sortText.setText(this.activity.sortNames[position]);
			if (this.activity.shopAdapter != null)
				this.activity.shopAdapter.clear();
			try
			{
				this.activity.app.showProgressDialog(this.activity, R.layout.progress_dialog);
				this.activity.loadShops();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			this.activity.popupWindow.dismiss();
		}
	}

	/**
	 * Receives every shop-list response; it updates the activity's shared list, adapter, page and
	 * progress dialog.
	 */
	static class ShopsCallback extends BaseCallback
	{
		final NeihoodShopActivity1 activity;

		ShopsCallback(NeihoodShopActivity1 activity, Activity context)
		{
			super(context);
			this.activity = activity;
		}

		@Override
		public void failure(RetrofitError error)
		{
			// 这一页没有取到，下次加载更多时再取它
			this.activity.page--;
			if (this.activity.app.progressDialog.isShowing())
				this.activity.app.progressDialog.dismiss();
			super.failure(error);
		}

		/**
		 * Handles code "200" only: non-empty data is appended and shown, while null or empty data
		 * shows a warning; any other code just closes the progress dialog.
		 */
		public void handleResponse(ShopListService service, Response response)
		{
			if (service.getCode().equals("200"))
			{
				if ((service.getDate() == null) && (this.activity.app.progressDialog.isShowing()))
					this.activity.app.progressDialog.dismiss();
				// Both a null data object and an empty list fall into the else branch and show the
				// "nothing nearby" warning.
				if (service.getDate() != null && service.getDate().getList().size() > 0)
				{
					if (this.activity.app.progressDialog.isShowing())
						this.activity.app.progressDialog.dismiss();
					this.activity.shops.addAll(service.getDate().getList());
					// The adapter is created once around the shared shops list; later pages only
					// need notifyDataSetChanged.
					if (this.activity.shopAdapter == null)
					{
						this.activity.shopAdapter = new Adapter_ListView_shop(this.activity, this.activity.shops);
						this.activity.shopListView.setAdapter(this.activity.shopAdapter);
					}
					this.activity.shopAdapter.notifyDataSetChanged();
					// Pull-to-load stays enabled only while the server reports another page.
					if (service.getDate().getHasNextPage())
						this.activity.shopListView.setPullLoadEnable(true);
					else
						this.activity.shopListView.setPullLoadEnable(false);
				}
				else
				{
					if (this.activity.app.progressDialog.isShowing())
						this.activity.app.progressDialog.dismiss();
					SweetAlertDialog alertDialog = new SweetAlertDialog(this.activity, SweetAlertDialog.WARNING_TYPE).setTitleText("提示").setContentText("附近没有您要找的数据!");
					alertDialog.setConfirmText("确定!");
					// Confirming the warning closes the dialog and finishes the activity.
					alertDialog.setConfirmClickListener(new NoShopsConfirmListener(this));
					alertDialog.show();
				}
				if (this.activity.app.progressDialog.isShowing())
					this.activity.app.progressDialog.dismiss();
			}
			else if (this.activity.app.progressDialog.isShowing())
			{
				this.activity.app.progressDialog.dismiss();
			}
			// The base success handling runs for every response, whatever its code.
			super.success(service, response);
		}

		@Override
		public void success(Object result, Response response)
		{
			handleResponse((ShopListService)result, response);
		}

		static class NoShopsConfirmListener
			implements SweetAlertDialog.OnSweetClickListener
		{
			final ShopsCallback callback;

			NoShopsConfirmListener(ShopsCallback callback)
			{
				this.callback = callback;
			}

			@Override
			public void onClick(SweetAlertDialog dialog)
			{
				dialog.dismiss();
				this.callback.activity.finish();
			}
		}
	}

	/**
	 * Popup used by both dropdowns; its dismiss override resets both tabs to colour #eeeeee with
	 * down arrows, whichever popup was open.
	 */
	static class MyPopupWindow extends PopupWindow
	{
		final NeihoodShopActivity1 activity;

		public MyPopupWindow(NeihoodShopActivity1 activity, View contentView, int width, int height, boolean focusable)
		{
			super(contentView, width, height, focusable);
			this.activity = activity;
		}

		@Override
		public void dismiss()
		{
			super.dismiss();
			this.activity.categoryTab.setBackgroundColor(Color.parseColor("#eeeeee"));
			this.activity.sortTab.setBackgroundColor(Color.parseColor("#eeeeee"));
			this.activity.categoryArrow.setImageResource(R.drawable.arrow_down);
			this.activity.sortArrow.setImageResource(R.drawable.arrow_down);
		}
	}
}
