/*
 * Each time the Google ad is closed, calls loadInterstitial on the slash activity given at
 * construction.
 */
package com.TortaTix.MobileSafetyAlarm;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
	final Activity_Slash slashActivity;
	
	AdClosedListener(Activity_Slash slash) {
		super();
		this.slashActivity = slash;
	}

	@Override
	public void onAdClosed() {
		slashActivity.loadInterstitial();
	}
}
