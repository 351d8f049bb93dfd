/*
 * As a task, builds the splash activity's interstitial from the FB_interstitialAd string resource,
 * starts loading it and attaches an AdCallbackListener for the result.
 */
package com.TortaTix.MobileSafetyAlarm;

class AdLoaderRunnable implements Runnable {
	final Activity_Splash splashActivity;
	
	AdLoaderRunnable(Activity_Splash splash) {
		super();
		this.splashActivity = splash;
	}

	@Override
	public void run() {
		splashActivity.interstitialAd = new com.facebook.ads.InterstitialAd(splashActivity, splashActivity.getString(R.string.FB_interstitialAd));
		splashActivity.interstitialAd.loadAd();
		splashActivity.interstitialAd.setAdListener(new AdCallbackListener(splashActivity));
	}
}
