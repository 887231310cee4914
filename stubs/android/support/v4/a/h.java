// Stand-in for the support library's Fragment, under the short names the app calls; it hands
// on to the platform's android.app.Fragment.
package android.support.v4.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends Fragment {

	/** Makes the fragment's view; subclasses override it. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	public final Activity b() {
		return getActivity();
	}

	public final void b(boolean hasMenu) {
		setHasOptionsMenu(hasMenu);
	}

	public final Resources c() {
		return getResources();
	}

	public final void a(Intent intent) {
		startActivity(intent);
	}
}
