/*
 * Robolectric test for the main screen's five tabs and its exit prompt. TABS, SELECTED, NORMAL and
 * FRAGMENTS are parallel arrays by tab index: each tab's view id, its icon when chosen and when
 * not, and the fragment it must show. The test enters through the splash screen and clicks tabs 1,
 * 2, 3, 4 and 0 in that order. After each click it checks that exactly one fragment is visible and
 * that only the chosen tab has its selected icon. It then presses back twice, cancelling and then
 * confirming the exit dialog.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.welvilia.Ui;
import com.welvilia.frgment.Discover_F;
import com.welvilia.frgment.Home_F1;
import com.welvilia.frgment.No3_F;
import com.welvilia.frgment.Tao_F;
import com.welvilia.frgment.User_F;
import com.welvilia.manor.R;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Main_FATest {
	private static final int[] TABS = { R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5 };
	private static final int[] SELECTED = { R.drawable.a03, R.drawable.a08, R.drawable.a05, R.drawable.a06, R.drawable.a07 };
	private static final int[] NORMAL = { R.drawable.ic_home, R.drawable.ic_list, R.drawable.ic_dashboard,
			R.drawable.ic_notifications, R.drawable.ic_info };
	private static final Class<?>[] FRAGMENTS = { Home_F1.class, Tao_F.class, Discover_F.class, No3_F.class, User_F.class };

	/**
	 * Fails if more than one fragment is visible and returns null if none is, so the caller's
	 * getClass() then throws.
	 */
	private static Fragment shown(Main_FA main) {
		Fragment visible = null;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f.isVisible()) {
				assertNull("two fragments shown", visible);
				visible = f;
			}
		}
		return visible;
	}

	@Test
	public void eachTabShowsItsFragmentAndIconAndBackAsksBeforeLeaving() throws Exception {
		StubServer.start().reset();
		// Sets the isfirst3 flag in the config preferences to false before the splash runs; the
		// intent the splash starts is then used to build Main_FA.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("isfirst3", false).commit();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Main_FA main = Robolectric.buildActivity(Main_FA.class, Ui.nextStarted()).setup().get();
		// Ending on tab 0 after tab 4 lets the following loop check that no User_F fragment
		// remains once another tab is chosen.
		for (int tab : new int[] { 1, 2, 3, 4, 0 }) {
			main.findViewById(TABS[tab]).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(FRAGMENTS[tab], shown(main).getClass());
			for (int i = 0; i < TABS.length; i++) {
				ImageView icon = (ImageView) main.findViewById(TABS[i]);
				// Compares the resource id each icon's drawable was created from, so a tab in the
				// wrong state fails.
				assertEquals(i == tab ? SELECTED[i] : NORMAL[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
			}
		}
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			assertFalse("the user centre stays", f instanceof User_F);
		}

		// Cancel must leave the screen open; confirm must finish both Main_FA and the splash
		// activity that started it.
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
		assertFalse(main.isFinishing());
		main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
		assertTrue(main.isFinishing());
		assertTrue(splash.isFinishing());
	}
}
