// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view, inflated from layout/native_ad_layout_300. */
public class MediaView extends View {
	/**
	 * Draws nothing; the SDK view shows the ad's image or video.
	 */
	public MediaView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
