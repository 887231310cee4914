/*
 * Hosts one content frame and a left drawer listing the app's entries. onCreate reads the saved
 * "active" position from the "prefs" file, 4 if none, into both defaultMode and selectedPosition,
 * then shows that page. A drawer tap on any position but 5 selects it and shows its page. The
 * activity's state sits in static fields, which the latest created activity overwrites.
 */
package com.obvofen.framaboosterapp;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.vending.billing.Billing;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The start: a drawer of pages and modes, and the page of the one picked.
 */
public class MainActivity extends Activity {
	// Indexes of navigation_drawer_items_array: 0 tutorial, 1 about, 5 the paid modes' heading.
	public static int selectedPosition = 4;
	public static int defaultMode = 4;
	public static MainActivity instance;
	public static DrawerLayout drawerLayout;
	public static InterstitialAd interstitialAd;
	public static Billing billing;
	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		instance = this;
		prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		defaultMode = prefs.getInt("active", 4);
		selectedPosition = defaultMode;

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		ListView drawerList = (ListView) findViewById(R.id.left_drawer);
		drawerList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.navigation_drawer_items_array)));
		drawerList.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 5 changes neither the selection nor the page, yet the drawer still
				// closes below.
				if (position != 5) {
					selectedPosition = position;
					showPage();
				}
				drawerLayout.closeDrawers();
			}
		});
		getActionBar().setDisplayHomeAsUpEnabled(true);

		interstitialAd = new InterstitialAd(this);
		// A purchase stores its product id as true in the same prefs file, then swaps in a new
		// page built after that write.
		billing = new Billing(new Billing.Listener() {
			@Override
			public void onPurchased(String productId) {
				prefs.edit().putBoolean(productId, true).commit();
				showPage();
			}
		});
		showPage();
	}

	/**
	 * Every position but 0 and 1, each mode included, gets a MainFragment, and replace removes
	 * whatever page content_frame held.
	 */
	private void showPage() {
		Fragment page;
		if (selectedPosition == 0)
			page = new TutorialFragment();
		else if (selectedPosition == 1)
			page = new AboutFragment();
		else
			page = new MainFragment();
		getFragmentManager().beginTransaction().replace(R.id.content_frame, page).commit();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			drawerLayout.openDrawer(Gravity.LEFT);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		// Cleared only if it still names this activity, so a newer one created before this one is
		// destroyed keeps its reference.
		if (instance == this)
			instance = null;
		super.onDestroy();
	}
}
