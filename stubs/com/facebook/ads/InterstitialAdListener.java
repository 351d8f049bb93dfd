// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

/** Listener of the full-screen ad. */
public interface InterstitialAdListener {
	void onAdLoaded(Ad ad);

	void onError(Ad ad, AdError error);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);

	void onInterstitialDisplayed(Ad ad);

	void onInterstitialDismissed(Ad ad);
}
