package com.welvilia.frgment;

import static com.welvilia.Screens.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvilia.Ui;
import com.welvilia.manor.R;
import com.welvilia.manor.activity.Main_FA;
import com.welvilia.manor.activity.RedingListActivity;
import com.welvilia.manor.activity.TechnicianDetailActivity;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Tao_FTest {
	@Test
	public void featuredTechniciansOpenTheirDetailAndReviews() throws Exception {
		StubServer.start().reset();
		Main_FA main = Robolectric.buildActivity(Main_FA.class).setup().get();
		main.findViewById(R.id.tab2).performClick();
		Ui.until(() -> main.findViewById(R.id.technician_scroll_container) != null);
		LinearLayout rows = (LinearLayout) main.findViewById(R.id.technician_scroll_container);
		Ui.until(() -> rows.getChildCount() == 5);
		View first = rows.getChildAt(0);
		assertEquals("张师傅", text(first, R.id.technician_name));
		assertEquals("主修:发动机维修", text(first, R.id.technician_skill));
		assertEquals("周师傅", text(rows.getChildAt(4), R.id.technician_name));
		final ImageView image = (ImageView) first.findViewById(R.id.technician_image);
		Ui.until(() -> image.getDrawable() != null);

		first.performClick();
		Intent detail = Ui.nextStarted();
		assertEquals(TechnicianDetailActivity.class.getName(), detail.getComponent().getClassName());
		TechnicianDetailActivity screen = Robolectric.buildActivity(TechnicianDetailActivity.class, detail).setup().get();
		assertEquals("张师傅", text(screen.getWindow().getDecorView(), R.id.technician_detail_name));
		assertEquals("工龄：12年", text(screen.getWindow().getDecorView(), R.id.technician_detail_age));
		assertEquals("主修：发动机维修", text(screen.getWindow().getDecorView(), R.id.technician_detail_skill));
		screen.findViewById(R.id.technician_detail_reviews).performClick();
		Intent reviews = Ui.nextStarted();
		assertEquals(RedingListActivity.class.getName(), reviews.getComponent().getClassName());
		RedingListActivity list = Robolectric.buildActivity(RedingListActivity.class, reviews).setup().get();
		assertEquals("用户评价", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
	}

	@Test
	public void leavingBeforeTheTechniciansComeIsQuiet() throws Exception {
		StubServer.start().reset();
		ActivityController<Main_FA> main = Robolectric.buildActivity(Main_FA.class).setup();
		main.get().findViewById(R.id.tab2).performClick();
		main.get().getSupportFragmentManager().executePendingTransactions();   // asks for the technicians
		main.pause().stop().destroy();
		final int[] rounds = {0};
		Ui.until(() -> ++rounds[0] == 100);   // two seconds for the reply
	}
}
