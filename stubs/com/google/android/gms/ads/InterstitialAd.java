// Stand-in for the ad SDK's full-screen ad: it never loads, so a() is false and b() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
	}

	/** Whether an ad is loaded. */
	public boolean a() {
		return false;
	}

	/** Shows the loaded ad. */
	public void b() {
	}
}
