package com.TortaTix.MobileSafetyAlarm;

import com.facebook.ads.a_2;
import com.facebook.ads.as;

class NativeAdLoadListener implements as {
	final Activity_Slash slashActivity;
	
	NativeAdLoadListener(Activity_Slash slash) {
		super();
		this.slashActivity = slash;
	}

	@Override
	public void a(a_2 ad) {
		// Renders only when the callback refers to the ad currently held in facebookAd; other ads
		// are ignored.
		if (slashActivity.facebookAd != null && slashActivity.facebookAd == ad) {
			slashActivity.renderNativeAd(slashActivity.facebookAd);
		}
	}

	@Override
	public void a(a_2 ad, com.facebook.ads.h adError) {
		
	}

	@Override
	public void b(a_2 ad) {
		
	}

	@Override
	public void c(a_2 ad) {
		
	}

	@Override
	public void d(a_2 ad) {
		
	}
}
