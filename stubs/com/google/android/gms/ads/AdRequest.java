// Stand-in for Google's mobile ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		/**
		 * Keeps neither setting, unlike the SDK.
		 */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
