// Stand-in for the Android device: starts the stand-in backend, launches SplashActivity under
// Robolectric and follows the screens it starts, printing each one's texts and writing a PNG of it.
package com.welvilia.stubs.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welvilia.manor.activity.Main_FA;
import com.welvilia.manor.activity.SplashActivity;
import com.welvilia.stubs.server.StubServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
	@Test
	public void run() throws Exception {
		StubServer.start();
		Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next;
		while ((next = waitForNextScreen()) != null) {
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			settle(3000);
			show(activity);
			if (activity instanceof Main_FA) {
				return;
			}
			turnGuideToItsLastPage(activity);
		}
		show(activity);
	}

	/** Runs the main looper while replies arrive, until a screen is started or time is up. */
	private Intent waitForNextScreen() throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				return next;
			}
			Thread.sleep(50);
		}
		return null;
	}

	private void settle(long millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
	}

	/** A user at the guide swipes to its last page and taps its button. */
	private void turnGuideToItsLastPage(Activity activity) {
		ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
		if (pager != null && pager.getAdapter() != null) {
			pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
			shadowOf(Looper.getMainLooper()).idle();
			Button button = find(pager, Button.class);
			if (button != null) {
				button.performClick();
			}
		}
	}

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view) && view.isShown()) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void show(Activity activity) throws Exception {
		View root = activity.getWindow().getDecorView();
		StringBuilder texts = new StringBuilder();
		collectTexts(root, texts);
		System.out.println("== " + activity.getClass().getSimpleName() + ":" + texts);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
				Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File png = new File("target", activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   " + png.getAbsolutePath());
	}

	private static void collectTexts(View view, StringBuilder texts) {
		if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
			texts.append(" [").append(((TextView) view).getText()).append(']');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
