// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The full-screen ad. A load reports, as loaded, to the listener set by then, on the main thread's next turn. */
public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	/**
	 * Always reports the ad as loaded, with no request; the SDK fetches the ad and may report
	 * onError.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdLoaded(this);
			}
		});
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/** Shows the ad: the stand-in has nothing to show. */
	public void show() {
	}
}
