package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.welvilia.MyLauncherGuide.activity.viewPage.ViewPagerActivity;
import com.welvilia.Ui;
import com.welvilia.frgment.Home_F1;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void firstLaunchShowsTheGuideAndTheNextGoesToMainWithHome() throws Exception {
		StubServer.start().reset();
		Robolectric.buildActivity(SplashActivity.class).setup();
		assertEquals(ViewPagerActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());

		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = Ui.nextStarted();
		assertEquals(Main_FA.class.getName(), next.getComponent().getClassName());

		Main_FA main = Robolectric.buildActivity(Main_FA.class, next).setup().get();
		Home_F1 home = (Home_F1) main.getSupportFragmentManager().findFragmentById(com.welvilia.manor.R.id.f1_home_fragment);
		assertTrue(home.isVisible());
	}
}
