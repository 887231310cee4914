// Stand-in for the ad SDK's request: it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {

		/** Names a test device; the stand-in ignores it. */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
