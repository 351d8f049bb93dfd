// Stand-in for Google's mobile ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

/** For the app to override. */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
