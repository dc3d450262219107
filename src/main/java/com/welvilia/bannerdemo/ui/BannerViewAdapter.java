/*
 * Serves a list of prebuilt ImageViews as ViewPager pages. instantiateItem adds a position's view
 * to the pager and returns the view itself as the page key; destroyItem removes it, and
 * isViewFromObject compares by identity. The list is held by reference, so the caller's changes
 * show through getCount.
 */
package com.welvilia.bannerdemo.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public class BannerViewAdapter extends PagerAdapter{

	private Context context;
	private List<ImageView> views;
	
	public BannerViewAdapter(Context context, List<ImageView> views) {
		super();
		this.context = context;
		this.views = views;

	}

	@Override
	public Object instantiateItem(View container, int position) {
		return createItem(container,position);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}
	
	

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public int getCount() {
		return views.size();
	}
	
	/**
	 * Each time a page is instantiated, a new click listener replaces the old one; it logs the
	 * page position.
	 */
	public ImageView createItem(View container, final int position){
		((ViewPager)container).addView(views.get(position));
		views.get(position).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				System.out.println("onClick:"+position);
			}
		});
		return views.get(position);
	}

}
