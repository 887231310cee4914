// Stand-in for the ad SDK's full-screen ad: it never loads, so isLoaded() is false and show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void loadAd(AdRequest request) {
	}

	/** Whether an ad is loaded. */
	public boolean isLoaded() {
		return false;
	}

	/** Shows the loaded ad. */
	public void show() {
	}
}
