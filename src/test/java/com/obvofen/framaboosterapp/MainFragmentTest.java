/*
 * Exercises the mode page shown for saved position 2: its row count and first three bar values
 * come from the speed arrays, and its activate button is light blue with the activate label. Rows
 * open one at a time and swap the arrow between up and down. The activate button asks first:
 * cancelling starts nothing, and confirming starts MovieScreen with mode "2" as a string and
 * camefromMain true.
 */
package com.obvofen.framaboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.echo.holographlibrary.BarGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {

	@Test
	public void modePageShowsRowsColourAndBars() {
		MainActivity activity = Pages.start(2);
		View page = Pages.page(activity);
		ListView rows = (ListView) page.findViewById(R.id.list);
		assertEquals(activity.getResources().getStringArray(R.array.speed_texts).length, rows.getAdapter().getCount());
		Button activate = (Button) page.findViewById(R.id.activate);
		assertEquals(activity.getResources().getColor(R.color.light_blue), ((ColorDrawable) activate.getBackground()).getColor());
		assertEquals(activity.getString(R.string.activate), activate.getText().toString());
		int[] percents = activity.getResources().getIntArray(R.array.speed_percents);
		BarGraph graph = (BarGraph) page.findViewById(R.id.bargraph);
		// getValue reads a bar's current value, so this holds only once any animation toward the
		// goals has ended within the two seconds Pages.start idles; the 0.01 delta allows for
		// float rounding.
		for (int i = 0; i < 3; i++)
			assertEquals(percents[i], graph.getBars().get(i).getValue(), 0.01);
	}

	@Test
	public void rowsOpenOneAtATimeAndClose() {
		ListView rows = (ListView) Pages.page(Pages.start(2)).findViewById(R.id.list);
		ItemAdapter adapter = (ItemAdapter) rows.getAdapter();
		// The closed height of row 0 also stands for row 1 at the end, so all closed rows are
		// taken to share it.
		int collapsed = rows.getChildAt(0).getHeight();
		shadowOf(rows).performItemClick(0);
		// Height and arrow change through looper work, so each tap is followed by idling before
		// anything is read.
		Pages.idle(500);
		assertTrue(rows.getChildAt(0).getHeight() > collapsed);
		assertEquals(R.drawable.up, adapter.getItem(0).getDrawable());

		// Opening another row closes the open one.
		shadowOf(rows).performItemClick(1);
		Pages.idle(500);
		assertFalse(adapter.getItem(0).isOpen());
		assertEquals(R.drawable.down, adapter.getItem(0).getDrawable());
		assertEquals(collapsed, rows.getChildAt(0).getHeight());
		assertTrue(adapter.getItem(1).isOpen());

		// A second tap on the open row closes it, leaving no row open.
		shadowOf(rows).performItemClick(1);
		Pages.idle(500);
		assertFalse(adapter.getItem(1).isOpen());
		assertEquals(R.drawable.down, adapter.getItem(1).getDrawable());
		assertEquals(collapsed, rows.getChildAt(1).getHeight());
	}

	@Test
	public void activateAsksThenStartsBoostForMode() {
		MainActivity activity = Pages.start(2);
		Button activate = (Button) Pages.page(activity).findViewById(R.id.activate);
		activate.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());

		activate.performClick();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MovieScreen.class.getName(), started.getComponent().getClassName());
		assertEquals("2", started.getStringExtra("mode"));
		assertTrue(started.getBooleanExtra("camefromMain", false));
	}
}
