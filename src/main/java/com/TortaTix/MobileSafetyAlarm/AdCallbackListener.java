/*
 * Moves the splash screen on once the full-screen ad has an outcome. Whether the ad loads or
 * fails, it starts Activity_Slash and finishes the splash activity. On load it also shows the ad
 * held in the splash's interstitialAd field. The other callbacks do nothing.
 */
package com.TortaTix.MobileSafetyAlarm;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

class AdCallbackListener implements com.facebook.ads.InterstitialAdListener {
	final Activity_Splash splashActivity;
	
	AdCallbackListener(Activity_Splash splash) {
		super();
		this.splashActivity = splash;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// setFlags replaces any flags with CLEAR_TASK, and addFlags then ORs in CLEAR_TOP, so the
		// intent carries both.
		Intent intent = new Intent(splashActivity, Activity_Slash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		splashActivity.startActivity(intent);
		splashActivity.finish();
		
		splashActivity.interstitialAd.show();
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		Intent intent = new Intent(splashActivity, Activity_Slash.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		splashActivity.startActivity(intent);
		splashActivity.finish();
	}

	@Override
	public void onAdClicked(Ad ad) {
		
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		
	}

	@Override
	public void onInterstitialDisplayed(Ad ad) {
		
	}

	@Override
	public void onInterstitialDismissed(Ad ad) {
		
	}
}
