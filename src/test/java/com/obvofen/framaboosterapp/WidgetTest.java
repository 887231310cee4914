/*
 * Checks the home screen widget and the dialog it opens. The widget's four mode images all draw,
 * and its speed button starts TransparentActivity with mode "2" until the speed product is marked
 * bought, and with "6" after. TransparentActivity titles its dialog with the drawer entry at the
 * mode's index. Confirming starts MovieScreen with camefromMain false, cancelling finishes the
 * activity, and the mode survives recreation.
 */
package com.obvofen.framaboosterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Clicks the widget's speed view and returns the mode extra of the activity it started; idling
	 * first lets posted work run.
	 */
	private String pressSpeed(View widget) {
		widget.findViewById(R.id.speed).performClick();
		Pages.idle(100);
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(TransparentActivity.class.getName(), started.getComponent().getClassName());
		return started.getStringExtra("mode");
	}

	@Test
	public void widgetDrawsModesAndButtonOpensDialogForLabelledMode() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		View widget = widgets.getViewFor(widgets.createWidget(Widget.class, R.layout.widget));
		for (int label : new int[] { R.id.currMode, R.id.text1, R.id.text2, R.id.text3 })
			assertTrue(((ImageView) widget.findViewById(label)).getDrawable().getIntrinsicWidth() > 0);

		assertEquals("2", pressSpeed(widget));
		// The same boolean that a purchase stores through MainActivity's billing listener switches
		// the widget to the paid mode's position.
		app.getSharedPreferences("prefs", 0).edit().putBoolean("com.obvofen.framaboosterapp.speed", true).commit();
		assertEquals("6", pressSpeed(widget));
	}

	private ActivityController<TransparentActivity> openDialog(String mode) {
		Intent intent = new Intent(app, TransparentActivity.class).putExtra("mode", mode);
		return Robolectric.buildActivity(TransparentActivity.class, intent).setup();
	}

	@Test
	public void confirmDialogActivatesOrCancels() {
		openDialog("6");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getResources().getStringArray(R.array.navigation_drawer_items_array)[6],
				shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertFalse(dialog.isShowing());
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(MovieScreen.class.getName(), started.getComponent().getClassName());
		assertEquals("6", started.getStringExtra("mode"));
		// The default is true, so this passes only if the extra is present and false.
		assertFalse(started.getBooleanExtra("camefromMain", true));

		TransparentActivity activity = openDialog("3").get();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreatedDialogKeepsItsMode() {
		// Recreation rebuilds the activity from the same intent, so the new dialog must still
		// title itself for mode 7.
		openDialog("7").recreate();
		assertEquals(app.getResources().getStringArray(R.array.navigation_drawer_items_array)[7],
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}
}
