/*
 * Robolectric test that the appointments entry of the technicians tab starts the appointments
 * screen, which shows its title and finishes when back is clicked. It reuses techniciansTab from
 * the technician finder test, so the stub is reset and a location is known before the click.
 */
package com.welvilia.manor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.welvilia.Ui;
import com.welvilia.manor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTechnicianOrderActivityTest {
	@Test
	public void myAppointmentsOpensWithItsTitleAndGoesBack() throws Exception {
		FindTechnicianActivityTest.techniciansTab().findViewById(R.id.technician_myOrder_layout).performClick();
		Intent intent = Ui.nextStarted();
		assertEquals(MyTechnicianOrderActivity.class.getName(), intent.getComponent().getClassName());
		MyTechnicianOrderActivity screen = Robolectric.buildActivity(MyTechnicianOrderActivity.class, intent).setup().get();
		assertEquals("我的预约", ((TextView) screen.findViewById(R.id.top_textView)).getText().toString());
		screen.findViewById(R.id.back).performClick();
		assertTrue(screen.isFinishing());
	}
}
