/*
 * Shows a swipeable image banner with dot indicators and optional automatic paging. The
 * constructor inflates the layout, sizes the frame from the screen width, and creates a Handler
 * and a Timer. A setAdapter call then builds one ImageView per entry, loads its image, adds a
 * matching dot and installs a BannerViewAdapter over the shared imageViews list. startAutoPlay
 * schedules a BannerTimerTask that works out the next page index on the timer thread and posts it
 * to the Handler, which moves the ViewPager. Detaching from the window cancels and drops the
 * Timer.
 */
package com.welvilia.bannerdemo.ui;

import com.welvilia.manor.api.Configs;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.welvilia.R;
import com.welvilia.bitmap.FinalBitmap;
import com.welvilia.model.param.Ad;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BannerView extends LinearLayout {
	/**
	 * BannerViewAdapter keeps this same list object, so clearing or refilling it here changes what
	 * the pager reads.
	 */
	List<ImageView> imageViews = new ArrayList<ImageView>();
	private int pageCount;  
	Handler handler;
	private FinalBitmap bitmap;

	ViewPager viewPager;
	private ViewGroup indicatorContainer;
	private Timer timer;
	private BannerTimerTask timerTask;

	public BannerView(Context context) {
		this(context, null);
	}
	public BannerView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.banner_view, this);
		initLayout(context);

		//handler处理循环滚动
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				viewPager.setCurrentItem(msg.what);
				super.handleMessage(msg);
			}
		};
		timer = new Timer();
	}
	/**
	 * 初始化
	 * @param context
	 */
	private void initLayout(Context context){
		RelativeLayout bannerFrame = (RelativeLayout) findViewById(R.id.banner_frame) ;
		viewPager = (ViewPager) findViewById(R.id.banner_viewpager);
		indicatorContainer = (ViewGroup) findViewById(R.id.banner_indicator_container);

		DisplayMetrics dm = new DisplayMetrics(); 
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) bannerFrame.getLayoutParams(); 
		// Keeps a 694:323 width-to-height ratio. A 1080-pixel-wide screen gives
		// (int)(1080/694.0*323.0) = 502 pixels.
		layoutParam.height = (int)(dm.widthPixels/694.0*323.0); 
		bannerFrame.setLayoutParams(layoutParam);
	}

	/**
	 * 如果调用此方法则开始自动轮播
	 */
	public void startAutoPlay() {
		if(timer != null){
			// Cancels the previous task first so repeated calls don't run two tasks at once and
			// advance the pages twice per period.
			if(timerTask != null)
				timerTask.cancel();
			timerTask = new BannerTimerTask();
			// The first advance comes after 5 seconds and then every 5 seconds. Once
			// onDetachedFromWindow has nulled the timer, this method does nothing.
			timer.schedule(timerTask, 5000, 5000);

		}
	}
	/**
	 * 如果调用此方法则停止自动播放
	 */
	public void stopAutoPlay() {
		// Cancels only the task, so the Timer stays usable and startAutoPlay can resume paging.
		if(timerTask != null)
			timerTask.cancel();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(timer != null)
			timer.cancel();
		// Nulls the field so later startAutoPlay calls skip scheduling, since a cancelled
		// java.util.Timer throws IllegalStateException when asked to schedule.
		timer = null;
	}


	/**
	 * Rebuilds all pages from the ad list. The old pages and dots are dropped, and each ad's
	 * content description is loaded as its image address. One dot is added per page, with the
	 * first marked selected to match the pager's starting page.
	 */
	public void setAdapter(Context context, List<Ad> advertlist){
		bitmap = FinalBitmap.create(context);
		imageViews.clear();
		indicatorContainer.removeAllViews();
		for(int i=0; i< advertlist.size();i++){
			ImageView imgView = new ImageView(context);
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			bitmap.display(imgView, advertlist.get(i).getAdContentDes());
			imageViews.add(imgView);
		}
		pageCount = imageViews.size();
		final ImageView[] indicators = new ImageView[pageCount];//tips view
		for(int i=0; i<pageCount;i++){
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// The 10-pixel left margin spaces the dots apart in the indicator row.
			layoutParam.setMargins(10, 0, 0, 0);
			ImageView imgView = new ImageView(context);
			imgView.setLayoutParams(new LayoutParams(15,15));
			indicators[i] = imgView;
			if(i==0){
				indicators[i].setBackgroundResource(R.drawable.banner_dot_selected);
			}
			else{
				indicators[i].setBackgroundResource(R.drawable.banner_dot_unselected);
			}
			indicatorContainer.addView(indicators[i], layoutParam);
		}
		BannerViewAdapter viewPagerAdapter = new BannerViewAdapter(context, imageViews);
		viewPager.setAdapter(viewPagerAdapter);

		//页面改变时改变页面导航的样式
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Marks the selected dot and resets every other dot, so exactly one dot shows as
				// selected after any page change.
				for(int i=0; i<indicators.length; i++){
					indicators[position].setBackgroundResource(R.drawable.banner_dot_selected);
					if(position != i){
						indicators[i].setBackgroundResource(R.drawable.banner_dot_unselected);
					}
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}


	/**
	 * Follows the same steps as the list version. Each entry is a file name appended to the
	 * configured image host and the upload path to form the image address.
	 */
	public void setAdapter(Context context, String[] advertlist){
		bitmap = FinalBitmap.create(context);
		imageViews.clear();
		indicatorContainer.removeAllViews();
		for(int i=0; i< advertlist.length;i++){
			ImageView imgView = new ImageView(context);
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			bitmap.display(imgView, Configs.getConfig("image.host") + "/app/uploadFiles/uploadImgs/"+advertlist[i]);
			imageViews.add(imgView);
		}
		pageCount = imageViews.size();
		final ImageView[] indicators = new ImageView[pageCount];//tips view
		for(int i=0; i<pageCount;i++){
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParam.setMargins(10, 0, 0, 0);
			ImageView imgView = new ImageView(context);
			imgView.setLayoutParams(new LayoutParams(15,15));
			indicators[i] = imgView;
			if(i==0){
				indicators[i].setBackgroundResource(R.drawable.banner_dot_selected);
			}
			else{
				indicators[i].setBackgroundResource(R.drawable.banner_dot_unselected);
			}
			indicatorContainer.addView(indicators[i], layoutParam);
		}

		BannerViewAdapter viewPagerAdapter = new BannerViewAdapter(context, imageViews);
		viewPager.setAdapter(viewPagerAdapter);

		//页面改变时改变页面导航的样式
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				for(int i=0; i<indicators.length; i++){
					indicators[position].setBackgroundResource(R.drawable.banner_dot_selected);
					if(position != i){
						indicators[i].setBackgroundResource(R.drawable.banner_dot_unselected);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}
	
	/**
	 * Repeats setAdapter(Context, String[]) step for step, building pages from file names under
	 * the configured image host.
	 */
	public void setAdapter1(Context context, String[] advertlist){
		bitmap = FinalBitmap.create(context);
		imageViews.clear();
		indicatorContainer.removeAllViews();
		for(int i=0; i< advertlist.length;i++){
			ImageView imgView = new ImageView(context);
			imgView.setScaleType(ImageView.ScaleType.FIT_XY);
			bitmap.display(imgView, Configs.getConfig("image.host") + "/app/uploadFiles/uploadImgs/"+advertlist[i]);
			imageViews.add(imgView);
		}
		pageCount = imageViews.size();
		final ImageView[] indicators = new ImageView[pageCount];//tips view
		for(int i=0; i<pageCount;i++){
			LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			layoutParam.setMargins(10, 0, 0, 0);
			ImageView imgView = new ImageView(context);
			imgView.setLayoutParams(new LayoutParams(15,15));
			indicators[i] = imgView;
			if(i==0){
				indicators[i].setBackgroundResource(R.drawable.banner_dot_selected);
			}
			else{
				indicators[i].setBackgroundResource(R.drawable.banner_dot_unselected);
			}
			indicatorContainer.addView(indicators[i], layoutParam);
		}
		BannerViewAdapter viewPagerAdapter = new BannerViewAdapter(context, imageViews);
		viewPager.setAdapter(viewPagerAdapter);

		//页面改变时改变页面导航的样式
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				for(int i=0; i<indicators.length; i++){
					indicators[position].setBackgroundResource(R.drawable.banner_dot_selected);
					if(position != i){
						indicators[i].setBackgroundResource(R.drawable.banner_dot_unselected);
					}
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	/*
	 *广告自动轮播的TimerTask
	 *
	 */
	class BannerTimerTask extends TimerTask{

		/**
		 * Runs on the Timer's thread. It only works out the next index and posts it, wrapping from
		 * the last page to 0; with 3 images, page 2 goes to 0. With one image or none, nothing is
		 * sent.
		 */
		@Override
		public void run() {
			System.out.println("banner playing");
			Message msg = new Message();
			if(imageViews.size()>1){
				int currentItem = viewPager.getCurrentItem();
				if(currentItem == (imageViews.size()-1)){
					msg.what = 0;
				}
				else{
					msg.what = currentItem+1;
				}
				handler.sendMessage(msg);

			}
		}

	}

}
