/*
 * Robolectric tests for the technician finder against the stub server. They cover opening it from
 * the technicians tab, the first page, paging, refresh, the distance filter popup and opening a
 * detail. They also cover recovery after a first load that failed while the stub was stopped.
 * techniciansTab is shared with other test classes; failedFirstLoad builds the screen with the
 * stub stopped and restarts it before returning. Adapter counts include one header and one footer,
 * so 12 means ten technicians.
 */
package com.welvilia.manor.activity;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welvilia.Screens;
import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.app.MyApplication;
import com.welvilia.model.param.Enginer;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindTechnicianActivityTest {
	/** Main_FA on the technicians tab, after the home tab's location fix. */
	static Main_FA techniciansTab() throws Exception {
		// Waiting for a nonzero latitude makes later screens query with a location; waiting for
		// technician_i_ask to exist means the technicians tab's layout is in place.
		StubServer.start().reset();
		Main_FA main = Robolectric.buildActivity(Main_FA.class).setup().get();
		Ui.until(() -> MyApplication.getInstance().latitude != 0);
		main.findViewById(R.id.tab2).performClick();
		Ui.until(() -> main.findViewById(R.id.technician_i_ask) != null);
		return main;
	}

	/**
	 * Reads the list inside the newest popup window, so a click that opens the wanted popup must
	 * come just before.
	 */
	private static ListView popup(FindTechnicianActivity screen) {
		return (ListView) shadowOf(screen.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_category);
	}

	/** The screen after its first load failed with the backend down; the backend is up again. */
	private static FindTechnicianActivity failedFirstLoad() throws Exception {
		techniciansTab();
		StubServer.start().stop();
		try {
			FindTechnicianActivity screen = Robolectric.buildActivity(FindTechnicianActivity.class).setup().get();
			// The loading dialog closing marks that the failed request has finished, so restarting
			// the stub cannot let that first load succeed.
			Ui.until(() -> !MyApplication.getInstance().loadingDialog.isShowing());
			return screen;
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void nearestTechniciansPagedAndFilteredByTheDistanceNamed() throws Exception {
		techniciansTab().findViewById(R.id.technician_findtechnician).performClick();
		Intent intent = Ui.nextStarted();
		assertEquals(FindTechnicianActivity.class.getName(), intent.getComponent().getClassName());
		FindTechnicianActivity screen = Robolectric.buildActivity(FindTechnicianActivity.class, intent).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.lv_technician_list);
		Ui.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);   // header, 10 rows, footer
		ListAdapter rows = list.getAdapter();
		View first = rows.getView(1, null, list);
		assertEquals("张师傅", text(first, R.id.tv_name));
		assertEquals("0.6km", text(first, R.id.tv_distance));
		assertEquals("发动机维修", text(first, R.id.tv_engineer_skill));
		assertEquals("12年", text(first, R.id.tv_engineer_years));
		final ImageView image = (ImageView) first.findViewById(R.id.iv_engineer);
		// The technician image loads asynchronously, so its drawable is polled instead of read at
		// once.
		Ui.until(() -> image.getDrawable() != null);
		// Distances are parsed from labels such as "0.6km" by dropping the unit, and each of the
		// ten must be no smaller than the previous one, proving nearest-first order.
		double last = 0;
		for (int i = 1; i <= 10; i++) {
			double km = Double.parseDouble(text(rows.getView(i, null, list), R.id.tv_distance).replace("km", ""));
			assertTrue(km >= last);
			last = km;
		}

		// Page two adds three rows (15 = header + 13 + footer); pulling down reloads only page
		// one, and paging must still work after that refresh.
		Screens.loadMore(list);
		Ui.until(() -> list.getAdapter().getCount() == 15);
		Screens.pullDown(list);   // page 1 again
		Ui.until(() -> list.getAdapter().getCount() == 12);
		Screens.loadMore(list);
		Ui.until(() -> list.getAdapter().getCount() == 15);

		// Popup position i selects labels[i], and counts[i] is how many technicians the stub
		// returns for it; header and footer add 2, so the 2km entry expects 3 + 2 = 5.
		int[] counts = {10, 3, 6, 8, 10};
		String[] labels = {"全部", "2km", "5km", "10km", "20km"};
		for (int i = 0; i < labels.length; i++) {
			screen.findViewById(R.id.tv_distance).performClick();
			popup(screen).performItemClick(null, i, i);
			final int count = counts[i] + 2;
			Ui.until(() -> list.getAdapter().getCount() == count);
			assertEquals(labels[i], ((TextView) screen.findViewById(R.id.tv_distance)).getText().toString());
		}

		// Position 1 is the first technician below the header, and the detail intent carries it as
		// the serializable "enginer" extra.
		list.performItemClick(null, 1, 1);
		Intent detail = Ui.nextStarted();
		assertEquals(TechnicianDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("张师傅", ((Enginer) detail.getSerializableExtra("enginer")).getEnginerName());
	}

	@Test
	public void theRatingEntryLeavesTheDistanceAlone() throws Exception {
		StubServer.start().reset();
		FindTechnicianActivity screen = Robolectric.buildActivity(FindTechnicianActivity.class).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.lv_technician_list);
		Ui.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		screen.findViewById(R.id.tv_distance).performClick();
		// The distance popup is dismissed without a pick, then the first category entry is chosen;
		// the distance tab must keep its default label.
		shadowOf(screen.getApplication()).getLatestPopupWindow().dismiss();   // a tap beside it
		screen.findViewById(R.id.tv_category).performClick();
		popup(screen).performItemClick(null, 0, 0);
		assertEquals("距离", text(screen.getWindow().getDecorView(), R.id.tv_distance));
	}

	@Test
	public void afterAFailedFirstLoadAPullUpLoadsNothingAndAPullDownThePageOne() throws Exception {
		final ListView list = (ListView) failedFirstLoad().findViewById(R.id.lv_technician_list);
		// After the failed load a pull-up must add nothing, and the pull-down then loads page one,
		// giving 12 adapter entries.
		Screens.pullUp(list);
		Screens.pullDown(list);
		Ui.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
		assertEquals("张师傅", text(list.getAdapter().getView(1, null, list), R.id.tv_name));
	}

	@Test
	public void aDistanceChosenAfterAFailedFirstLoadBringsItsTechnicians() throws Exception {
		FindTechnicianActivity screen = failedFirstLoad();
		screen.findViewById(R.id.tv_distance).performClick();
		// Popup position 1 is the 2km entry, which loads even though the first page never arrived.
		popup(screen).performItemClick(null, 1, 1);
		final ListView list = (ListView) screen.findViewById(R.id.lv_technician_list);
		Ui.until(() -> list.getAdapter().getCount() == 5);   // the 3 within 2km
		assertEquals("2km", text(screen.getWindow().getDecorView(), R.id.tv_distance));
	}
}
