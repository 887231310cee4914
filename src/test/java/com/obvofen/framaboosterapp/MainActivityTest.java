/*
 * Starts MainActivity on saved position 3 and checks that the first page is a mode page whose rows
 * read battery_texts in order. It then drives the drawer: the home item shows it, a tap on 0 or 1
 * swaps the page and hides the drawer, and a tap on 5 keeps both page and selection.
 */
package com.obvofen.framaboosterapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void opensOnActiveModeAndDrawerPicksPages() {
		MainActivity activity = Pages.start(3);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof MainFragment);
		ListView rows = (ListView) Pages.page(activity).findViewById(R.id.list);
		String[] texts = new String[rows.getAdapter().getCount()];
		for (int i = 0; i < texts.length; i++)
			texts[i] = ((ListItem) rows.getAdapter().getItem(i)).getText().toString();
		assertArrayEquals(activity.getResources().getStringArray(R.array.battery_texts), texts);

		ListView drawer = (ListView) activity.findViewById(R.id.left_drawer);
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertEquals(View.VISIBLE, drawer.getVisibility());
		shadowOf(drawer).performItemClick(0);
		// The page swap is a fragment commit run on the main looper, so it shows only after
		// idling.
		Pages.idle(1000);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof TutorialFragment);
		assertEquals(View.GONE, drawer.getVisibility());

		shadowOf(drawer).performItemClick(1);
		Pages.idle(100);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);
		// The paid modes' heading is no page.
		shadowOf(drawer).performItemClick(5);
		Pages.idle(100);
		assertTrue(activity.getFragmentManager().findFragmentById(R.id.content_frame) instanceof AboutFragment);
		// Still 1 from the about tap, as position 5 never reaches selectedPosition.
		assertEquals(1, MainActivity.selectedPosition);
	}
}
