/*
 * Drives MovieScreen straight from an intent holding a "mode" string and camefromMain false.
 * Results are read from the "prefs" file, where "mode" gets a package-qualified name: "2" gives
 * speed, "3" gives battery, and a mode that is no number gives stock. The screen's second button
 * tap saves the position under "active", broadcasts a widget update and finishes.
 */
package com.obvofen.framaboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MovieScreenTest {

	private ActivityController<MovieScreen> launch(String mode) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovieScreen.class);
		intent.putExtra("mode", mode);
		intent.putExtra("camefromMain", false);
		return Robolectric.buildActivity(MovieScreen.class, intent).setup();
	}

	@Test
	public void boostRunsStepsAppliesModeAndStartSaves() {
		MovieScreen screen = launch("2").get();
		SharedPreferences prefs = screen.getSharedPreferences("prefs", 0);
		screen.findViewById(R.id.button).performClick();
		// The first tap starts the boost and leaves the screen open.
		assertFalse(screen.isFinishing());

		// Fifteen seconds of looper time let all of the boost's delayed steps run before the
		// result title and list are read.
		Pages.idle(15000);
		TextView title = (TextView) screen.findViewById(R.id.title);
		assertEquals(screen.getString(R.string.success), title.getText().toString());
		assertTrue(((ListView) screen.findViewById(R.id.lv)).getAdapter().getCount() > 0);
		assertEquals("com.obvofen.framaboosterapp.speed", prefs.getString("mode", null));

		screen.findViewById(R.id.button).performClick();
		assertEquals(2, prefs.getInt("active", 4));
		Intent update = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void modeThatIsNoNumberFallsBackToStock() {
		MovieScreen screen = launch("speed").get();
		Pages.idle(1000);
		assertEquals("com.obvofen.framaboosterapp.stock", screen.getSharedPreferences("prefs", 0).getString("mode", null));
	}

	@Test
	public void recreatedScreenKeepsItsMode() {
		// The mode is read after recreation, so the rebuilt activity must still take "3" from the
		// same intent.
		launch("3").recreate();
		Pages.idle(1000);
		assertEquals("com.obvofen.framaboosterapp.battery",
				RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).getString("mode", null));
	}

	@Test
	public void processOutputReaderReturnsExactOutput() {
		// Both readers must keep echo's trailing newline, returning the output untrimmed.
		assertEquals("boost\n", new ProcessOutputReader().run(new String[] { "echo", "boost" }, null));
		assertEquals("boost\n", new ProcessOutputReaderAlt().run(new String[] { "echo", "boost" }, null));
	}
}
