// Stand-in for Facebook's audience network SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain view. */
public class AdChoicesView extends View {
	/**
	 * Ignores its arguments and draws nothing; the SDK view shows the AdChoices icon.
	 */
	public AdChoicesView(Context context, NativeAd ad, boolean rounded) {
		super(context);
	}
}
