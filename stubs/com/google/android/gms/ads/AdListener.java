// Stand-in for the ad SDK's listener; b() is "ad loaded", which the stand-ins never call.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void b() {
	}
}
