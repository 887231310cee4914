/*
 * Checks the tutorial and about pages, each reached by starting MainActivity with the saved active
 * position 0 or 1. The tutorial test opens every row through its item alone and expects only rows
 * whose text starts with "divider" to keep their height. The about test follows the mail button to
 * a chooser wrapping a mailto intent with a subject. It then makes the rate links resolvable one
 * at a time to see which one the rate button starts.
 */
package com.obvofen.framaboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutTutorialTest {

	@Test
	public void tutorialShowsRowsWithSquareDivider() {
		MainActivity activity = Pages.start(0);
		ItemAdapter adapter = (ItemAdapter) ((ListView) Pages.page(activity).findViewById(R.id.list)).getAdapter();
		String[] texts = activity.getResources().getStringArray(R.array.tutorial_texts);
		assertEquals(texts.length, adapter.getCount());
		for (int i = 0; i < texts.length; i++) {
			ListItem item = adapter.getItem(i);
			int collapsed = item.getHeight();
			item.setOpen(true);
			// A divider row keeps its height open; a text row grows.
			assertEquals(texts[i].startsWith("divider"), collapsed == item.getHeight());
		}
	}

	/**
	 * Registers an activity for a VIEW intent on exactly this uri, so with activity checks on,
	 * starting that intent succeeds instead of throwing.
	 */
	private void answer(MainActivity activity, String uri) {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = app.activityInfo.name = uri;
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), app);
	}

	@Test
	public void aboutEmailsAndRates() {
		MainActivity activity = Pages.start(1);
		View page = Pages.page(activity);
		page.findViewById(R.id.button2).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto", email.getData().getScheme());
		assertTrue(email.hasExtra(Intent.EXTRA_SUBJECT));

		// No store app answers: the browser opens the web page.
		shadowOf(activity.getApplication()).checkActivities(true);
		answer(activity, "http://play.google.com/store/apps/details?id=" + activity.getPackageName());
		page.findViewById(R.id.button3).performClick();
		assertEquals("http", shadowOf(activity).getNextStartedActivity().getData().getScheme());

		// With the market link resolvable as well, the same button now starts it instead of the
		// web page.
		answer(activity, "market://details?id=" + activity.getPackageName());
		page.findViewById(R.id.button3).performClick();
		assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
	}
}
