/*
 * Covers SplashActivity's start-up paths. With no network, or with the server stopped, a dialog
 * appears whose confirm button finishes the screen. When the server reports a newer version,
 * cancel goes on to Main_FA; confirm also goes to Main_FA while DownloadService fetches the apk
 * with a progress notification and then starts the installer. A failed download takes its
 * notification away. The first launch passes through the guide pager, and a later launch goes
 * straight to Main_FA. The two download tests set the robolectric.bindRealServices property and
 * clear it again in finally.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.welvilia.MyLauncherGuide.activity.viewPage.ViewPagerActivity;
import com.welvilia.Ui;
import com.welvilia.frgment.Home_F1;
import com.welvilia.manor.R;
import com.welvilia.manor.api.Configs;
import com.welvilia.manor.service.DownloadService;
import com.welvilia.manor.service.DownloadService.DownloadBinder;
import com.welvilia.stubs.server.StubServer;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	private static String title(Dialog dialog) {
		return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
	}

	private static String notificationTitle(Notification n) {
		// The title lives in the notification's custom contentView, so that view is inflated
		// against the application to read it.
		return ((TextView) n.contentView.apply(RuntimeEnvironment.getApplication(), null)
				.findViewById(R.id.notificationTitle)).getText().toString();
	}

	/**
	 * Idling the main looper after the click lets the work the click posted, such as finishing,
	 * run before the caller asserts.
	 */
	private static void click(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Dialog awaitDialog() throws InterruptedException {
		Ui.until(() -> ShadowDialog.getLatestDialog() != null);
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void noNetworkAsksToTurnItOnAndConfirmLeaves() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is reported as a disconnected Wi-Fi network, which is what brings up
		// the dialog asking the user to check the network.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Dialog dialog = awaitDialog();
		assertEquals("请确定网络是否打开?", title(dialog));
		click(dialog, cn.pedant.SweetAlert.R.id.confirm_button);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backendDownShowsTheErrorAndConfirmLeaves() throws Exception {
		StubServer server = StubServer.start();
		// The splash's requests fail while the server is stopped. The finally block starts it
		// again so later tests find it running.
		server.stop();
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			Dialog dialog = awaitDialog();
			assertEquals("抱歉", title(dialog));
			click(dialog, cn.pedant.SweetAlert.R.id.confirm_button);
			assertTrue(splash.isFinishing());
		} finally {
			StubServer.start();
		}
	}

	@Test
	public void newerVersionCancelGoesOnConfirmDownloadsAndOffersInstall() throws Exception {
		StubServer server = StubServer.start();
		server.reset();
		// The server will now report version 2.0 as the newest, with this apk name used in the
		// notification title and the file name.
		server.setNewestVersion(2.0f, "carservice.apk");
		Robolectric.buildActivity(SplashActivity.class).setup();
		Dialog dialog = awaitDialog();
		assertEquals("提示", title(dialog));
		click(dialog, cn.pedant.SweetAlert.R.id.cancel_button);
		assertEquals(Main_FA.class.getName(), Ui.nextStarted().getComponent().getClassName());

		System.setProperty("robolectric.bindRealServices", "true");
		try {
			SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
			// The second splash shows a new update dialog. The test waits until the latest dialog
			// is no longer the first one, so the confirm click cannot hit the dismissed dialog.
			Ui.until(() -> ShadowDialog.getLatestDialog() != dialog);
			ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
			assertTrue(splash.isFinishing());
			assertEquals(Main_FA.class.getName(), Ui.nextStarted().getComponent().getClassName());

			NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			// Main-looper tasks are run one at a time until the service posts its first
			// notification.
			while (shadowOf(nm).size() == 0) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			Notification shown = shadowOf(nm).getNotification(0);
			assertEquals("正在下载carservice.apk", notificationTitle(shown));
			// Runs at most 500 rounds. When the looper is idle it sleeps 10 ms so work off the
			// main thread can post; otherwise it runs one task. It stops once the title ends with
			// a percentage such as "(100%)".
			for (int i = 0; i < 500 && !notificationTitle(shown).endsWith("%)"); i++) {
				if (shadowOf(Looper.getMainLooper()).isIdle()) {
					Thread.sleep(10);
				} else {
					shadowOf(Looper.getMainLooper()).runOneTask();
				}
			}
			assertTrue(notificationTitle(shown).matches("正在下载carservice.apk\\(\\d+%\\)"));

			// After the download, the service starts an ACTION_VIEW intent of the package-archive
			// type pointing at carservice.apk in Configs.downloadPath. That file must match the
			// bundled resource byte for byte, and no notification may be left.
			Intent install = Ui.nextStarted();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			File file = new File(Configs.downloadPath, "carservice.apk");
			assertEquals(file.getCanonicalFile(), new File(install.getData().getPath()).getCanonicalFile());
			try (InputStream in = getClass().getResourceAsStream("/stubserver/carservice.apk")) {
				assertArrayEquals(in.readAllBytes(), Files.readAllBytes(file.toPath()));
			}
			assertEquals(0, shadowOf(nm).size());
		} finally {
			System.clearProperty("robolectric.bindRealServices");
		}
	}

	@Test
	public void aFailedDownloadTakesItsNotificationAway() throws Exception {
		StubServer server = StubServer.start();
		server.reset();
		server.setNewestVersion(2.0f, "carservice.apk");
		System.setProperty("robolectric.bindRealServices", "true");
		try {
			Robolectric.buildActivity(SplashActivity.class).setup();
			Dialog dialog = awaitDialog();
			// The server is stopped after the dialog appears but before confirm, so the download
			// itself is what fails. The test then waits until the notification that was posted is
			// removed, and finally resets the server.
			server.stop();
			dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
			NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			while (shadowOf(nm).size() == 0) {
				shadowOf(Looper.getMainLooper()).runOneTask();
			}
			Ui.until(() -> shadowOf(nm).size() == 0);
		} finally {
			System.clearProperty("robolectric.bindRealServices");
			StubServer.start().reset();
		}
	}

	@Test
	public void theDownloadTellsItsCallbackHowFarItGot() throws Exception {
		StubServer server = StubServer.start();
		// setNewestVersion returns the URL that is passed as "download_url". The service is then
		// created and bound directly, without going through the splash.
		Intent intent = new Intent().putExtra("download_url", server.setNewestVersion(2.0f, "carservice.apk"))
				.putExtra("title", "carservice.apk");
		server.reset();
		DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();
		DownloadBinder binder = (DownloadBinder) service.onBind(intent);
		List<Object> reported = new CopyOnWriteArrayList<Object>();
		// The callback collects every value the service reports, and the first one must be the
		// integer 10.
		binder.setCallback(reported::add);
		binder.startDownload();
		Ui.until(() -> !reported.isEmpty());
		assertEquals(10, reported.get(0));
	}

	@Test
	public void firstLaunchShowsTheGuideAndTheNextGoesToMainWithHome() throws Exception {
		StubServer.start().reset();
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent guide = Ui.nextStarted();
		assertEquals(ViewPagerActivity.class.getName(), guide.getComponent().getClassName());
		ViewPagerActivity pager = Robolectric.buildActivity(ViewPagerActivity.class, guide).setup().get();
		ViewPager viewPager = (ViewPager) pager.findViewById(R.id.guide_viewpager);
		// Page index 2 is the guide's last page. After idling, its start button is in the pager's
		// last child; clicking it starts Main_FA and finishes the guide.
		viewPager.setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		viewPager.getChildAt(viewPager.getChildCount() - 1).findViewById(R.id.guide_start_btn).performClick();
		assertEquals(Main_FA.class.getName(), Ui.nextStarted().getComponent().getClassName());
		assertTrue(pager.isFinishing());

		// A second launch in the same test skips the guide and goes straight to Main_FA. Main_FA
		// then shows the Home_F1 fragment and stays open.
		Robolectric.buildActivity(SplashActivity.class).setup();
		Intent next = Ui.nextStarted();
		assertEquals(Main_FA.class.getName(), next.getComponent().getClassName());

		Main_FA main = Robolectric.buildActivity(Main_FA.class, next).setup().get();
		Home_F1 home = (Home_F1) main.getSupportFragmentManager().findFragmentById(R.id.f1_home_fragment);
		assertTrue(home.isVisible());
		assertFalse(main.isFinishing());
	}
}
