// Stand-in for Google's mobile ads SDK (an ad service, not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

/** Loaded once a request is made; show() shows it once and closes it, and its listener hears that. */
public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;
	/** How often it was shown, for tests to read. */
	public int shown;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Instant; the SDK loads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * SDK calls onAdClosed only on dismissal.
	 */
	public void show() {
		loaded = false;
		shown++;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
