package com.welvilia.bitmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.welvilia.Ui;
import com.welvilia.manor.api.Configs;
import com.welvilia.stubs.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FinalBitmapTest {
	@Test
	public void showsAnImageServedOnThisMachine() throws Exception {
		StubServer.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final ImageView view = new ImageView(activity);
		FinalBitmap.create(activity).display(view,
				Configs.getConfig("image.host") + "/shop-app/uploadFiles/uploadImgs/shop1.png");
		Ui.until(() -> view.getDrawable() != null);
		assertNotNull(((BitmapDrawable) view.getDrawable()).getBitmap());
		assertEquals(true, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() > 0);
	}
}
