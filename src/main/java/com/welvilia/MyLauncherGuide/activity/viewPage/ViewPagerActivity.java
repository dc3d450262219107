/*
 * Builds a three-page first-run guide. initViews inflates one page per entry of pageTexts, colours
 * it from pageColors at the same index, and hands the finished views to a PagerAdapter that only
 * attaches and detaches them. Only the last page shows its start button, which opens Main_FA and
 * closes the guide.
 */
package com.welvilia.MyLauncherGuide.activity.viewPage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welvilia.manor.R;
import com.welvilia.manor.activity.Main_FA;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页：三页，最后一页的按钮进入主页
 */
public class ViewPagerActivity extends Activity {
	// 每页的背景色与文字
	private int[] pageColors = new int[] { 0xFF2E7D32, 0xFF1565C0, 0xFFEF6C00 };
	private String[] pageTexts = new String[] { "附近商家，洗车保养一键预约",
			"专业技师，在线为您答疑解惑", "道路救援，随时随地为您服务" };
	/**
	 * Filled once by initViews and kept for the activity's life. The adapter reuses these same
	 * instances, so a page keeps its state when swiped away and back.
	 */
	private List<View> pages = new ArrayList<View>();
	private ViewPager viewPager;

	private void initViews() {
		viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		LayoutInflater inflater = LayoutInflater.from(this);
		// pageColors is read with the same index, so it must have at least as many entries as
		// pageTexts.
		for (int i = 0; i < pageTexts.length; i++) {
			View page = inflater.inflate(R.layout.guide_page, null);
			page.setBackgroundColor(pageColors[i]);
			((TextView) page.findViewById(R.id.guide_page_text))
					.setText(pageTexts[i]);
			Button startButton = (Button) page.findViewById(R.id.guide_start_btn);
			// With three texts only i == 2 keeps the button. The others hide it with GONE, so it
			// takes no room in their layout.
			if (i == pageTexts.length - 1) {
				startButton.setVisibility(View.VISIBLE);
				startButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent();
						intent.setClass(ViewPagerActivity.this, Main_FA.class);
						startActivity(intent);
						// finish takes the guide off the back stack, so pressing Back in Main_FA
						// does not return here.
						finish();
					}
				});
			} else {
				startButton.setVisibility(View.GONE);
			}
			pages.add(page);
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// This identity test works because instantiateItem returns the page view itself as
				// the key object.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Adds the prebuilt view instead of inflating, and destroyItem only detaches it,
				// so the same view is attached again later.
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView((View) object);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_pager);
		// Must follow setContentView, since initViews looks up the ViewPager in that layout.
		initViews();
	}
}
