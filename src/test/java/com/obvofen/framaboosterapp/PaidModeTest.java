/*
 * Starts on saved position 6, a paid mode, whose button reads unlock_mode. Unpaid, a tap shows no
 * dialog, starts nothing and stores nothing, since the billing stub only toasts. Once
 * setPaidForTest is on, a tap stores the speed product id as true, and the rebuilt page's button
 * reads activate and opens the confirm dialog.
 */
package com.obvofen.framaboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PaidModeTest {

	@Test
	public void paidModeLockedUntilBought() {
		MainActivity activity = Pages.start(6);
		SharedPreferences prefs = activity.getSharedPreferences("prefs", 0);
		Button activate = (Button) Pages.page(activity).findViewById(R.id.activate);
		assertEquals(activity.getString(R.string.unlock_mode), activate.getText().toString());
		activate.performClick();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(prefs.contains("com.obvofen.framaboosterapp.speed"));

		MainActivity.billing.setPaidForTest(true);
		activate.performClick();
		Pages.idle(2000);
		assertTrue(prefs.getBoolean("com.obvofen.framaboosterapp.speed", false));
		// Looked up again because the purchase replaced the page with a new fragment.
		activate = (Button) Pages.page(activity).findViewById(R.id.activate);
		assertEquals(activity.getString(R.string.activate), activate.getText().toString());
		activate.performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}
}
