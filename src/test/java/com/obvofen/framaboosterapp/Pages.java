/*
 * Shared start-up for the page tests. start writes the position under "active" before
 * MainActivity's onCreate reads it, then idles the main looper two seconds so the first page is
 * attached. page returns the view of the fragment now in content_frame.
 */
package com.obvofen.framaboosterapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app as a user finds it, with a saved active mode. */
class Pages {

	static MainActivity start(int active) {
		RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0).edit().putInt("active", active).commit();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle(2000);
		return activity;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static View page(MainActivity activity) {
		return activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
	}
}
