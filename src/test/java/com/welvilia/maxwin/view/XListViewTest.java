/*
 * Builds an XListView with one row in a bare Activity, turns load-more on and records the
 * listener's calls, then lays the list out at 480 by 800. A pull down must call onRefresh, and a
 * click on the list's last child must call onLoadMore.
 */
package com.welvilia.maxwin.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.welvilia.Screens;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
	@Test
	public void pullDownRefreshesAndFooterLoadsMore() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		XListView list = new XListView(activity, null);
		final List<String> calls = new ArrayList<String>();
		list.setPullLoadEnable(true);
		list.setXListViewListener(new XListView.IXListViewListener() {
			public void onRefresh() {
				calls.add("refresh");
			}

			public void onLoadMore() {
				calls.add("more");
			}
		});
		List<String> rows = new ArrayList<String>();
		rows.add("a");
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
		activity.setContentView(list);
		// Measuring and laying out create the child views, including the last child that the later
		// click uses.
		list.measure(480, 800);
		list.layout(0, 0, 480, 800);
		// one header row holds the position-1 the screens use
		assertEquals(1, list.getHeaderViewsCount());

		Screens.pullDown(list);
		assertEquals("[refresh]", calls.toString());

		// The refresh is stopped before the last child is clicked, and the recorded calls must
		// then read refresh followed by more.
		list.stopRefresh();
		list.getChildAt(list.getChildCount() - 1).performClick();
		assertEquals("[refresh, more]", calls.toString());
	}
}
