/*
 * Carries a NativeAd's load callback back to Activity_Slash. When the loaded ad is the one in the
 * activity's facebookAd field, it passes that ad to renderNativeAd. The error, click, impression
 * and media callbacks do nothing.
 */
package com.TortaTix.MobileSafetyAlarm;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class NativeAdLoadListener implements NativeAdListener {
	final Activity_Slash slashActivity;
	
	NativeAdLoadListener(Activity_Slash slash) {
		super();
		this.slashActivity = slash;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Renders only when the callback refers to the ad currently held in facebookAd; other ads
		// are ignored.
		if (slashActivity.facebookAd != null && slashActivity.facebookAd == ad) {
			slashActivity.renderNativeAd(slashActivity.facebookAd);
		}
	}

	/**
	 * A failed load is dropped, so nothing is rendered and nothing asks for another ad.
	 */
	@Override
	public void onError(Ad ad, AdError adError) {
		
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
		
	}
}
