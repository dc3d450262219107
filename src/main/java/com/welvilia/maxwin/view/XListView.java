/*
 * Turns finger moves into the header's visible height and the footer's bottom margin, each moving
 * at 1/1.8 of the finger. On release past a threshold it enters the loading state and calls the
 * listener, then a Scroller animates the view back through computeScroll. Callers call stopRefresh
 * or stopLoadMore when loading ends; until then no new refresh or load starts.
 */
package com.welvilia.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.welvilia.manor.R;

/**
 * ListView with pull down to refresh (XListViewHeader, the one header row, so callers' item
 * positions are offset by 1) and pull up or footer click to load more (XListViewFooter).
 * Header and footer states: 0 normal, 1 ready, 2 loading.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	private final static int SCROLLBACK_HEADER = 0;
	private final static int SCROLLBACK_FOOTER = 1;
	private final static int SCROLL_DURATION = 400;
	// pull up farther than this (px) and release to load more
	private final static int PULL_LOAD_MORE_DELTA = 50;
	// the header and footer move slower than the finger
	private final static float OFFSET_RADIO = 1.8f;

	private IXListViewListener listViewListener;
	private Scroller scroller;
	/**
	 * Whether the running Scroller animation drives the header or the footer.
	 */
	private int scrollBack;
	/**
	 * Last raw Y of the finger; -1 means no gesture is being tracked.
	 */
	private float lastY = -1;

	private XListViewHeader headerView;
	private RelativeLayout headerViewContent;
	private TextView headerTimeView;
	private boolean enablePullRefresh = true;
	/**
	 * While set, the header keeps state 2 and settles at its content height rather than closing.
	 */
	private boolean pullRefreshing = false;

	private XListViewFooter footerView;
	private boolean enablePullLoad;
	private boolean pullLoading;
	/**
	 * The footer is added once, at the first setAdapter, because older platform versions take
	 * footers only before an adapter is set.
	 */
	private boolean footerAdded = false;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new DecelerateInterpolator());
		headerView = new XListViewHeader(context);
		headerViewContent = (RelativeLayout) headerView.findViewById(R.id.xlistview_header_content);
		headerTimeView = (TextView) headerView.findViewById(R.id.xlistview_header_time);
		// not selectable: a tap on the header or footer never reaches onItemClick
		addHeaderView(headerView, null, false);
		footerView = new XListViewFooter(context);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap while loading or with loading disabled does nothing.
				if (enablePullLoad && !pullLoading) {
					startLoadMore();
				}
			}
		});
		// Hidden until setPullLoadEnable(true).
		footerView.hide();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		enablePullRefresh = enable;
		// When disabled, the content is hidden, but the header can still be stretched; only the
		// state changes and the refresh on release are skipped.
		headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		if (enable) {
			// Enabling clears pullLoading even if a load is still running.
			pullLoading = false;
			footerView.show();
			footerView.setState(0);
		} else {
			footerView.hide();
		}
	}

	public void setXListViewListener(IXListViewListener listener) {
		listViewListener = listener;
	}

	public void setRefreshTime(String time) {
		headerTimeView.setText(time);
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			// The flag is cleared before resetHeaderHeight so the header animates to 0 instead of
			// stopping at its content height.
			pullRefreshing = false;
			headerView.setState(0);
			resetHeaderHeight();
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerView.setState(0);
		}
	}

	private void startLoadMore() {
		// Set before the listener runs, so a tap or release meanwhile cannot start a second load.
		pullLoading = true;
		footerView.setState(2);
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	private void updateHeaderHeight(float delta) {
		// With content height 60, a 90 px pull adds 50 (state 0); a further 36 px adds 20,
		// reaching 70 (state 1).
		headerView.setVisiableHeight((int) delta + headerView.getVisiableHeight());
		if (enablePullRefresh && !pullRefreshing) {
			headerView.setState(headerView.getVisiableHeight() > headerViewContent.getHeight() ? 1 : 0);
		}
		// Keeps the list pinned to its top row while the header grows.
		setSelection(0);
	}

	// shrink the header back: to 0, or to the content height while refreshing
	private void resetHeaderHeight() {
		int height = headerView.getVisiableHeight();
		int contentHeight = headerViewContent.getHeight();
		if (height == 0 || (pullRefreshing && height <= contentHeight)) {
			return;
		}
		int finalHeight = pullRefreshing ? contentHeight : 0;
		scrollBack = SCROLLBACK_HEADER;
		// While refreshing, a header at 150 with content 60 scrolls by -90 to 60; otherwise it
		// scrolls to 0.
		scroller.startScroll(0, height, 0, finalHeight - height, SCROLL_DURATION);
		invalidate();
	}

	private void updateFooterHeight(float delta) {
		int height = footerView.getBottomMargin() + (int) delta;
		if (!pullLoading) {
			// Pulling up 108 px adds 60 to the margin, past 50, so the footer shows ready.
			footerView.setState(height > PULL_LOAD_MORE_DELTA ? 1 : 0);
		}
		footerView.setBottomMargin(height);
	}

	private void resetFooterHeight() {
		int bottomMargin = footerView.getBottomMargin();
		if (bottomMargin > 0) {
			scrollBack = SCROLLBACK_FOOTER;
			scroller.startScroll(0, bottomMargin, 0, -bottomMargin, SCROLL_DURATION);
			invalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Starts tracking on the first event seen, even when it is not ACTION_DOWN.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header grows at the top when pulling down or already open; the footer grows at
			// the end when pulling up or already stretched, with the sign flipped so upward motion
			// increases its margin.
			if (getFirstVisiblePosition() == 0
					&& (headerView.getVisiableHeight() > 0 || deltaY > 0)) {
				updateHeaderHeight(deltaY / OFFSET_RADIO);
			} else if (enablePullLoad && getLastVisiblePosition() == getCount() - 1
					&& (footerView.getBottomMargin() > 0 || deltaY < 0)) {
				updateFooterHeight(-deltaY / OFFSET_RADIO);
			}
			break;
		// Also reached by any other action, including a second finger going down or up.
		default:
			// up or cancel
			lastY = -1;
			if (getFirstVisiblePosition() == 0) {
				// A refresh starts only if the header was pulled taller than its content.
				if (enablePullRefresh && !pullRefreshing
						&& headerView.getVisiableHeight() > headerViewContent.getHeight()) {
					pullRefreshing = true;
					headerView.setState(2);
					if (listViewListener != null) {
						listViewListener.onRefresh();
					}
				}
				// Runs after the refresh starts, so the header settles at its content height
				// instead of closing.
				resetHeaderHeight();
			}
			// getCount includes the header and footer rows, so this means the footer row is
			// visible.
			if (getLastVisiblePosition() == getCount() - 1) {
				if (enablePullLoad && !pullLoading
						&& footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
					startLoadMore();
				}
				resetFooterHeight();
			}
			break;
		}
		// Always passed on so ordinary scrolling and item clicks still work.
		return super.onTouchEvent(ev);
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			if (scrollBack == SCROLLBACK_HEADER) {
				// Each frame copies the scroller's current value into the header height or the
				// footer margin.
				headerView.setVisiableHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			// Schedules the next frame until the scroller reports it has finished.
			postInvalidate();
		}
		super.computeScroll();
	}
}
