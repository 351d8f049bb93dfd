// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** The native ad. A load reports to its listener on the main thread's next turn, as loaded; its texts are empty. */
public class NativeAd implements a_2 {
	private as listener;

	public NativeAd(Context context, String placementId) {
	}

	public void a(as listener) {
		this.listener = listener;
	}

	public void i() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.a(this);
			}
		});
	}

	/** Lets go of the views it was registered with: the stand-in keeps none. */
	public void v() {
	}

	public String m() {
		return "";
	}

	public String n() {
		return "";
	}

	public String p() {
		return "";
	}

	public String o() {
		return "";
	}

	public String q() {
		return "";
	}

	/** Whether the ad has a call to action. */
	public boolean k() {
		return !o().isEmpty();
	}

	/** The stand-in takes no clicks, so it keeps no views. */
	public void registerViewForInteraction(View adView, MediaView media, AdIconView icon, List<View> clickable) {
	}
}
