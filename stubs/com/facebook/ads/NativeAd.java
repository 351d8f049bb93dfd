// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** The native ad. A load reports to its listener on the main thread's next turn, as loaded; its texts are empty. */
public class NativeAd implements Ad {
	private NativeAdListener listener;

	public NativeAd(Context context, String placementId) {
	}

	public void setAdListener(NativeAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports the ad as loaded, with no request, whereas the SDK fetches the ad and may
	 * call onError.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onAdLoaded(this);
			}
		});
	}

	/** Lets go of the views it was registered with: the stand-in keeps none. */
	public void unregisterView() {
	}

	/**
	 * This text and the others are fixed empty here; the SDK returns the loaded ad's texts.
	 */
	public String getAdvertiserName() {
		return "";
	}

	public String getAdBodyText() {
		return "";
	}

	public String getAdSocialContext() {
		return "";
	}

	public String getAdCallToAction() {
		return "";
	}

	public String getSponsoredTranslation() {
		return "";
	}

	public boolean hasCallToAction() {
		return !getAdCallToAction().isEmpty();
	}

	/** The stand-in takes no clicks, so it keeps no views. */
	public void registerViewForInteraction(View adView, MediaView media, AdIconView icon, List<View> clickable) {
	}
}
